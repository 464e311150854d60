package app.map2

import androidx.compose.runtime.Composer
import app.ui.components.ComposeComponents
import de.syletec.ladeapp.R

/**
 * An error text read while composing, in the compiled `(Composer, Int) -> String` form:
 * 8 = the no-connection title, 9 = its message, else the generic error message.
 */
class IndexedLambda(private val index: Int, @Suppress("UNUSED_PARAMETER") marker: Byte) : (Composer, Int) -> String {
    override fun invoke(composer: Composer, changed: Int): String {
        val resId = when (index) {
            8 -> R.string.error_no_connection_title
            9 -> R.string.error_no_connection_message
            else -> R.string.error_generic_message
        }
        return ComposeComponents.stringInGroup(composer, 0x4e10 + index, resId, composer, false)
    }
}
