/*
 * Stores whether the intro was shown in SharedPreferences, under the key is_intro_shown. Each read
 * or write of isIntroShown goes through PreferenceDelegate.
 */
package app.onboarding

import android.content.SharedPreferences
import app.error.PreferenceDelegate
import app.prefs.PreferencesStore

class IntroPreferences(preferences: SharedPreferences) : PreferencesStore(preferences) {
    private val introShownDelegate = PreferenceDelegate(INTRO_SHOWN_KEY, 1)
    var isIntroShown: Boolean by introShownDelegate

    companion object {
        private const val INTRO_SHOWN_KEY = "is_intro_shown"
    }
}
