package app.location

import android.content.SharedPreferences
import app.delegates.PreferenceProperty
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

    var zoom: Float by PreferenceProperty(9)

    companion object {
        private const val LATITUDE = "MAP_POSITION_LATITUDE"
        private const val LONGITUDE = "MAP_POSITION_LONGITUDE"
    }

}
