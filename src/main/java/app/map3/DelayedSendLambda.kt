/*
 * Waits 300 milliseconds, then emits a single Unit to the given flow collector.
 */
package app.map3

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal class DelayedSendLambda {
    suspend operator fun invoke(scope: kotlinx.coroutines.flow.FlowCollector<Unit>) {
        delay(300.milliseconds)
        scope.emit(Unit)
    }
}
