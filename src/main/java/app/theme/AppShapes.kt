package app.theme

import B0.k5_2
import androidx.compose.foundation.shape.CornerBasedShape as a_2

/**
 * Each size defaults to the matching k5_2 value, smallest first.
 */
data class AppShapes(
    val extraSmall: a_2 = k5_2.a,
    val small: a_2 = k5_2.b,
    val medium: a_2 = k5_2.c,
    val large: a_2 = k5_2.d,
    val extraLarge: a_2 = k5_2.e
)
