package providers

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.lifecycle.ViewModel
import model.ProviderItem

/** The ids of the providers picked in a provider checklist. */
class ProviderSelection {
    val selectedIds: SnapshotStateSet<String> = SnapshotStateSet()
}

/** State of a provider checklist: the providers shown and which of them are picked. */
class ProviderViewModel : ViewModel() {
    val providers: SnapshotStateList<ProviderItem> = mutableStateListOf()
    val selection = ProviderSelection()

    /** Replaces the listed providers; picks of providers no longer listed are dropped. */
    fun setProviders(items: List<ProviderItem>) {
        providers.clear()
        providers.addAll(items)
        val ids = items.mapTo(HashSet()) { it.id }
        selection.selectedIds.retainAll(ids)
    }

    /** Picks [provider], or drops it when it was picked. */
    fun toggle(provider: ProviderItem) {
        val ids = selection.selectedIds
        if (!ids.remove(provider.id)) ids.add(provider.id)
    }
}
