/*
 * Supplies a column slot that draws one line of text: a string resource in the theme's bodyLarge
 * style, with titleRes passed as Text's third argument.
 */
package app.ui

import app.ui.components.ComposeComponents
import androidx.compose.foundation.layout.ColumnScope
import resources.StringResources
import androidx.compose.runtime.Composer
import app.theme.AppTypography
import app.theme.ThemeLocals

class ListItemContent(
    val titleRes: Long,
) : Function3<ColumnScope, Composer, Int, Unit> {
    operator override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int): Unit {
        // The earlier output is reused only when changed & 0x11 equals 16; any other value, such
        // as 17, recomposes.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val title = StringResources.stringResource(2131951725, composer)
            val style = (composer.consume(ThemeLocals.LocalTypography) as AppTypography).bodyLarge()
            ComposeComponents.Text(title, null, titleRes, 0, 0, 0, null, style, null, composer, 0, 378)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
