package app.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.ElapsedTimeUpdater
import app.ui.components.bridge
import java.time.Duration
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineScope

/** How a coloured container is drawn: its [shape] and the padding around its content. */
data class ContainerStyle(
    val shape: Shape = RoundedCornerShape(8.dp),
    val contentPadding: PaddingValues = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
)

/** Pieces shared by several compiled rows. */
object SharedComposables {
    /** The time since [start], updated every second while in the composition. */
    @Composable
    fun rememberElapsedTime(start: OffsetDateTime): State<Duration> =
        produceState(Duration.between(start, OffsetDateTime.now()), start) {
            @Suppress("UNCHECKED_CAST")
            (ElapsedTimeUpdater(this as MutableState<Any?>, start, null) as suspend CoroutineScope.() -> Unit)(this)
        }

    /** Compiled form of [rememberElapsedTime]: (start, composer). */
    @JvmStatic
    fun rememberElapsedTime(start: OffsetDateTime, composer: Composer): State<Duration> {
        var state: State<Duration>? = null
        bridge(composer) { state = rememberElapsedTime(start) }
        return state!!
    }

    /** [content] on a container of [containerColor], its text and icons in [contentColor]. */
    @Composable
    fun colorContainer(
        content: @Composable () -> Unit,
        containerColor: Color,
        contentColor: Color,
        style: ContainerStyle,
        modifier: Modifier = Modifier,
    ) {
        Surface(modifier = modifier, shape = style.shape, color = containerColor, contentColor = contentColor) {
            Box(Modifier.padding(style.contentPadding)) { content() }
        }
    }

    /** Compiled form: (content, packed container colour, content colour, style, modifier, composer, changed). */
    @JvmStatic
    fun colorContainer(
        content: ComposableLambda,
        containerColor: Long,
        contentColor: Color,
        style: ContainerStyle,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) = bridge(composer) {
        colorContainer({ content.invoke(currentComposer, 0) }, Color(containerColor.toULong()), contentColor, style, modifier ?: Modifier)
    }
}
