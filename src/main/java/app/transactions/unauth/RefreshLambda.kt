/*
 * Makes the view model's transaction repository reload by emitting on its refresh flow.
 */
package app.transactions.unauth

import app.transaction.TransactionRepository

class RefreshLambda(
    private val viewModel: TransactionDetailsViewModel,
) {
    suspend operator fun invoke() {
        (viewModel.repository as TransactionRepository).refresh.emit(Unit)
    }
}
