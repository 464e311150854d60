/*
 * Draws one link row as a compiled composable lambda. invoke reads the changed bits to decide
 * between running and skipping. When it runs, bridge moves into ordinary composable code that lays
 * out the leading content, the title and an external-link icon in one full-width row.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.bridge
import model.LinkEntry

/**
 * The content of a links list row (kind 15): [leading], the link's title and a mark that the link
 * opens outside the app.
 */
class RowContent(
    @Suppress("unused") private val kind: Int,
    private val leading: ComposableLambda,
    private val link: LinkEntry,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // shouldExecute gets two flags: whether the low two bits of changed differ from 2, and bit
        // 0. For example, changed = 0 passes true and changed = 2 passes false, and only then may
        // the previous output be kept.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            bridge(composer) {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Passing changed = 0 reports no known-stable arguments, so the leading
                    // content decides for itself whether to recompose.
                    leading.invoke(currentComposer, 0)
                    // The weight takes all width left over after the leading content and the icon,
                    // so a long title shrinks or wraps instead of pushing the icon out of the row.
                    Text(link.title, Modifier.weight(1f))
                    // The description is null because the title already names the row.
                    Icon(Icons.AutoMirrored.Filled.OpenInNew, contentDescription = null)
                }
            }
        } else {
            // Keeps the output of the last composition when the body is not run.
            composer.skipToGroupEnd()
        }
    }
}
