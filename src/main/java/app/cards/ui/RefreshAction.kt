/*
 * Asks the view model's repository, cast to ProfileRepository, to schedule a profile sync; the
 * scope argument is not used.
 */
package app.cards.ui

import accountdata.ProfileRepository
import kotlinx.coroutines.CoroutineScope

internal class RefreshAction(
        private val viewModel: CardDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.userRepo as ProfileRepository).scheduleProfileSync()
    }
}
