/*
 * Emits a single Unit into the given flow collector each time it is invoked.
 */
package app.operators

import kotlinx.coroutines.flow.FlowCollector

class EmitActionLambda {
    suspend operator fun invoke(receiver: FlowCollector<Unit>) {
        receiver.emit(Unit)
    }
}
