/*
 * Callable handler for a swiped item. It passes the item's id to onStationId right away and gives
 * the snackbar state a block that calls onDelete. Kind 0 handles a FavoriteUI and any other kind
 * handles an AddressUi.
 */
package app.favorites.ui

import address.AddressUi
import app.browser.SnackbarHostState

class FavoriteActionHandler(private val onStationId: (Any) -> Unit, private val events: SnackbarHostState, private val onDelete: (Any) -> Unit, private val kind: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                // A mismatched item throws ClassCastException.
                val favorite = p1 as FavoriteUI
                val id = favorite.stationId
                onStationId(id)
                events.show { onDelete(favorite.stationId) }
            }
            else -> {
                val address = p1 as AddressUi
                onStationId(address.id)
                // Unlike kind 0, the whole AddressUi goes to onDelete, not its id.
                events.show { onDelete(address) }
            }
        }
    }
}
