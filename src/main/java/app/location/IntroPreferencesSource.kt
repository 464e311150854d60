package app.location

import android.content.Context

/**
 * Gives [InitialMapPositionProvider] the context its default position is worked out from (build
 * type, mobile network, locale).
 */
class IntroPreferencesSource(val context: Context)
