/*
 * Builds two Compose-observable lists of tariff selections, taken from a base tariff and a list of
 * contract tariffs. baseTariffSelections holds the AC components and contractTariffSelections
 * holds the DC components. Each list starts with the base tariff's entry, if it has that
 * component, followed by the contract tariffs that have it. In both lists only the first entry is
 * marked selected. The two label states show the first entry's name and follow later changes to
 * their lists.
 */
package app.tariff

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import app.charging4.ContractTariff

class TariffSelectionState(
    baseTariff:ContractTariff,
    val contractTariffs: List<ContractTariff>
) {
    /**
     * Starts empty; nothing in this class fills it.
     */
    val selectionCache = mutableStateOf<Pair<Int, TariffSelection>?>(null)

    val baseTariffSelections= mutableStateOf<List<TariffSelection>>(emptyList())
    val contractTariffSelections= mutableStateOf<List<TariffSelection>>(emptyList())

    init {
        val baseTariffName=baseTariff.tariffName
        val baseAc=baseTariff.acComponent?.let { chargeData->
          TariffSelection(
              0,
              chargeData,
              baseTariffName,
              false
          )
        }
        val baseDc=baseTariff.dcComponent?.let { charge->
            TariffSelection(
                0,
                charge,
                baseTariffName,
                false
            )
        }

        // Contract tariffs are numbered from 1, index 0 belongs to the base tariff
        val contractAc=contractTariffs.filter {
            // Numbering happens after filtering, so the index counts only tariffs that have an AC
            // component. For contracts [A with AC, B without, C with AC], A gets 1 and C gets 2.
            it.acComponent!=null
        }.mapIndexed { index, possibleTariff->
            TariffSelection(
                index + 1,
                possibleTariff.acComponent!!,
                possibleTariff.tariffName,
                false
            )
        }

        // The DC numbering is independent of the AC numbering, so the same contract tariff can
        // carry different indexes in the two lists.
        val contractDc=contractTariffs.filter {
            it.dcComponent!=null
        }.mapIndexed { index, possibleTariff->
            TariffSelection(
                index + 1,
                possibleTariff.dcComponent!!,
                possibleTariff.tariffName,
                false
            )
        }

        // Selection follows list position, not the index field. Without a base AC component, the
        // first contract entry (index 1) becomes the selected one.
        baseTariffSelections.value=listOfNotNull(baseAc).plus(contractAc).mapIndexed { index, tariffSelection ->
            TariffSelection.withSelection(
                tariffSelection,
                index==0
            )
        }

        // The same rule applies here to the DC list, whose first entry is the base DC component
        // when it exists.
        contractTariffSelections.value=listOfNotNull(baseDc).plus(contractDc).mapIndexed { index, tariffSelection ->
            TariffSelection.withSelection(
                tariffSelection,
                index==0
            )
        }

    }
    /**
     * Yields null while the list is empty and recomputes whenever the list state is replaced.
     */
    val baseTariffLabel = derivedStateOf { baseTariffSelections.value.getOrNull(0)?.name }
    val contractTariffLabel = derivedStateOf { contractTariffSelections.value.getOrNull(0)?.name }

}
