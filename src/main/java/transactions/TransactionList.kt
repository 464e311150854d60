package transactions

import androidx.paging.compose.LazyPagingItems

/** A paged list on screen (transactions or invoices), of whatever item type it shows. */
typealias TransactionList = LazyPagingItems<*>
