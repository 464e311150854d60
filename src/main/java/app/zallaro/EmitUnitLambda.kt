/*
 * Flow collector lambda that emits a single Unit value.
 */
package app.zallaro

import kotlinx.coroutines.flow.FlowCollector

val emitUnitLambda: suspend FlowCollector<Unit>.() -> Unit = {
    emit(Unit)
}
