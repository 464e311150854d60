/*
 * An untyped compiled lambda that draws one head-row text of a settings list, picked by row. It
 * skips when the changed bits allow.
 */
package settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.ui.components.bridge
import model.SettingsState

/** The text of one of the three head rows of a settings list: 0 title, 1 subtitle, 2 info. */
class SettingsRowContentLambda(
    private val settings: SettingsState,
    private val row: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute((changed and 0x3) != 2, changed and 1)) {
            // Any row other than 0 or 1 falls to info, so 2 and any out-of-range value show the
            // same text.
            val text = when (row) {
                0 -> settings.title
                1 -> settings.subtitle
                else -> settings.info
            }
            bridge(composer) { Text(text) }
        } else {
            composer.skipToGroupEnd()
        }
        // Returns Unit to satisfy the untyped Function2 result.
        return Unit
    }
}
