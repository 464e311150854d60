/*
 * Emits one Unit to the given flow collector each time it is invoked.
 */
package app.zallaro

import kotlinx.coroutines.flow.FlowCollector

class ChargeStateEmitter {

    suspend operator fun invoke(flow: FlowCollector<Unit>) {
        flow.emit(Unit)
    }

}
