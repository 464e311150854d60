/*
 * Used as a graphics-layer block that shrinks list items according to three flags.
 */
package app.ui.components

import androidx.compose.ui.graphics.GraphicsLayerScope

class ItemGraphicsLayer(
    private val selected: Boolean,
    private val distantFromSelection: Boolean,
    private val fade: Boolean,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) = with(graphicsLayerScope) {
        // Full size if the item is selected, near the selection or not fading; otherwise it
        // shrinks to 0.7 width by 0.5 height.
        scaleX = if (selected || !distantFromSelection || !fade) {
            1f
        } else {
            .7f
        }
        scaleY = if (selected || !distantFromSelection || !fade) {
            1f
        } else {
            .5f
        }
    }
}
