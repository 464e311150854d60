package app.browser

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.theme.ThemeUtils
import app.ui.ErrorState
import app.ui.rememberErrorState

/** Opens web pages (payment redirects, documents, card pages) in a Custom Tab over the app. */
class CustomTabLauncher(
    private val context: Context,
    isDarkTheme: Boolean = false,
    errorState: ErrorState = ErrorState(),
) {
    // The first commit's tab: the app's colour scheme; a blank or bad URL is reported through errorState.
    private val tab = CustomTabState(
        // Started from a non-activity context the tab needs its own task.
        if (context is android.app.Activity) context else object : ContextWrapper(context) {
            override fun startActivity(intent: Intent, options: Bundle?) =
                super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), options)
        },
        isDarkTheme,
        errorState,
    )

    fun openCustomTab(url: String) = tab(url)

    fun openUrl(url: String) = openCustomTab(url)

    fun launch(url: String) = openCustomTab(url)
}

/** The launcher of the current context and colour scheme, kept across recompositions. */
@Composable
fun rememberCustomTabLauncher(): CustomTabLauncher {
    val context = LocalContext.current
    val isDarkTheme = ThemeUtils.colorLocal.current.isDarkTheme
    val errorState = rememberErrorState()
    return remember(context, isDarkTheme) { CustomTabLauncher(context, isDarkTheme, errorState) }
}
