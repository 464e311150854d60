package invoicecomponents

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.ui.components.bridge
import app.ui2.TitledSection

/**
 * A section with [title] above [content], which runs in a column of its own; in the form compiled
 * callers use (a null [modifier] is the plain Modifier).
 */
fun ContentBlock(
    title: String,
    modifier: Modifier?,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    bridge(composer) {
        TitledSection(title, modifier ?: Modifier) {
            Column { content(this, currentComposer, 0) }
        }
    }
}
