package app.dispatch

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.Modifier
import app.ui.components.MaterialComponentsKt

/*
 * The composer calls of this package's hand-emitted layout nodes under the names the compiled
 * code gives them, and an icon entry that tolerates a missing icon.
 */

/** The composition locals the node being emitted resolves. */
internal fun Composer.currentScope(): CompositionLocalMap = currentCompositionLocalMap

/** Starts a reusable layout node (paired with endNode()). */
internal fun Composer.beginNode() = startReusableNode()

/** [MaterialComponentsKt.ImageIcon] in compiled form; a null [icon] draws nothing. */
internal fun optionalImageIcon(
    icon: ImageVector?, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int,
) {
    if (icon != null) MaterialComponentsKt.ImageIcon(icon, contentDescription, modifier, tint, composer, changed, default)
}
