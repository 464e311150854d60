package handlers

import links.LinksViewModel
import model.LinkEntry

/**
 * A click on a list entry: kind 6 opens the link [item] through [target] (a [LinksViewModel]);
 * kind 11 reports [item] to [target] (a one-argument callback).
 */
class ClickHandler(private val kind: Int, private val target: Any?, private val item: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            6 -> (target as LinksViewModel).open(item as LinkEntry)
            11 -> (target as Function1<Any?, Any?>).invoke(item)
            else -> throw IllegalArgumentException("ClickHandler kind $kind")
        }
    }
}
