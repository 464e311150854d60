/*
 * Requests an extraordinary cancellation of the contract and reports any failure other than
 * coroutine cancellation through the error callback. It then clears the loading flag and reloads
 * the contract, whether or not the cancellation succeeded.
 */
package app.contractdetails

import app.charging4.CancellationType
import app.ui.ErrorState
import java.util.concurrent.CancellationException
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class LoadCoroutine(val callback: ErrorState, val session: ContractDetailsViewModel, val loadingState: MutableState<Any?>) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    try {
      session.cancelContract(CancellationType.EXTRAORDINARILY)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      callback.setError(e)
    }
    setLoading(loadingState, false)
    session.reloadContract()
  }
}
