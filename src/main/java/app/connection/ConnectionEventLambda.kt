/*
 * When invoked, selects the CONNECTION step on the station detail view model and leaves the passed
 * coroutine scope unused.
 */
package app.connection

import app.charging.nav.EventType
import app.charging.nav.StationDetailViewModel
import kotlinx.coroutines.CoroutineScope

internal class ConnectionEventLambda(
    private val statusSink: StationDetailViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        statusSink.selectStep(EventType.CONNECTION)
    }
}
