/*
 * Draws the top-bar option content for one of three screens, with kind picking the branch. Kind 0
 * shows the provider filter for contracts data. Kind 1 shows AC/DC segmented tabs bound to a
 * tariff selection. Any other kind shows the validity range of priced details. Each branch either
 * runs its body inside start/end replace groups or tells the composer to skip to the group's end,
 * based on the changed bits passed in.
 */
package app.contracts

import androidx.compose.runtime.State
import androidx.compose.runtime.Composer as q_2
import app.contracts.TariffTabSelect
import app.contracts.SegmentedControls
import app.contracts.ValidityRange
import app.contracts.ArrayLists
import kotlinx.collections.immutable.persistentListOf
import app.contracts.PricedDetails
import app.charging4.ChargingCurrent
import work.result.AnyScreenState as ResultState
import app.contracts.ContractFilters
import app.contracts.CurrentLabels as Labels
import app.tariff.TariffSelectionState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/** Top bar option contents; [kind] selects which screen's options are drawn. */
class ContractTopBarOptions(
    val state: ResultState?,
    val kind: Int,
) : (ColumnScope, q_2, Int) -> Unit {

    override fun invoke(scope: ColumnScope, composer: q_2, changed: Int) {
        when (kind) {
            0 -> {
                // The body runs when changed masked with 0x11 is not 16. For example, changed = 17
                // masks to 17 and the body runs, while changed = 16 masks to 16 and passes false,
                // letting the composer skip.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The !! throws if no state was given. A null dataOrNull result means there is
                    // no contracts data yet, and that branch draws nothing.
                    val contractsState = state!!.dataOrNull() as ContractsState?
                    if (contractsState == null) {
                        // The empty and filled branches use different group keys so the composer
                        // keeps their slot contents apart.
                        composer.startReplaceGroup(1966697810)
                    } else {
                        composer.startReplaceGroup(1966697811)
                        // The provider filter is only offered when there is a choice.
                        if (contractsState.providers.size > 1) {
                            composer.startReplaceGroup(377216482)
                            ContractFilters.ProviderFilter(contractsState, null, null, composer, 0)
                        } else {
                            composer.startReplaceGroup(374507051)
                        }
                        // This closes whichever inner group was opened at 81 or 84. The end at 88
                        // then closes the outer group from 76 or 78, so every start has exactly
                        // one matching end.
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val tariffState = state!!.dataOrNull() as TariffSelectionState?
                    if (tariffState == null) {
                        composer.startReplaceGroup(-2002490395)
                    } else {
                        composer.startReplaceGroup(-2002490394)
                        val selector = tariffState.selection
                        // Label order fixes the tab indices: index 0 is AC and index 1 is DC.
                        val labels = arrayOf(
                            h4.g_2.b(Labels.getLabelResId(ChargingCurrent.AC), composer),
                            h4.g_2.b(Labels.getLabelResId(ChargingCurrent.DC), composer),
                        )
                        val options = persistentListOf<String>().addAll(ArrayLists.asList(labels))
                        // Reading the State's value during composition makes this content
                        // recompose when the selection changes. The first element of the Pair is
                        // the selected tab index.
                        val selectedIndex = (((selector.selected as State<*>).value as Pair<*, *>).first as Number).toInt()
                        // The callback is remembered across recompositions and rebuilt only when a
                        // different selector instance arrives, so SegmentedTabs receives a stable
                        // lambda.
                        val selectorChanged = composer.changedInstance(selector)
                        var onSelect = composer.rememberedValue()
                        if (selectorChanged || onSelect == Composer.Empty) {
                            onSelect = TariffTabSelect(selector, 9)
                            composer.updateRememberedValue(onSelect)
                        }
                        SegmentedControls.SegmentedTabs(
                            options,
                            selectedIndex,
                            onSelect as Function1<Any?, Any?>,
                            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                            composer,
                            3072,
                        )
                    }
                    // This closes the group opened at either 97 or 99, depending on whether tariff
                    // data was present.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val result = state
                    // Both dates become null when the state is null, when it holds no data, or
                    // when priceInfo is null. ValidityText receives them as they are.
                    val validFrom = (result?.dataOrNull() as PricedDetails?)?.priceInfo()?.validFrom
                    val validTo = (result?.dataOrNull() as PricedDetails?)?.priceInfo()?.validTo
                    ValidityRange.ValidityText(validFrom, validTo, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
