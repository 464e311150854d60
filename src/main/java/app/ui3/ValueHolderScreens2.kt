package app.ui3

import android.app.Activity
import android.util.TypedValue

/**
 * Stands in for the splash screen of androidx.core.splashscreen below API 31 (SplashScreen.Impl),
 * which is not among the app's libraries. Only [kind] 0, the splash screen, is used.
 */
open class ValueHolderScreens2(val activity: Activity, val kind: Int) {

    /**
     * Swaps the starting theme for the one the activity's theme names as postSplashScreenTheme;
     * a theme without that attribute is kept.
     */
    open fun install() {
        val attr = activity.resources.getIdentifier("postSplashScreenTheme", "attr", activity.packageName)
        val value = TypedValue()
        if (attr != 0 && activity.theme.resolveAttribute(attr, value, true) && value.resourceId != 0) {
            activity.setTheme(value.resourceId)
        }
    }
}
