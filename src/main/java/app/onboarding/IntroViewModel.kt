/*
 * ViewModel that holds IntroPreferences, which IntroNavAction uses to record the intro as shown.
 */
package app.onboarding

import androidx.lifecycle.ViewModel

class IntroViewModel(
    val preferences: IntroPreferences
): ViewModel()
