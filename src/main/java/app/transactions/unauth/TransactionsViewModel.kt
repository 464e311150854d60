/*
 * Pages transactions from the page source and turns each one into a list item.
 */
package app.transactions.unauth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import app.paging.createPager
import app.transaction.TransactionPageMapperCoroutine
import kotlinx.coroutines.flow.map
import app.transaction.TransactionPageSource as LruCache

class TransactionsViewModel(
    lruCache: LruCache
) : ViewModel() {

    /**
     * cachedIn comes before the item mapping, so the cache holds raw transactions and the wrapping
     * into TransactionItem is redone for each collector.
     */
    val stateFlow =
        createPager(loader = TransactionPageMapperCoroutine(lruCache))
            .flow
            .cachedIn(viewModelScope)
            .map { pagingData ->
                pagingData.map { DetailsFlowLambda(it)() }
            }

}
