package app.items

/**
 * The click of a row that has nothing to open (ChargeListItemContent's card rows): it only reads
 * its item, so a stale index fails at once, as the list's other index lambdas do.
 */
class ItemIndexAction(private val index: Int, private val items: List<*>) : () -> Unit {
    override fun invoke() {
        items[index]
    }
}
