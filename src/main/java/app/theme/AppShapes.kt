package app.theme

import androidx.compose.material3.ShapeDefaults
import androidx.compose.foundation.shape.CornerBasedShape as a_2

/**
 * Each size defaults to the matching ShapeDefaults value, smallest first.
 */
data class AppShapes(
    val extraSmall: a_2 = ShapeDefaults.ExtraSmall,
    val small: a_2 = ShapeDefaults.Small,
    val medium: a_2 = ShapeDefaults.Medium,
    val large: a_2 = ShapeDefaults.Large,
    val extraLarge: a_2 = ShapeDefaults.ExtraLarge
)
