package app.dispatch2

/**
 * An entry of the paged invoice list: an invoice ([InvoiceItem]) or the month header before it
 * ([DateHeader]). get() gives the entry's list key.
 */
internal interface Item {
    fun get(): Any
}
