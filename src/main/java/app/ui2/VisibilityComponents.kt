package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** Content that fades and expands in and out with a flag, in compiled form (app.charge.ui.BlockInvoker). */
object VisibilityComponents {

    /** Shows [content] while [visible], animated in and out. */
    @JvmStatic
    fun VisibleContent(visible: Boolean, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val body = content as Function2<Composer, Int, Any?>
        val block: @Composable () -> Unit = {
            AnimatedVisibility(visible) { body(currentComposer, 0) }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
