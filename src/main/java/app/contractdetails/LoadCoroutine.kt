package app.contractdetails

import app.charging4.CancellationType
import app.ui.ErrorState
import java.util.concurrent.CancellationException

class LoadCoroutine(val callback: ErrorState, val session: ContractDetailsViewModel, val loadingState: E0.e0_2) : suspend (Oc.z) -> Unit {
  override suspend fun invoke(scope: Oc.z) {
    try {
      session.cancelContract(CancellationType.EXTRAORDINARILY)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      callback.setError(e)
    }
    // Runs whether or not cancelling failed, so the loading flag is cleared and the contract
    // reloaded either way.
    setLoading(loadingState, false)
    session.reloadContract()
  }
}
