/*
 * Keeps one identifier per installation in the preference INSTALLATION_ID, creating it on first
 * read as package name, Build.ID and a random UUID joined by underscores, so later reads return
 * the stored value.
 */
package app.auth

import android.app.Application
import android.content.SharedPreferences
import android.os.Build
import app.error.PreferenceDelegate
import app.prefs.PreferencesStore
import java.util.UUID

class InstallationIdStore(
    private val application: Application,
    preferences: SharedPreferences
) : PreferencesStore(preferences) {

    private var _installationId: String? by PreferenceDelegate("INSTALLATION_ID")

    val id: String by lazy(InstallationIdStore::class) {
        // The stored value wins; a new one is generated and written only when none exists yet.
        _installationId ?: run {
            _installationId = application.packageName + '_' + Build.ID + '_' + UUID.randomUUID()
                .toString()
            _installationId
        }!!
    }

    /** [id] as a lazy value, for callers that read `installationId.value`. */
    val installationId: Lazy<String> = lazy { id }
}
