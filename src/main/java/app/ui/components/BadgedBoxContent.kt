/*
 * Draws a Material3 Badge in a BoxScope only when visible is true, coloured from the packed color
 * value. Its content is built from label by BadgeLabelContent, or left empty when label is null.
 * Each outcome opens its own replace group and the shared endReplaceGroup closes it, so both paths
 * leave the slot table balanced.
 */
package app.ui.components

import app.ui.components.BadgeLabelContent as LabelContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class BadgedBoxContent(
    val color: Long,
    val label: String?,
    val visible: Boolean,
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        val c = composer
        if (c.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (visible) {
                c.startReplaceGroup(1396456518)
                // The empty group keeps the null-label case under its own key.
                val badgeContent = if (label == null) {
                    c.startReplaceGroup(1396566009)
                    c.endReplaceGroup()
                    null
                } else {
                    c.startReplaceGroup(1396566010)
                    composableLambda(c, 772083581, true, LabelContent(label, 3)).also { c.endReplaceGroup() }
                }
                // color must hold the packed bits of a Color; toULong reinterprets them unchanged.
                val badge: @Composable () -> Unit = {
                    @Suppress("UNCHECKED_CAST")
                    Badge(containerColor = Color(color.toULong()), content = badgeContent?.asComposableOf<@Composable RowScope.() -> Unit>())
                }
                @Suppress("UNCHECKED_CAST")
                (badge as (Composer, Int) -> Unit)(c, 0)
            } else {
                c.startReplaceGroup(1395732761)
            }
            c.endReplaceGroup()
        } else {
            c.skipToGroupEnd()
        }
    }
}
