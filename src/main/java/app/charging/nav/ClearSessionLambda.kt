/*
 * Clears the customer state held by the ProfileRepository that the view model's sessionFlow
 * provides.
 */
package app.charging.nav

import accountdata.ProfileRepository
import app.charging.provider.UserRepository

internal class ClearSessionLambda(private val viewModel: StationDetailViewModel) {
    suspend fun invoke() {
        (viewModel.sessionFlow.get() as ProfileRepository).customerState.clear()
    }
}
