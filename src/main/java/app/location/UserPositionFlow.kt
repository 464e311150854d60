/*
 * Shares the user's positions from LocationSource as one app-wide StateFlow. The local trigger
 * flow only emits its single start value, so flatMapLatest switches to userPositions once. Lazily
 * starts collecting at the first subscriber and keeps collecting in the app scope after that.
 */
package app.location

import app.charging4.Coordinates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

class UserPositionFlow(
    appCoroutineScope: CoroutineScope,
    private val userPositionProvider: LocationSource
) {
    /**
     * The user's latest position, null until the first one is known.
     */
    val positions: StateFlow<Coordinates?> =
        MutableSharedFlow<Unit>()
            .onStart { emit(Unit) }
            .flatMapLatest {
                userPositionProvider.userPositions
            }
            .stateIn(
                appCoroutineScope,
                SharingStarted.Lazily,
                null
            )
}
