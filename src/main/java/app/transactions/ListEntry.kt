package app.transactions

/** An entry of the transaction list: a date [Header] or a transaction [Item]. */
interface ListEntry {
    /** Stable key of the entry in the lazy list. */
    val key: Any
}
