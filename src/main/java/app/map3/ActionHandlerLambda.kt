/*
 * Applies a single map action to the view model's stores. A ToggleFavoriteOnAction is written as a
 * FavoriteEntity through the favorites DAO. A ToggleFavoriteOffAction is deleted through the
 * favorites repository, keyed by the action's label. A RefreshAction calls the view model's
 * optional refresh hook. Any other action makes invoke throw an IllegalStateException.
 */
package app.map3

import app.charging4.StationId
import app.map3.HasLabel as MapAction
import app.charging4.Coordinates
import app.favorite.AddressInfoEntity
import app.favorite.Favorite
import app.favorite.FavoriteEntity
import kotlinx.coroutines.CoroutineScope

internal class ActionHandlerLambda(
    private val action: MapAction,
    private val viewModel: MapViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val favoritesRepo: app.favorites.FavoritesRepository = viewModel.favoritesRepo
        // Read for every action but used only by the off branch, as the key given to
        // deleteFavorite.
        val label: String = action.getLabel()
        when (action) {
            is ToggleFavoriteOnAction -> {
                // Favorite model built from the action; the entity below stores the same fields
                val id: String = action.stationId.value
                val coords: Coordinates = action.coordinates
                val isRoaming: Boolean = action.isRoaming
                val addressInfo: String = action.addressInfo
                val operatorName: String = action.operatorName
                Favorite(StationId(id), coords, isRoaming, addressInfo, operatorName)
                // Inserts the entity inside a write transaction
                val dao: app.ui.dispatch.FavoritesDao = viewModel.favoritesDao
                // Only latitude and longitude pass from Coordinates into AddressInfoEntity; the
                // remaining fields are copied unchanged.
                val entity: app.favorite.FavoriteEntity = FavoriteEntity(
                    stationId = id,
                    coordinates = AddressInfoEntity(coords.latitude, coords.longitude),
                    isRoaming = isRoaming,
                    addressInfo = addressInfo,
                    operatorName = operatorName
                )
                dao.insert(entity)
            }
            is ToggleFavoriteOffAction -> {
                favoritesRepo.deleteFavorite(label)
            }
            is RefreshAction -> {
                // Reloads the shown station's details; nothing happens while no station is shown.
                viewModel.refreshAction?.invoke()
            }
            else -> error("action \"$action\" handled in route")

        }
    }
}
