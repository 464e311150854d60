package app.render

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Content in a box of a fixed size ([width] x [height] dp). */
object SizedLayout {

    @Composable
    fun Sized(width: Float, height: Float, content: @Composable () -> Unit) {
        Box(Modifier.size(width.dp, height.dp)) { content() }
    }

    /** Compiled form of [Sized]: the content is a compiled composable lambda. */
    @JvmStatic
    fun render(width: Float, height: Float, content: ComposableLambda, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = { Sized(width, height) { content(currentComposer, 0) } }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
