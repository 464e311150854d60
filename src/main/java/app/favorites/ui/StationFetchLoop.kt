/*
 * Deletes each favourite marked for removal in the view model, then clears the marks; if a delete
 * throws, the marks stay.
 */
package app.favorites.ui

class StationFetchLoop(
    private val viewModel: StationsViewModel
) {
    suspend operator fun invoke() {
        viewModel.stationsToRemove.value.forEach { viewModel.favoritesRepository.deleteFavorite(it.value) }
        viewModel.stationsToRemove.value = emptyList()
    }
}
