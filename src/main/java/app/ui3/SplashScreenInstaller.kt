package app.ui3

import android.app.Activity
import androidx.annotation.RequiresApi

/**
 * Stands in for SplashScreen.Impl31 of androidx.core.splashscreen: from API 31 the system draws
 * the splash screen itself, so installing only switches to the post-splash theme.
 */
@RequiresApi(31)
class SplashScreenInstaller(activity: Activity) : ValueHolderScreens2(activity, 0)
