package app.ui.components

import actions.LabelContent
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
    /**
     * Nothing is drawn when visible is false. A null label gives a badge without content.
     */
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        val c = composer
        if (app.backpress.K(changed and 1, (changed and 0x11) != 16)) {
            if (visible) {
                app.backpress.U(1396456518)
                val badgeContent = if (label == null) {
                    app.backpress.U(1396566009)
                    c.p(false)
                    null
                } else {
                    app.backpress.U(1396566010)
                    // The group opened just above is closed once the label content exists.
                    composableLambda(c, 772083581, true, LabelContent(label, 3)).also { c.p(false) }
                }
                val badge: @Composable () -> Unit = {
                    @Suppress("UNCHECKED_CAST")
                    Badge(containerColor = Color(color.toULong()), content = badgeContent as (@Composable RowScope.() -> Unit)?)
                }
                @Suppress("UNCHECKED_CAST")
                (badge as (Composer, Int) -> Unit)(c, 0)
            } else {
                app.backpress.U(1395732761)
            }
            c.p(false)
        } else {
            app.backpress.N()
        }
    }
}
