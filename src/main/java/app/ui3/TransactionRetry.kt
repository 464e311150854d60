package app.ui3

import androidx.lifecycle.viewModelScope
import app.transactions.unauth.RefreshLambda
import app.transactions.unauth.TransactionDetailsViewModel
import kotlinx.coroutines.launch

/** Loads the transaction again (after an error): the repository's refresh signal. */
fun TransactionDetailsViewModel.retry() {
    viewModelScope.launch { RefreshLambda(this@retry)() }
}
