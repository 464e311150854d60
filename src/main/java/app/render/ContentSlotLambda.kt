/*
 * Draws a text field container as a composable slot that takes a Composer and change bits. Kind 0
 * draws the outlined container, and any other kind draws the filled one, both from the same
 * enabled, error, interaction, colors and shape values. It follows Compose's changed-bit
 * convention and leaves the previous output in place when the caller reports nothing new and the
 * composer allows skipping.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package app.render

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.material3.ExperimentalMaterial3Api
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
    val colors: TextFieldColors,
    val shape: Shape,
    val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // ScaffoldSlotLambda passes kind 0; any other kind draws the filled text field container.
        when (kind) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val block: @Composable () -> Unit = {
                        OutlinedTextFieldDefaults.Container(enabled, isError, interactionSource, colors = colors, shape = shape)
                    }
                    // The cast works because a composable no-argument lambda takes a Composer and
                    // an Int at runtime; passing 0 gives the block no change information, so it
                    // draws.
                    @Suppress("UNCHECKED_CAST")
                    (block as (Composer, Int) -> Unit)(composer, 0)
                }
            }
            else -> {
                // Same skip test as kind 0, applied to the filled container.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val block: @Composable () -> Unit = {
                        TextFieldDefaults.ContainerBox(enabled, isError, interactionSource, colors, shape)
                    }
                    @Suppress("UNCHECKED_CAST")
                    (block as (Composer, Int) -> Unit)(composer, 0)
                }
            }
        }
    }
}
