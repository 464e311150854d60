/*
 * Wraps a context-menu popup as a stored composable body. The constructor captures every popup
 * argument, and invoke forwards them to StatefulContent.showBoundContent with the supplied
 * composer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package contextmenu

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui2.StatefulContent
import popup.PositionProvider

internal class ContextMenuPopupLambda(
    private val menuState: ContextMenuState,
    private val onDismiss: () -> Unit,
    private val positionProvider: PositionProvider,
    private val modifier: Modifier,
    private val focusable: Boolean,
    private val onClose: () -> Unit,
    private val content: ComposableLambda,
    private val changed: Int
) :
    (Composer, Int) -> Unit {
    /**
     * The caller's flags are ignored. The stored changed value is used instead with its lowest bit
     * set, so 6 becomes 7, before updateChangedFlags adjusts it.
     */
    override operator fun invoke(composer: Composer, ignoredChanged: Int) {
        StatefulContent.showBoundContent(
            menuContext = menuState,
            onDismiss = onDismiss,
            positionProvider = positionProvider,
            modifier = modifier,
            focusable = focusable,
            onViewDismissed = onClose,
            content = content,
            composer = composer,
            changed = updateChangedFlags(changed or 1)
        )
    }
}
