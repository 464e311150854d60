/*
 * Renders a horizontally scrolling row of filter chips. The row can start with a header chip that
 * opens the full filter set, followed by one selectable chip for each StartOnQuickAction in the
 * filter state's quick sections. QuickFilterRow owns the LazyRow and its spacing, and the private
 * quickFilterContent extension emits the items inside that LazyListScope. No click changes state
 * here: selection is only read from QuickFilterState, and both kinds of click are handed back to
 * the caller. FilterRow takes an explicit composer and float paddings, and it reaches
 * QuickFilterRow through bridge.
 */
package app.ui2

import de.syletec.ladeapp.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AssistChip
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.filter.QuickFilterState
import androidx.compose.runtime.Composer
import app.ui.components.bridge

@Composable
fun QuickFilterRow(
    quickFilter: QuickFilterState,
    compact: Boolean = false,
    showHeader: Boolean = true,
    onAllFiltersClicked: () -> Unit,
    onQuickFilterClicked: (QuickAction) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
    verticalPadding: Dp = 0.dp,
    horizontalPadding: Dp = 8.dp
) {
    // spacedBy puts 8dp between adjacent items. The spacers inside each item add to that gap
    // rather than replacing it.
    LazyRow(
        modifier = modifier,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {

        // The item emission is split out as a LazyListScope extension so that it can call item and
        // items directly.
        quickFilterContent(
            compact = compact,
            showHeader = showHeader,
            onAllFiltersClicked = onAllFiltersClicked,
            verticalPadding = verticalPadding,
            horizontalPadding = horizontalPadding,
            quickFilter = quickFilter,
            onQuickFilterClicked = onQuickFilterClicked
        )
    }
}

/**
 * This composes nothing itself. It only registers lazy items, so the header item and the chip
 * items are laid out by the surrounding LazyRow.
 */
private fun LazyListScope.quickFilterContent(
    compact: Boolean,
    showHeader: Boolean,
    onAllFiltersClicked: () -> Unit,
    verticalPadding: Dp,
    horizontalPadding: Dp,
    quickFilter: QuickFilterState,
    onQuickFilterClicked: (QuickAction) -> Unit
) {
    // The header is a single lazy item, so it scrolls away together with the chips instead of
    // staying pinned.
    if (showHeader) {
        item {
            AssistChip(
                label = {
                    Text(stringResource(R.string.start_quick_filter_row_headline))
                },
                leadingIcon = {
                    if (!compact) {
                        // The leading icon slot stays in place, but it is left empty in compact
                        // mode.
                        Icon(
                            imageVector = ElectricBolt,
                            contentDescription = stringResource(R.string.cd_start_quick_filter_row_icon)
                        )
                    }
                },
                onClick = onAllFiltersClicked
            )
            // This is the gap after the header chip. It defaults to 8dp through QuickFilterRow's
            // horizontalPadding.
            Spacer(modifier = Modifier.width(horizontalPadding))
            if (!compact) {
                // This draws a 1dp vertical divider that is only shown when not compact. Padding
                // is applied before the size, so with verticalPadding 4dp it takes up 40dp in
                // height while the coloured background fills only the inner 32dp.
                Spacer(
                    modifier = Modifier
                        .padding(vertical = verticalPadding)
                        .width(1.dp)
                        .height(32.dp)
                        .background(MaterialTheme.colorScheme.outline)
                )
            }

            // A fixed 8dp that follows the divider, or follows the header gap directly when
            // compact.
            Spacer(modifier = Modifier.width(8.dp))
        }
    }


    // Each quick section gets one lazy item. Any action that is not a StartOnQuickAction matches
    // no branch and produces an item with no content.
    items(quickFilter.quickSections) { action ->
        when (action) {
            is StartOnQuickAction -> {
                // Selection is read from the action's selcted flag. A click passes that same
                // action object to the caller, which is expected to update the state.
                FilterChip(
                    selected = action.selcted,
                    onClick = { onQuickFilterClicked(action) },
                    label = { Text(stringResource(action.title)) },

                    )
                // This adds another 4dp after every chip, on top of the row's 8dp spacing.
                Spacer(modifier = Modifier.width(4.dp))
            }
        }
    }
}

/**
 * [QuickFilterRow] in the compiled form (arguments, composer, changed) that its restart lambda
 * app.filter.FilterBarContent calls; the paddings are Dp values.
 */
fun FilterRow(
    quickFilter: QuickFilterState,
    compact: Boolean,
    showHeader: Boolean,
    onAllFiltersClicked: () -> Unit,
    onQuickFilterClicked: (QuickAction) -> Unit,
    modifier: Modifier?,
    contentPadding: PaddingValues,
    verticalPadding: Float,
    horizontalPadding: Float,
    composer: Composer,
    changed: Int,
) = bridge(composer) {
    // A null modifier becomes the empty Modifier, and the raw float paddings are wrapped back into
    // Dp before the call.
    QuickFilterRow(
        quickFilter, compact, showHeader, onAllFiltersClicked, onQuickFilterClicked, modifier ?: Modifier,
        contentPadding, Dp(verticalPadding), Dp(horizontalPadding),
    )
}
