/*
 * Renders one item of the filter list, chosen by an integer kind. Kinds 0, 1 and 2 give the plug
 * type, power interval and payment method sections. Any other kind gives an uppercase label over
 * an expandable card, initially open, that holds the reduced-price toggle from
 * FilterOptionsContent.
 */
package app.filter4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.fenrelio.Filter
import app.filter4.FilterExpandableCard as ExpandableCard
import kotlinx.collections.immutable.toPersistentList
import app.ui.components.ComposeComponents2.UpperCaseLabel

@Composable
internal fun LazyItemScope.FilterListItemContent(kind: Int, filterState: Filter, onItemClick: (Any?) -> Unit, modifier: Modifier) {
    when (kind) {
        0 -> {
            // A null plug-type list becomes an empty persistent list, so the section always
            // receives a list, never null.
            PlugTypeSection((filterState.chargePointPlugTypes ?: emptyList()).toPersistentList(), onItemClick, modifier)
        }
        1 -> {
            // The power class is passed as it is, without a null default.
            PowerIntervalSection(filterState.powerInterval, onItemClick, modifier)
        }
        2 -> {
            PaymentMethodSection((filterState.adhocPaymentMethods ?: emptyList()).toPersistentList(), onItemClick, modifier)
        }
        else -> {
            UpperCaseLabel(stringResource(2131951827))
            ExpandableCard(modifier, expandable = true, initiallyExpanded = true) {
                FilterOptionsContent(2, filterState, onItemClick)
            }
        }
    }
}
