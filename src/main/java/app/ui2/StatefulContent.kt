/*
 * Shows composable content with a context menu bound to a ContextMenuState. showBoundContent
 * stacks the content and the menu in one Box. When fullscreen is set, it turns a context-menu
 * gesture anywhere on that Box into onOpen followed by state.open at the gesture position.
 * bindState then renders the menu only while the state holds a ContextMenuReady value.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import app.contextmenu.ContextMenuController
import app.contextmenu.ContextMenuInteraction
import app.contextmenu.ContextMenuReady
import app.contextmenu.ContextMenuRenderer
import contextmenu.ContextMenuState
import app.render.RenderContent

// Cache slot for a lazily built icon.
private var cachedMenuIcon: ImageVector? = null

@Composable
fun bindState(
    state: ContextMenuState,
    onEvent: () -> Unit,
    modifier: Modifier = Modifier,
    render: RenderContent,
) {
    // Any state other than ContextMenuReady returns before anything is emitted, so no menu is
    // composed.
    val ready = state.state.value as? ContextMenuReady ?: return
    val controller = remember(ready) {
        ContextMenuController(anchorOf(ready.id))
    }

    ContextMenuRenderer(
        controller = controller,
        onEvent = onEvent,
        render = render,
    )
}

@Composable
fun showBoundContent(
    state: ContextMenuState,
    onEvent: () -> Unit,
    render: RenderContent,
    modifier: Modifier = Modifier,
    fullscreen: Boolean = false,
    onOpen: () -> Unit,
    content: @Composable () -> Unit,
) {
    val fullscreenModifier: Modifier
    if (fullscreen) {
        // Remembered per state and onOpen, so the pointerInput key stays equal across
        // recompositions and the gesture detector is not restarted. onOpen runs before the menu
        // opens.
        val openMenu = remember(state, onOpen) {
            { position: Offset ->
                onOpen()
                state.open(position)
            }
        }
        fullscreenModifier = modifier.pointerInput(ContextMenuInteraction, openMenu) {
            detectContextMenuGesture(openMenu)
        }
    } else fullscreenModifier = modifier
    Box(
        modifier = fullscreenModifier,
        propagateMinConstraints = true,
    ) {
        // Composed before bindState, so the menu is drawn on top of the content.
        content()

        bindState(
            state = state,
            onEvent = onEvent,
            render = render,
        )
    }
}
