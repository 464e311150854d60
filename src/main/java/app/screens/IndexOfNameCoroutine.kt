package app.screens

import app.core.ActionScope
import app.items.ItemList

internal class IndexOfNameCoroutine(
    private val name: String?,
    private val items: ItemList,
    private val repository: ActionScope
) {
    suspend fun run() {
        // A null name or an id with no matching card does nothing; only the first match's index is
        // used.
        if (name != null) {
            val index = items.indexOfFirst { it.chargingCard.id == name }
            if (index != -1) {
                ActionScope.s(repository, index)
            }
        }
    }
}
