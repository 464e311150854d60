/*
 * Draws a badge's label as a compiled row-scoped composable lambda, and skips the draw when the
 * composer reports nothing changed.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** The content of a badge ([kind] 3, BadgedBoxContent): its [label] as text. */
class BadgeLabelContent(
    @JvmField val label: String,
    @JvmField val kind: Int,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The label is drawn unless changed masked with 0x11 equals 16; the low bit of changed
        // goes to shouldExecute as its second argument.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            bridge(composer) { Text(label) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
