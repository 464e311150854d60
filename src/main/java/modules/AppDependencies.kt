package modules

import android.content.Context

/**
 * The application context the app component builds its bindings from (Hilt's
 * ApplicationContextModule, whose context is not reachable from outside Hilt).
 */
class AppDependencies(val context: Context)
