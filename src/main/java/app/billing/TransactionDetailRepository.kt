/*
 * Holds one contract transaction's details as a ScreenState flow: each refresh signal fetches the
 * DTO, maps it with toTransactionDetails and emits Loading then Success, or an error state when
 * fetching or mapping throws.
 */
package app.billing

import app.api3.TransactionApi
import app.charging4.TransactionDetails
import app.request.RequestHandler
import app.ui2.toTransactionDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.plus
import work.result.ErrorWithValue
import work.result.IoFailure
import work.result.Loading
import work.result.ScreenState
import work.result.Success

/**
 * The details of one contract transaction of the signed-in user (the counterpart of the guest's
 * app.transaction.TransactionRepository), loaded while collected and again on [refresh].
 */
@OptIn(ExperimentalCoroutinesApi::class)
class TransactionDetailRepository(
    scope: CoroutineScope,
    private val apiService: TransactionApi,
    val transactionId: String,
) : RequestHandler {

    // destroy cancels only this repository; cancelling the app scope cancels it too.
    private val scope = scope + SupervisorJob(scope.coroutineContext[Job])

    /**
     * One buffered slot lets tryEmit succeed without suspending; a signal arriving while the slot
     * is full is dropped, and the pending one still triggers a reload.
     */
    private val refreshRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Starts as Loading(null) and stays shared for 5 seconds after the last collector leaves, so a
     * quick resubscribe reuses the running load; later collections reload through onStart.
     */
    val details: StateFlow<ScreenState<TransactionDetails>> = refreshRequests
        .onStart { emit(Unit) }
        .flatMapLatest {
            flow<ScreenState<TransactionDetails>> {
                // Clears any previous details, so a refresh shows no stale value while loading.
                emit(Loading(null))
                emit(Success(apiService.getContractTransactionDetails(transactionId).toTransactionDetails()))
            }.catch { emit(ErrorWithValue(null, IoFailure(it))) }
        }
        .stateIn(this.scope, SharingStarted.WhileSubscribed(5_000), Loading(null))

    fun refresh() {
        refreshRequests.tryEmit(Unit)
    }

    override fun destroy() {
        scope.cancel("repo was destroyed")
    }
}
