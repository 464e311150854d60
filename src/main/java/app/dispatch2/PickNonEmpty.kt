/*
 * Returns the inputs as a triple, with infos in place of transactions when transactions is empty.
 */
package app.dispatch2

class PickNonEmpty {
    suspend operator fun <T, K> invoke(
        infos: List<T>,
        transactions: List<T>,
        invoices: List<K>,
        scope: String
    ): Triple<List<T>, List<K>, String> {
        val transactions2 = transactions.ifEmpty {
            infos
        }
        return Triple(transactions2, invoices, scope)
    }
}
