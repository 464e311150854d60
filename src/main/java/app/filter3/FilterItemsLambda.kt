/*
 * Extends a lazy list with one full-width row per filter, where a row click goes through
 * FilterState.toggleFilter and the row's last callback flips the item directly. Each row reads its
 * item by index from list when the callback runs, so a click acts on whatever entry sits at that
 * index at that moment.
 */
package app.filter3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.filter3.FilterItemContent
import app.ui.components.ComposeComponents2.MaxWidthContainer as ProviderFilterRow

/** Adds one row per entry of [list]; the first and last rows are flagged for their shape. */
internal fun LazyListScope.filterItems(
    list: ArrayList<FilterItem>,
    horizontalPadding: Dp,
    filterState: FilterState,
) {
    itemsIndexed(list) { index, _ ->
        val isFirst = index == 0
        // A one-entry list gives a row that is both first and last.
        val isLast = index == list.lastIndex
        ProviderFilterRow(
            Modifier
                .padding(horizontal = horizontalPadding)
                .fillParentMaxWidth(),
            { filterState.toggleFilter(list[index]) },
            isFirst,
            isLast,
            false,
            true,
            false,
            null,
            { list[index].toggle() },
        ) {
            FilterItemContent(list[index])
        }
    }
}
