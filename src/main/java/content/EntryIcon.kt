/*
 * Draws a links list row's leading icon as a lambda called with an explicit composer and changed
 * mask.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package content

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import app.ui.components.bridge
import model.LinkEntry

/** The leading icon of a links list row (kind 2): [link]'s icon. */
class EntryIcon(private val link: LinkEntry, @Suppress("unused") private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Draws only when the low two bits of changed are not 2; otherwise the group is skipped
        // and its earlier output kept.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            bridge(composer) { Icon(link.icon, contentDescription = null) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
