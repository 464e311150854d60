package app.transactions2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute
import app.billing.TransactionDetailRepository
import app.charging.provider.UserRepository
import app.request.RequestLookup

/**
 * The details of one transaction of the signed-in user (NavRouteTransactionsAuthDetails); the
 * repository comes from the user component's cache, so it outlives this view model.
 */
class TransactionSearchViewModel(
    savedStateHandle: SavedStateHandle,
    repoLookup: RequestLookup,
    userRepository: UserRepository,
) : ViewModel() {

    private val transactionId: String =
        savedStateHandle.toRoute<NavRouteTransactionsAuthDetails>().transactionId

    val repository = repoLookup.findRequest(transactionId) as TransactionDetailRepository

    val transactionState = repository.details

    /** The user's charging cards, to show the card a transaction was charged with. */
    val chargingCards = userRepository.contracts

    fun refresh() = repository.refresh()
}
