package app.transactions

import app.charging4.Transaction

data class Item(
    val transaction: Transaction,
    val providerName: String?,
) : ListEntry {

    /** A row for details loaded without a provider (unauthenticated), so no provider name. */
    constructor(transactionDetails: Transaction) : this(transactionDetails, null)

    /**
     * The key is the transaction id; the same transaction listed twice would clash.
     */
    override val key: Any get() = transaction.id
}
