/*
 * Backs one unauthenticated transaction's details: it reads the id from the route, builds a
 * handler for it and the installation id, and exposes its pages as screen state.
 */
package app.transactions.unauth

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute
import tasks.TaskRepository as CameraUpdate
import app.request.RequestFactory
import app.request.ResponseHandler
import app.transaction.TransactionRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TransactionDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    repoFactory: RequestFactory,
    cameraUpdate: CameraUpdate,
) : ViewModel() {

    /**
     * Decoded from the back stack arguments, so this entry must have been opened with
     * NavRouteTransactionUnauthDetails.
     */
    private val transactionId =
        savedStateHandle
            .toRoute<NavRouteTransactionUnauthDetails>()
            .transactionId

    /**
     * The installation id is read once here; a later change does not rebuild the handler.
     */
    val repository: ResponseHandler = repoFactory.createRequest(
        transactionId,
        cameraUpdate.installationIdStore.installationId.value,
    )

    val transactionState = (repository as TransactionRepository).pages

    /** Loads the transaction again (the retry of the error view). */
    fun retry() {
        viewModelScope.launch { RefreshLambda(this@TransactionDetailsViewModel)() }
    }
}
