package app.theme

import androidx.compose.ui.graphics.Color

/**
 * One colour role of the palette. Arguments run color, onColor, colorContainer, onColorContainer;
 * with no arguments all four roles get the same value, [Color.Unspecified]. Being a data class,
 * roles compare and hash by these four colours.
 */
data class AppColorRoles(
    val color: Color = Color.Unspecified,
    val onColor: Color = Color.Unspecified,
    val colorContainer: Color = Color.Unspecified,
    val onColorContainer: Color = Color.Unspecified,
) {
    /** The colours packed into Longs, for Java callers (which cannot read a Color). */
    val packedColor: Long get() = color.value.toLong()
    val packedOnColor: Long get() = onColor.value.toLong()
    val packedColorContainer: Long get() = colorContainer.value.toLong()
    val packedOnColorContainer: Long get() = onColorContainer.value.toLong()
}
