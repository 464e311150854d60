/*
 * Takes cardsState's first value, casts it to SettingsHolder and calls setActive(true) on it; a
 * null value skips the call.
 */
package app.charging.nav

import app.charging2.SettingsHolder
import kotlinx.coroutines.flow.firstOrNull

internal class RefreshLambda(private val viewModel: StationDetailViewModel) {
    suspend fun invoke() {
        (viewModel.cardsState.firstOrNull() as SettingsHolder?)?.setActive(true)
    }
}
