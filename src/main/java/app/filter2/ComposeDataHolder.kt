package app.filter2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Receipt
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.charging4.InvoiceStatus
import app.ui.icons.providerIcon
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.charging4.Provider as ProviderModel

/**
 * Filter state of the invoice list: one chip per provider of the user, then one per invoice
 * status. The selected provider ids and statuses are published in [primaryState] and
 * [secondaryState]; the chips are found by id, so the ids (provider id, status name) must be unique.
 */
class ComposeDataHolder(providerModels: List<ProviderModel>) {
    val items: SnapshotStateList<ScreenComposables> = mutableStateListOf<ScreenComposables>().apply {
        addAll(providerModels.map { provider -> Provider({ _ -> provider.name }, providerIcon(), provider.id.value) })
        addAll(InvoiceStatus.entries.map { status -> Status(InvoiceStatusLabel(status), Icons.Outlined.Receipt, status, status.name) })
    }

    /** The chips, providers first (InvoiceFilterItems splits them by type). */
    val providers: List<ScreenComposables> get() = items

    /** Ids of the selected providers. */
    val selection: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    val primaryState: StateFlow<List<String>> = selection

    /** The selected invoice statuses. */
    val appliedSelection: MutableStateFlow<List<InvoiceStatus>> = MutableStateFlow(emptyList())
    val secondaryState: StateFlow<List<InvoiceStatus>> = appliedSelection

    /**
     * Flips the chip with the item's id and republishes the selection of its kind, in chip order.
     * Throws NoSuchElementException when no chip has this id.
     */
    fun toggleFilter(item: ScreenComposables) {
        items.first { it.id == item.id }.toggle()
        when (item) {
            is Provider -> selection.value = items.filterIsInstance<Provider>().filter { it.isSelected.value }.map { it.id }
            is Status -> appliedSelection.value = items.filterIsInstance<Status>().filter { it.isSelected.value }.map { it.status }
        }
    }
}
