/*
 * Saves the given last-viewed target through the view model's last-viewed repository.
 */
package app.map3

import app.favorite.LastViewed

internal class ReadyStateLambda(
    private val viewModel: MapViewModel,
    private val target: LastViewed
) {
    suspend operator fun invoke() {
        viewModel.lastViewedRepo.saveLastViewed(target)
    }
}
