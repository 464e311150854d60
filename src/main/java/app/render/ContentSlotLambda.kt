package app.render

import B0.Z5_2
import B0.a4_2
import B0.d6_2
import androidx.compose.runtime.Composer
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.graphics.Shape

/**
 * Composable slot drawing a text field container; [kind] selects which container is drawn.
 */
class ContentSlotLambda(
    val enabled: Boolean,
    val isError: Boolean,
    val interactionSource: MutableInteractionSource,
    val colors: Z5_2,
    val shape: Shape,
    val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // ScaffoldSlotLambda passes kind 0; any other kind draws the d6_2 container.
        when (kind) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    a4_2.a.a(enabled, isError, interactionSource, null, colors, shape, 0.0f, 0.0f, composer, 100663296, 200)
                }
            }
            else -> {
                // Same skip rule as kind 0: skip only when nothing changed and the composer allows
                // it.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    d6_2.a.a(enabled, isError, interactionSource, colors, shape, composer, 114822144)
                }
            }
        }
    }
}
