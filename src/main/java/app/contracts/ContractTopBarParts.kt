package app.contracts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.charging4.ChargingCurrent
import app.tariff.TariffSelection
import app.tariff.TariffSelectionState
import app.ui2.renderDateRange
import de.syletec.ladeapp.R
import java.time.LocalDate

/*
 * The pieces the top bar contents of ContractTopBarOptions draw: the contracts' provider filter,
 * the AC/DC tabs of the contract tariffs and a validity text. Each compiled entry (the argument
 * order the compiled caller passes, plus composer and changed) runs its plain composable through
 * the bridge of the project guide.
 */

@Suppress("UNCHECKED_CAST")
private fun bridge(composer: Composer, changed: Int, block: @Composable () -> Unit) {
    (block as (Composer, Int) -> Unit)(composer, changed and 1)
}

/** The provider filter of the contracts list. */
object ContractFilters {

    /**
     * One chip per provider of [state]; a chip adds its provider to the filter selection or takes
     * it out again. While no chip is picked every contract is shown.
     */
    @Composable
    fun ProviderFilter(state: ContractsState, modifier: Modifier = Modifier, contentPadding: PaddingValues? = null) {
        val selected = state.filterState.selectedIds
        LazyRow(
            modifier = modifier.fillMaxWidth(),
            contentPadding = contentPadding ?: PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(state.providers, key = { it.id.value }) { provider ->
                val id = provider.id.value
                FilterChip(
                    selected = id in selected,
                    onClick = { if (!selected.remove(id)) selected.add(id) },
                    label = { Text(provider.name) },
                )
            }
        }
    }

    /** Compiled entry: (state, modifier?, contentPadding?, composer, changed). */
    fun ProviderFilter(state: ContractsState, modifier: Modifier?, contentPadding: PaddingValues?, composer: Composer, changed: Int) =
        bridge(composer, changed) { ProviderFilter(state, modifier ?: Modifier, contentPadding) }
}

/** Tabs drawn as a single-choice segmented button row. */
object SegmentedControls {

    @Composable
    fun SegmentedTabs(options: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit, modifier: Modifier = Modifier) {
        SingleChoiceSegmentedButtonRow(modifier) {
            options.forEachIndexed { index, label ->
                SegmentedButton(
                    selected = index == selectedIndex,
                    onClick = { onSelect(index) },
                    shape = SegmentedButtonDefaults.itemShape(index, options.size),
                ) {
                    Text(label)
                }
            }
        }
    }

    /** Compiled entry: (options, selectedIndex, onSelect, modifier, composer, changed). */
    fun SegmentedTabs(options: List<String>, selectedIndex: Int, onSelect: Function1<Any?, Any?>, modifier: Modifier, composer: Composer, changed: Int) =
        bridge(composer, changed) { SegmentedTabs(options, selectedIndex, { onSelect(it) }, modifier) }
}

/** The "valid from ... to ..." text of a price. */
object ValidityRange {

    /** Compiled entry: (validFrom, validTo, modifier?, composer, changed). */
    fun ValidityText(validFrom: LocalDate?, validTo: LocalDate?, modifier: Modifier?, composer: Composer, changed: Int) =
        bridge(composer, changed) { renderDateRange(validFrom, validTo, modifier ?: Modifier) }
}

/** The period a price is valid in. */
data class PriceValidity(val validFrom: LocalDate?, val validTo: LocalDate?)

/** Details that carry a price with a validity period (what the validity kind of the top bar reads). */
interface PricedDetails {
    fun priceInfo(): PriceValidity?
}

/** Labels of the current types. */
object CurrentLabels {
    fun getLabelResId(current: ChargingCurrent): Int = when (current) {
        ChargingCurrent.AC -> R.string.filter_plug_types_ac
        ChargingCurrent.DC -> R.string.filter_plug_types_dc
    }
}

/** Arrays as lists, for the compiled callers. */
object ArrayLists {
    fun <T> asList(array: Array<T>): List<T> = array.asList()
}

/**
 * The AC/DC tabs of a [TariffSelectionState]: tab 0 shows the AC tariffs (baseTariffSelections),
 * tab 1 the DC tariffs (contractTariffSelections). The picked tab is kept in the state's
 * selectionCache together with that tab's selected tariff, where the tariff list reads it.
 */
class TariffTabs(val state: TariffSelectionState) {

    /** Each tab's selected tariff (the first of its list when none is marked). */
    val entries: Map<Int, TariffSelection?>
        get() = mapOf(0 to selectedOf(0), 1 to selectedOf(1))

    /** The picked tab with its selected tariff; AC until a tab is picked. */
    val selected: State<Pair<Int, TariffSelection?>> = derivedStateOf {
        state.selectionCache.value ?: (0 to selectedOf(0))
    }

    private fun selectedOf(tab: Int): TariffSelection? {
        val list = (if (tab == 0) state.baseTariffSelections else state.contractTariffSelections).value
        return list.firstOrNull { it.isSelected } ?: list.firstOrNull()
    }

    /** Picks [tab]. A tab without tariffs cannot be picked: the tab row stays where it is. */
    fun select(tab: Int) {
        val tariff = entries[tab] ?: return
        state.selectionCache.value = tab to tariff
    }
}

/** The tab selection of the contract tariffs' top bar. */
val TariffSelectionState.selection: TariffTabs get() = TariffTabs(this)

/** Picks a tab of [tabs] (the onSelect of the AC/DC tabs); [kind] is the compiled caller's number. */
class TariffTabSelect(val tabs: TariffTabs, val kind: Int) : (Int) -> Unit {
    override fun invoke(index: Int) = tabs.select(index)
}
