package app.favorites.ui

import address.AddressUi
import java.util.UUID

/**
 * The click of row [index] of a list of addresses ([AddressUi]): [onSelect] gets the id of the
 * row's address; built with a delete action instead, the action gets the row's address itself
 * (nothing happens when there is no delete action).
 */
class ItemClickAction private constructor(
    private val items: List<*>,
    private val index: Int,
    private val onSelect: ((UUID) -> Unit)?,
    private val onDelete: ((Any) -> Unit)?,
) : () -> Unit {

    /** Selection: [kind] 2 is the only kind the lists use. */
    constructor(index: Int, @Suppress("UNUSED_PARAMETER") kind: Int, items: List<*>, onSelect: (UUID) -> Unit) :
        this(items, index, onSelect, null)

    /** Deletion of the row's address. */
    constructor(onDelete: ((Any) -> Unit)?, items: List<*>, index: Int) : this(items, index, null, onDelete)

    override fun invoke() {
        val address = items[index] as AddressUi
        onSelect?.invoke(address.id)
        onDelete?.invoke(address)
    }
}
