/*
 * Composes a string resource as hint text, followed by label in the theme's display style, as
 * content inside a column.
 */
package app.transactions

import app.ui.components.ComposeComponents.StyledText
import app.ui.components.HintText as ShowText
import androidx.compose.foundation.layout.ColumnScope
import resources.getStringResource
import androidx.compose.runtime.Composer
import app.theme.ThemeLocals
import app.theme.AppTypography as ThemeTypography

class ListItemContent(
    val labelResId: Int,
    val label: String,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // The first argument is false only when the bits under 0x11 equal 16, and the composer
        // then decides from the low bit. When it returns false, the whole group is skipped.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val text = getStringResource(labelResId, composer)
            ShowText(text, null, composer, 0)
            val textStyle = (composer.consume(ThemeLocals.typography) as ThemeTypography).getDisplayStyle()
            StyledText(label, null, 0L, 0, 0, 0, null, textStyle, null, composer, 0, 382)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
