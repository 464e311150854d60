package app.location

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build.VERSION.SDK_INT
import android.telephony.TelephonyManager
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import app.charging4.Coordinates
import app.ui2.roundedCoordinates as Coordinates
import app.map.MapPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Provides an initial position for the map.
 *
 * If there is a stored value from a previous app session, we'll use that.
 * If not, debug builds use a fixed default position.
 * Otherwise we use the country of the mobile network or, if that is unavailable,
 * the country of the phone's primary locale, and center the map on that country
 * (Germany, Austria, Switzerland, the Netherlands, else Europe) at zoom level 7.
 */
class InitialMapPositionProvider(
    defaultMapPositionProvider: IntroPreferencesSource,
    private val preferenceStorage: MapPositionPreferences
){

    /**
     * Computed once at construction, so later changes to the stored position do not update this
     * flow.
     */
    val initialPosition: StateFlow<MapPosition> = MutableStateFlow(
        with(preferenceStorage) {
            // Stored values that can't be parsed are ignored
            latitude?.toDoubleOrNull()?.let { lat ->
                longitude?.toDoubleOrNull()?.let { lng ->
                    MapPosition(
                        Coordinates(
                            latitude = lat,
                            longitude = lng
                        ),
                        zoom
                    )
                }
            }
        } ?: with(defaultMapPositionProvider.context) {
            // A missing applicationInfo counts as not debuggable.
            val isDebuggable =
                (packageManager.getPackageInfo(packageName, 0).applicationInfo?.flags ?: 0) and
                    ApplicationInfo.FLAG_DEBUGGABLE == ApplicationInfo.FLAG_DEBUGGABLE
            // Every fallback position, debug ones included, uses zoom 7; only a stored position
            // keeps its saved zoom.
            MapPosition(
                when {
                    // Debug builds always take this position and never check the network or the
                    // locale.
                    isDebuggable -> Coordinates.cologne
                    else -> null
                } ?: (when {
                    // Country of the mobile network
                    else -> (if (packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY))
                        getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                    else null)
                        ?.takeIf {
                            // From API 33 the network country is read only if the device also
                            // reports radio access; otherwise the locale is used.
                            SDK_INT < 33 ||
                                packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_RADIO_ACCESS)
                        }
                        ?.networkCountryIso
                        ?.takeIf { it.isNotEmpty() }
                } ?: when {
                    // Country of the phone's primary locale
                    else -> (ConfigurationCompat.getLocales(resources.configuration)[0]
                        ?: LocaleListCompat.getDefault()[0])
                        ?.isO3Country
                }).let { iso ->
                    when {
                        // networkCountryIso gives two-letter codes and isO3Country gives
                        // three-letter codes, so each country accepts both forms, ignoring case.
                        // For example, a "de-AT" locale gives "AUT" and uses the Austria bounds.
                        iso.equals("de", true) || iso.equals("deu", true) -> LatLngBounds(
                            LatLng(47.270114, 5.866343),
                            LatLng(55.0815, 15.041896)
                        )
                        iso.equals("at", true) || iso.equals("aut", true) -> LatLngBounds(
                            LatLng(46.372336, 9.530735),
                            LatLng(49.020608, 17.160733)
                        )
                        iso.equals("ch", true) || iso.equals("che", true) -> LatLngBounds(
                            LatLng(45.81792, 5.955898),
                            LatLng(47.808455, 10.49234)
                        )
                        iso.equals("nl", true) || iso.equals("nld", true) -> LatLngBounds(
                            LatLng(50.750302, 3.3316),
                            LatLng(53.6316, 7.22751)
                        )
                        else -> LatLngBounds(
                            LatLng(34.0, -11.0),
                            LatLng(65.0, 55.0)
                        )
                    }
                }
                    .center
                    .run {
                        // The centre of the bounds is used. For Germany that is about (51.1758,
                        // 10.4541); for the Europe fallback it is (49.5, 22.0).
                        latitude to
                            longitude
                    }
                    .run {
                        Coordinates(
                            latitude = first,
                            longitude = second
                        )
                    },
                7f
            )
        }
    ).asStateFlow()

    /**
     * Stores [position] as the one the map opens with next time (the next provider reads it); the
     * current [initialPosition] stays as it is.
     */
    fun save(position: MapPosition) {
        preferenceStorage.latitude = position.coordinates.latitude.toString()
        preferenceStorage.longitude = position.coordinates.longitude.toString()
        preferenceStorage.zoom = position.zoom
    }
}
