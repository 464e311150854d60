package app.location

import android.content.SharedPreferences
import app.prefs.FloatPreference
import app.error.PreferenceDelegate
import app.prefs.PreferencesStore

/**
 * Stores the user's last position on the map.
 *
 * Latitude and longitude are stored as String values.
 */
class MapPositionPreferences(preferences: SharedPreferences) : PreferencesStore(preferences) {

    /**
     * Null when nothing was saved. If either coordinate is null or not a number, the initial map
     * position falls back to a default.
     */
    var latitude: String? by PreferenceDelegate(LATITUDE)

    var longitude: String? by PreferenceDelegate(LONGITUDE)

    var zoom: Float by FloatPreference(ZOOM, 7f)

    companion object {
        private const val LATITUDE = "MAP_POSITION_LATITUDE"
        private const val LONGITUDE = "MAP_POSITION_LONGITUDE"
        private const val ZOOM = "MAP_POSITION_ZOOM"
    }

}
