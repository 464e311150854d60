/*
 * Emits a Loading state that carries no value yet.
 */
package work.result

import kotlinx.coroutines.flow.FlowCollector

suspend fun <V: Any> FlowCollector<ScreenState<V>>.loadingEmitLambda(): Unit = emit(Loading(null))
