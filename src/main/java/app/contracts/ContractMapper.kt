/*
 * With kind 0 it turns a contract preview into a ContractUi carrying its provider's name, looked
 * up in the shared ContractsState. With any other kind it tests whether a ContractUi passes the
 * provider filter selection held in that same state.
 */
package app.contracts

import androidx.compose.runtime.snapshots.SnapshotStateSet
import app.charging4.ContractPreview

class ContractMapper(
    val state: ContractsState,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        return when (kind) {
            0 -> {
                val preview = param as ContractPreview
                // The !! throws when the preview's provider id has no entry in providerNames, so
                // every preview must name a provider from the state's list.
                val name = state.providerNames[preview.providerId]!!
                ContractUi(preview, name)
            }
            else -> {
                val item = param as ContractUi
                val filter = state.filterState
                val providerId = item.contract.providerId
                // An empty selection lets every provider through.
                val selected = filter.selectedIds as SnapshotStateSet<String>
                selected.isEmpty() || selected.contains(providerId)
            }
        }
    }
}
