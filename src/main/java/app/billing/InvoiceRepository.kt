/*
 * Holds one invoice as a ScreenState flow: each refresh signal starts a new load that emits
 * Loading, then Success or, when the call throws, an error state.
 */
package app.billing

import app.api3.InvoiceApi
import de.syletec.ladeapp.apimodel.model.InvoiceResponseDto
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
 * One invoice of the signed-in user, loaded while collected and again on [refresh] (the user
 * component keeps one per invoice id, see app.di.InvoiceRepositoryProvider).
 */
@OptIn(ExperimentalCoroutinesApi::class)
class InvoiceRepository(
    val invoiceId: String,
    scope: CoroutineScope,
    private val apiService: InvoiceApi,
) {
    /**
     * A child SupervisorJob of the given scope's Job: cancelling that scope stops this one too,
     * while destroy stops only this one.
     */
    private val scope = scope + SupervisorJob(scope.coroutineContext[Job])

    private val refreshRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * onStart loads on the first collection; flatMapLatest cancels a running load when a refresh
     * arrives; the catch sits inside it, so one failure does not end the stream; upstream stops 5
     * seconds after the last collector leaves.
     */
    val state: StateFlow<ScreenState<InvoiceResponseDto>> = refreshRequests
        .onStart { emit(Unit) }
        .flatMapLatest {
            flow<ScreenState<InvoiceResponseDto>> {
                emit(Loading(null))
                emit(Success(apiService.getInvoice(invoiceId)))
            }.catch { emit(ErrorWithValue(null, IoFailure(it))) }
        }
        .stateIn(this.scope, SharingStarted.WhileSubscribed(5_000), Loading(null))

    /**
     * With nothing collecting, the signal is lost, but the next collection loads anyway through
     * onStart.
     */
    fun refresh() {
        refreshRequests.tryEmit(Unit)
    }

    fun destroy() {
        scope.cancel("repo was destroyed")
    }
}
