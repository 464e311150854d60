/*
 * Keeps the review state in SharedPreferences through property delegates, so each read and write
 * of these three properties goes to its preference key.
 */
package app.review

import android.content.SharedPreferences
import app.prefs.PreferencesStore
import app.error.PreferenceDelegate
import app.prefs.IntPreference
import app.prefs.LongPreference

class ReviewStorage(preferences: SharedPreferences) : PreferencesStore(preferences) {

    private val installationDateDelegate = LongPreference("installation_date")
    var installationDate: Long by this.installationDateDelegate

    /**
     * The started count is stored under the key completed_charging_processes.
     */
    private val startedZallaRoCountDelegate: IntPreference =
        IntPreference("completed_charging_processes", 2)
    var startedZallaRoCount: Int by this.startedZallaRoCountDelegate

    private val hasPendingAppReviewDelegate: PreferenceDelegate =
        PreferenceDelegate("pending_app_review", 1)
    var hasPendingAppReview: Boolean by this.hasPendingAppReviewDelegate
}
