package app.transactions

/** A transaction row of the transaction list. */
typealias TransactionItem = Item

/** A date header of the transaction list. */
typealias HeaderItem = Header
