/*
 * Suspend callable that sends a single Unit into the wrapped flow collector.
 */
package app.favorites.ui

import kotlinx.coroutines.flow.FlowCollector

class EmitUnitLambda(
    private val emitter: FlowCollector<Unit>
) {
    suspend operator fun invoke() {
        emitter.emit(Unit)
    }
}
