package app.selection

import androidx.compose.runtime.mutableStateSetOf
import androidx.compose.runtime.snapshots.SnapshotStateSet

/**
 * The ids picked in a filter bar (the providers of the contract list); while none is picked the
 * filter lets everything through. [kind] is the filter's number in its screen.
 */
class SelectionState(val kind: Int) {

    /** The picked ids; reading it in composition recomposes when it changes. */
    val selectedIds: SnapshotStateSet<String> = mutableStateSetOf()

    /** The picked ids (the provider chips of the contract list toggle them). */
    val activeContracts: SnapshotStateSet<String> get() = selectedIds
}
