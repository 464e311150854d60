package app.operators

import app.charging4.Operator
import app.request.OperatorRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import work.result.ErrorWithValue
import work.result.IoFailure
import work.result.Loading
import work.result.ScreenState
import work.result.Success

/**
 * One load of the operator of [request] (for transformLatest over its reload requests): Loading,
 * then Success with the operator, or the failure as an error state. The constructor is the compiled
 * callers' form (continuation, request, kind); [kind] 1 is the operator load.
 */
class LoadOperatorLambda(
    continuation: Continuation<*>?,
    private val request: OperatorRequest,
    private val kind: Int,
) : suspend (FlowCollector<ScreenState<Operator>>, Unit) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ScreenState<Operator>>, trigger: Unit) {
        collector.emit(Loading(null))
        val result = try {
            Success(FetchOperatorLambda(request)())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorWithValue(null, IoFailure(e))
        }
        collector.emit(result)
    }
}
