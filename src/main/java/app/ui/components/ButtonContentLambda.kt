package app.ui.components

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/**
 * The label of a toggle button ([kind] 1, DialogContentLambda): [text] in the button's content
 * colour, faded while the option is not [active].
 */
class ButtonContentLambda(
    @JvmField val kind: Int,
    @JvmField val text: String,
    @JvmField val active: Boolean,
) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, changed: Int): Any? {
        bridge(composer) {
            val color = LocalContentColor.current
            Text(text, color = if (active) color else color.copy(alpha = 0.38f))
        }
        return Unit
    }
}
