package app.ui2

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.vector.ImageVector
import app.charging4.FilterKind
import app.charging4.OpeningState
import app.charging4.Station
import app.charging4.StationItem
import app.theme.AppColorRoles
import app.theme.ThemeUtils
import app.ui3.FilterPanel
import app.ui3.MapIcon
import app.ui3.PercentIcons as PercentIcon
import app.ui3.RoamingIcon
import java.nio.BufferUnderflowException

/**
 * Status styling, icons and labels for stations and their list items.
 */
object StatusUiHelpers {
    /** Builds a [Rect] from a packed offset and a packed size. */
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

    fun isFlashAvailable(characteristics: gd.b_2): Boolean {
            // A missing FLASH_INFO_AVAILABLE value counts as no flash.
            return try {
                    (characteristics.Y as v.j).a(CameraCharacteristics.FLASH_INFO_AVAILABLE) as Boolean? ?: run {
                            H3.H_2.g(
                                "FlashAvailability",
                                "Characteristics did not contain key FLASH_INFO_AVAILABLE. " +
                                    "Flash is not available."
                            )
                            false
                        }
                } catch (e: BufferUnderflowException) {
                    // The quirk lookup only picks which message is logged; the result is false
                    // either way. Only BufferUnderflowException is caught, and any other exception
                    // propagates.
                    if (x.a_2.a.k(FlashAvailabilityBufferUnderflowQuirk::class.java) != null) {
                        H3.H_2.b(
                            "FlashAvailability",
                            String.format(
                                "Device is known to throw an exception while checking flash " +
                                    "availability. Flash is not available. " +
                                    "[Manufacturer: %s, Model: %s, API Level: %d].",
                                Build.MANUFACTURER,
                                Build.MODEL,
                                Build.VERSION.SDK_INT
                            )
                        )
                    } else {
                        H3.H_2.d(
                            "FlashAvailability",
                            String.format(
                                "Exception thrown while checking for flash availability on " +
                                    "device not known to throw exceptions during this check. " +
                                    "Please file an issue at " +
                                    "https://issuetracker.google.com/issues/new?component=618491&" +
                                    "template=1257717 with this error message " +
                                    "[Manufacturer: %s, Model: %s, API Level: %d].\n" +
                                    "Flash is not available.",
                                Build.MANUFACTURER,
                                Build.MODEL,
                                Build.VERSION.SDK_INT
                            ),
                            e
                        )
                    }
                    false
                }
        }
    @Composable
    fun selectStatusStyle(station: Station?, isFavorite: Boolean): AppColorRoles {
            val colors = ThemeUtils.colorLocal.current
            // Order decides ties. A favorite always gets the favorite colour, and a station
            // opening or closing soon shows the warning colour even with zero available points. A
            // null station gets the available colour.
            return when {
                isFavorite -> colors.favorite
                station?.openingState == OpeningState.OPENS_SOON -> colors.warning
                station?.openingState == OpeningState.CLOSES_SOON -> colors.warning
                // A station is inoperative when no charge point is available or it is closed.
                station != null && (station.chargePointCounts.available == 0 ||
                    station.openingState == OpeningState.CLOSED) -> colors.inoperative
                else -> colors.available
            }
        }
    fun getIconForCategory(item: StationItem): ImageVector {
        // This when is exhaustive, so a new StationItem value needs its own icon here.
        return when (item) {
            StationItem.CHARGING_STATION -> ElectricCarIcon.build()
            StationItem.LIST_ITEM -> FilterPanel.buildFilterIcon()
            StationItem.STATISTICS -> StatisticsIcon.build()
            StationItem.MAP4 -> MapIcon.build()
            StationItem.FAVORITE -> FavoriteTabIcon.build()
            StationItem.PROFILE -> ProfileIcon.build()
        }
    }

    /**
     * Returns the status icon [ImageVector] (or `null` for no icon) based on
     * a station's opening state and tariff conditions.
     *
     * Display priority (first match wins):
     * 1. Favorite heart icon
     * 2. Percent icon - station has a reduced price
     * 3. Hourglass icon - station is about to open
     * 4. Hourglass icon - station is about to close
     * 5. Roaming icon - roaming available
     * 6. `null` - no status to display
     *
     * @param station the station to evaluate for status conditions.
     * @param isFavorite `true` when the station is currently favorited.
     * @return the status [ImageVector], or `null` if no icon should show.
     */
    fun getStatusIcon(station: Station?, isFavorite: Boolean): ImageVector? {
        // First match wins, as in the priority list above. A closed station or one with no free
        // points gets no icon, unlike in selectStatusStyle.
        return when {
            isFavorite -> FavoriteIcons.getFavoriteFilled()
            station?.hasReducedPrice == true -> PercentIcon.buildPercentVector()
            station?.openingState == OpeningState.OPENS_SOON -> HourGlassTopIcon()
            // Opening soon and closing soon share the same hourglass icon.
            station?.openingState == OpeningState.CLOSES_SOON -> HourGlassTopIcon()
            station?.roaming == true -> RoamingIcon.build()
            else -> null
        }
    }

    /** Returns the string resource ID for a [StationItem] label. */
     fun getLabelResId(item: StationItem): Int {
        return when (item) {
            // These are literal resource IDs and must match the values generated for this build's
            // resources.
            StationItem.CHARGING_STATION -> 2131951991
            StationItem.LIST_ITEM -> 2131951993
            StationItem.STATISTICS -> 2131951990
            StationItem.MAP4 -> 2131951989
            StationItem.FAVORITE -> 2131951992
            StationItem.PROFILE -> 2131951988
        }
    }
    /**
     * Returns the string resource ID describing a [FilterKind], or `null` when there is none.
     */
    fun getContentDescriptionResId(kind: FilterKind): Int? {
        // A null result means the kind has no content description.
        return when (kind) {
            FilterKind.ENABLED_REG_CHARGING -> null
            FilterKind.ENABLED_SERV_AUTHEN -> 2131951841
            FilterKind.SORTED_CHARGING_POINTS -> 2131951844
            FilterKind.CONNECTOR -> null
            FilterKind.INSTALLATION -> null
            FilterKind.UNSPECIFIED -> null
            FilterKind.REMVAL_SCAN -> 2131951843
        }
    }
}
