/*
 * Shows the operator section for kind 0 and the tariff section for any other kind. Each section
 * gets the filter's list as a persistent list, or an empty one when the list is null.
 */
package app.filter4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.fenrelio.Filter
import kotlinx.collections.immutable.toPersistentList

@Composable
internal fun LazyItemScope.FilterSectionContent(kind: Int, filterState: Filter, onAction: () -> Unit, modifier: Modifier) {
    if (kind == 0) {
        val list = filterState.operators ?: emptyList()
        OperatorSection(list.toPersistentList(), onAction, modifier)
    } else {
        val list2 = filterState.tariffs ?: emptyList()
        TariffSection(list2.toPersistentList(), onAction, modifier)
    }
}
