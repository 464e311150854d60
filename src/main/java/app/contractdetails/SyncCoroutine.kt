/*
 * Sets the loading flag, then collects the session's success values through a throttled flow into
 * a relay built with kind 0. It reloads the contract when the collection finishes normally and
 * reports the caught error otherwise, clearing the loading flag on both paths.
 */
package app.contractdetails

import app.ui.ErrorState
import app.connection.ThrottledFlow
import scan.LoadResult
import work.result.successValues as mapFlowToResult
import java.util.concurrent.CancellationException
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SyncCoroutine(val callback: ErrorState, val loadingState: MutableState<Any?>, val session: ContractDetailsViewModel, val request: LoadResult) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    setLoading(loadingState, true)
    val failure = try {
      ThrottledFlow(mapFlowToResult(session.state), 5).collect(SuspendRelay(session, request, 0))
      null
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      e
    }
    // Reload only after a successful run; a failure is reported instead.
    if (failure == null) {
      session.reloadContract()
    } else {
      callback.setError(failure)
    }
    setLoading(loadingState, false)
  }
}
