package app.filter4

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import app.fenrelio.Filter
import de.syletec.ladeapp.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging4.ChargingSpeed
import app.charging4.PlugType
import app.fenrelio.CardInfo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

// The sections of the station filter list (FilterListItemContent). Each reports the new value of
// its criterion through onItemClick: the picked plug types / payment methods as a list, or the
// picked power class.

/** Plug types as the filter screen's two rows of cards; [selected] are the picked ones. */
@Composable
internal fun PlugTypeSection(selected: ImmutableList<PlugType>, onItemClick: (Any?) -> Unit, modifier: Modifier) {
    val plugTypes = PlugType.entries.map { SelectablePlugType(it, it in selected) }.toImmutableList()
    FilterSection(stringResource(2131951831), modifier) {
        plugTypesSection(plugTypes, { changed ->
            onItemClick(changed.filter { it.isSelected }.map { it.plugType }.toImmutableList())
        }, Modifier)
    }
}

/** The charging power classes; [powerInterval] is the picked one, if any. */
@Composable
internal fun PowerIntervalSection(powerInterval: ChargingSpeed?, onItemClick: (Any?) -> Unit, modifier: Modifier) {
    FilterSection(stringResource(2131951829), modifier) {
        PowerIntervalOptions(powerInterval) { onItemClick(it) }
    }
}

/** The ad-hoc payment methods as check boxes; [selected] are the picked ones. */
@Composable
internal fun PaymentMethodSection(selected: ImmutableList<CardInfo>, onItemClick: (Any?) -> Unit, modifier: Modifier) {
    val methods = CardInfo.entries.map { SelectableAdhocPaymentMethod(it, it in selected) }.toImmutableList()
    FilterSection(stringResource(2131951830), modifier) {
        AdhocPaymentMethodOptions(methods) { changed ->
            onItemClick(changed.filter { it.isSelected }.map { it.paymentMethod }.toImmutableList())
        }
    }
}

/**
 * A card whose [content] can be folded away by a click on its arrow when [expandable]; it starts
 * open when [initiallyExpanded].
 */
@Composable
internal fun FilterExpandableCard(
    modifier: Modifier = Modifier,
    expandable: Boolean = false,
    initiallyExpanded: Boolean = true,
    content: @Composable () -> Unit,
) {
    var expanded by rememberSaveable { mutableStateOf(initiallyExpanded || !expandable) }
    Card(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Column(Modifier.padding(12.dp)) {
            if (expandable) {
                Icon(
                    if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.End).clickable { expanded = !expanded },
                )
            }
            AnimatedVisibility(expanded) { content() }
        }
    }
}

/**
 * The content of the filter panel's list (FilterPanelContent): a header with close ([onDismiss])
 * and reset ([onReset]), the criteria of [state] and an apply button that hands [state] to
 * [onApply]. Each criterion reports the whole filter with its new value through its own callback:
 * plug types [onPlugTypesChange], power class [onPowerChange], payment methods [onPaymentChange],
 * reduced price [onReducedPriceChange], no time price [onNoTimePriceChange], app charging
 * [onAppChargingChange], car sharing [onCarSharingChange], open stations [onOpenAtChange] and
 * in-network tariffs [onInNetworkChange]. The operator and tariff sections, shown when
 * [expanded], open their lists for the filter's id ([onOpenOperators], [onOpenTariffs]).
 */
@Suppress("UNCHECKED_CAST")
internal fun FilterListContent(
    onDismiss: () -> Unit,
    onReset: () -> Unit,
    onOpenOperators: (String) -> Unit,
    onApply: (Filter) -> Unit,
    onOpenTariffs: (String) -> Unit,
    onPlugTypesChange: (Filter) -> Unit,
    onPowerChange: (Filter) -> Unit,
    onPaymentChange: (Filter) -> Unit,
    onReducedPriceChange: (Filter) -> Unit,
    onNoTimePriceChange: (Filter) -> Unit,
    onAppChargingChange: (Filter) -> Unit,
    onCarSharingChange: (Filter) -> Unit,
    onOpenAtChange: (Filter) -> Unit,
    onInNetworkChange: (Filter) -> Unit,
    state: Filter,
    expanded: Boolean,
): LazyListScope.() -> Unit = {
    item(key = "header") {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close)) }
            Spacer(Modifier.weight(1f))
            ResetFilterButton(onReset)
        }
    }
    item(key = "plugTypes") {
        FilterListItemContent(0, state, { onPlugTypesChange(state.copy(chargePointPlugTypes = it as ImmutableList<PlugType>)) }, Modifier)
    }
    item(key = "power") {
        // A click on the picked class clears it.
        FilterListItemContent(1, state, { onPowerChange(state.copy(powerInterval = (it as ChargingSpeed).takeIf { speed -> speed != state.powerInterval })) }, Modifier)
    }
    item(key = "payment") {
        FilterListItemContent(2, state, { onPaymentChange(state.copy(adhocPaymentMethods = it as ImmutableList<CardInfo>)) }, Modifier)
    }
    item(key = "reducedPrice") {
        FilterListItemContent(3, state, { onReducedPriceChange(state.copy(reducedPrice = it as Boolean)) }, Modifier)
    }
    item(key = "options") {
        Column(Modifier.padding(horizontal = 16.dp)) {
            FilterOptionsContent(0, state) { onNoTimePriceChange(state.copy(noTimePrice = it as Boolean)) }
            FilterOptionsContent(1, state) { onAppChargingChange(state.copy(appChargingPossible = it as Boolean)) }
            FilterOptionsContent(3, state) { onCarSharingChange(state.copy(carSharing = it as Boolean)) }
            FilterOptionsContent(4, state) { onOpenAtChange(state.copy(openAtDateTime = it as Boolean)) }
            FilterOptionsContent(5, state) { onInNetworkChange(state.copy(inNetworkOnly = it as Boolean)) }
        }
    }
    if (expanded) {
        item(key = "operators") { FilterSectionContent(0, state, { onOpenOperators(state.filterId) }, Modifier) }
        item(key = "tariffs") { FilterSectionContent(1, state, { onOpenTariffs(state.filterId) }, Modifier) }
    }
    item(key = "apply") {
        Button(onClick = { onApply(state) }, Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(R.string.confirm_action))
        }
    }
}
