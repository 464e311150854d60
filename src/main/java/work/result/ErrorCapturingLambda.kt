/*
 * Emits Loading with no value, then Success with the block's result, or an ErrorWithValue with no
 * value when the block throws.
 */
package work.result

import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

suspend fun <R: Any> FlowCollector<ScreenState<R>>.errorCapturingLambda(
    block: suspend () -> R,
) {
    emit(Loading(null))
    try {
        emit(Success(block()))
    } catch (e: CancellationException) {
        throw e
    }
    catch (e: Throwable) {
        // an IllegalArgumentException is a validation failure, anything else an I/O failure
        emit(ErrorWithValue(value = null, error = when(e) {
            is IllegalArgumentException -> ValidationFailure(e)
            else -> IoFailure(e)
        }))
    }
}
