package settings

import model.ListEntry

/** A click on [entry]: hands it to [handler] (kind 0 the row itself, kind 1 its trailing action). */
class EntryClickLambda(
    private val handler: ((Any?) -> Unit)?,
    private val entry: ListEntry,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        handler?.invoke(entry)
    }
}
