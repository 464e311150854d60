package app.ui2

import androidx.compose.ui.graphics.vector.ImageVector
import app.charging4.Coordinates

/** Helpers of CheckoutUtils.kt (coordinates, chevron icon) as one object. */
object CheckoutUtils {
    /** See [app.ui2.roundedCoordinates]. */
    @JvmStatic
    fun roundedCoordinates(latitude: Double, longitude: Double): Coordinates = app.ui2.roundedCoordinates(latitude, longitude)

    /** See [app.ui2.chevronRight]. */
    @JvmStatic
    fun chevronRight(): ImageVector = app.ui2.chevronRight
}
