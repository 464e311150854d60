package app.prefs2

import android.content.SharedPreferences
import app.prefs.IntPreference
import app.prefs.PreferencesStore

/**
 * Preferences that keep track of the applied preference migrations and of the app version.
 */
class SharedPrefsMigration(preferences: SharedPreferences) : PreferencesStore(preferences) {

    /**
     * The version of the preference migrations that has been applied already.
     */
    var migrationVersion by IntPreference("migration_version", 2)

    /**
     * The version of the app that has run previously.
     */
    var previousAppVersion by IntPreference("previous_app_version", 2)
}
