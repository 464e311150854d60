package app.cards

/**
 * An action on one row of a lazy list: hands the row's item (items[index]) to [target], e.g. the
 * swipe-to-delete of a charging card or of a favourite (ChargeListItemContent kinds 1 and 2; the
 * favourite's click goes the same way). [kind] tells the compiled callers' instances apart.
 */
class CardItemClick(
    private val index: Int,
    private val kind: Int,
    private val items: List<*>,
    private val target: Function1<*, *>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (target as (Any?) -> Any?)(items[index])
    }
}
