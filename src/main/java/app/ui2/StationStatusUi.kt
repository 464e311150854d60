package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HourglassTop
import androidx.compose.material.icons.filled.Public
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.vector.ImageVector
import app.charging4.OpeningState
import app.charging4.Station
import app.theme.AppColorRoles
import app.theme.AppColors
import app.theme.ThemeUtils
import app.ui3.PercentIcons

// The station status helpers, taken out of StatusUiHelpers.kt (merged with a copy of CameraX's
// flash availability check, excluded). Same class name, so callers need no change.

/**
 * Status styling and icons for stations.
 */
object StatusUiHelpers {
    /** Builds a [Rect] from a packed offset and a packed size. */
    @JvmStatic
    fun unpackRect(topAndHeight: Long, width: Long): Rect {
        // This reverses packFloats: the high 32 bits of each Long hold the first float.
        // packFloats(10f, 20f) with packFloats(30f, 40f) gives Rect(10, 20, 40, 60).
        val l = Float.fromBits((topAndHeight shr 32).toInt())
        val t = Float.fromBits((topAndHeight and 0xFFFFFFFFL).toInt())
        return Rect(
            l,
            t,
            l + Float.fromBits((width shr 32).toInt()),
            t + Float.fromBits((width and 0xFFFFFFFFL).toInt())
        )
    }

    /** The colour roles of a station's status badge in the current theme. */
    @Composable
    fun selectStatusStyle(station: Station?, isFavorite: Boolean): AppColorRoles =
        statusStyle(ThemeUtils.colorLocal.current, station, isFavorite)

    /** [selectStatusStyle] for compiled callers that pass the composer. */
    @JvmStatic
    fun selectStatusStyle(station: Station?, isFavorite: Boolean, composer: Composer): AppColorRoles =
        statusStyle(composer.consume(ThemeUtils.colorLocal), station, isFavorite)

    private fun statusStyle(colors: AppColors, station: Station?, isFavorite: Boolean): AppColorRoles =
        // Order decides ties. A favorite always gets the favorite colour, and a station opening or
        // closing soon shows the warning colour even with zero available points. A null station
        // gets the available colour.
        when {
            isFavorite -> colors.favorite
            station?.openingState == OpeningState.OPENS_SOON -> colors.warning
            station?.openingState == OpeningState.CLOSES_SOON -> colors.warning
            // A station is inoperative when no charge point is available or it is closed.
            station != null && (station.chargePointCounts.availableCount == 0 ||
                station.openingState == OpeningState.CLOSED) -> colors.inoperative
            else -> colors.available
        }

    /**
     * The status icon of a station, or null for none. First match wins: favourite heart, reduced
     * price (percent), opening or closing soon (hourglass), roaming, else no icon. A closed station
     * or one with no free points gets no icon, unlike in [selectStatusStyle].
     */
    @JvmStatic
    fun getStatusIcon(station: Station?, isFavorite: Boolean): ImageVector? =
        when {
            isFavorite -> FavoriteIcons.getFavoriteFilled()
            station?.hasReducedPrice == true -> PercentIcons.buildPercentVector()
            // Opening soon and closing soon share the same hourglass icon.
            station?.openingState == OpeningState.OPENS_SOON -> Icons.Filled.HourglassTop
            station?.openingState == OpeningState.CLOSES_SOON -> Icons.Filled.HourglassTop
            station?.roaming == true -> Icons.Filled.Public
            else -> null
        }
}
