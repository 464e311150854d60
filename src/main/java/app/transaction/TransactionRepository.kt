package app.transaction

import kotlinx.coroutines.flow.WhileSubscribed
import app.api3.TransactionApi
import app.ui3.wrapFlow
import app.ui3.tagFlow
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.plus
import app.request.ResponseHandler
import work.result.Loading as LoadingState

internal class TransactionRepository(
    scope: CoroutineScope,
    val apiService: TransactionApi,
    val transactionId: String,
    val installationId: String,
) : ResponseHandler {
    /**
     * destroy cancels only this repository, while cancelling the parent still cancels it too.
     */
    private val scope = scope + SupervisorJob(scope.coroutineContext[Job])
    /**
     * With no replay, requests sent while nothing collects are dropped.
     */
    private val pageRequests = MutableSharedFlow<Unit>()

    /** Emitting here loads the details again. */
    val refresh: MutableSharedFlow<Unit> get() = pageRequests

    val pages =
        // Emit once on start so the details load without an explicit request.
        pageRequests.onStart { emit(Unit) }
            // Each load is wrapped on its own, so a failed one leaves the requests collected for the retry.
            .flatMapLatest { flow { TransactionRepositoryCoroutine(this@TransactionRepository).invoke(this) }.wrapFlow() }
            .tagFlow("transactionDetailAdhoc")
            .stateIn(
                scope = this.scope,
                started = SharingStarted.WhileSubscribed(5.seconds),
                initialValue = LoadingState(null)
            )

    /**
     * Once cancelled, the scope cannot restart, so pages never updates again.
     */
    override fun destroy() {
        this.scope.cancel("repo was destroyed")
    }
}
