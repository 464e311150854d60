package app.theme

import androidx.compose.material3.ShapeDefaults
import androidx.compose.foundation.shape.CornerBasedShape

/**
 * Each size defaults to the matching ShapeDefaults value, smallest first.
 */
data class AppShapes(
    val extraSmall: CornerBasedShape = ShapeDefaults.ExtraSmall,
    val small: CornerBasedShape = ShapeDefaults.Small,
    val medium: CornerBasedShape = ShapeDefaults.Medium,
    val large: CornerBasedShape = ShapeDefaults.Large,
    val extraLarge: CornerBasedShape = ShapeDefaults.ExtraLarge
)
