/*
 * Groups a named colour with the colour drawn on top of it.
 */
package app.ui.components

import androidx.compose.ui.graphics.Color

data class ColorSwatch(
    val name: String,
    val color: Color,
    val onColor: Color
)
