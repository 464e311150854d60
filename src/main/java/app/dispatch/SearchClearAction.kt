package app.dispatch

import androidx.compose.ui.focus.FocusManager

/**
 * The search field's clear action (kind 6 of the merged dispatcher), with its (first, second,
 * third, kind) captures: empties the text through [first], clears the focus of [second], then
 * calls [third]. The values are cast to their expected types; a wrong one throws.
 */
class SearchClearAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val i: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        @Suppress("UNCHECKED_CAST")
        (first as (String) -> Unit)("")
        (second as FocusManager).clearFocus()
        @Suppress("UNCHECKED_CAST")
        (third as () -> Unit)()
        return Unit
    }
}
