/*
 * Opens a URL in a Custom Tab that shows the page title, hides the URL bar on scroll and follows
 * the dark or light theme. A blank URL, or any exception while parsing it, goes to the error state
 * and nothing is launched.
 */
package app.browser

import android.content.Context
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import app.ui.ErrorState

internal data class CustomTabState(
    val context: Context,
    val isDarkTheme: Boolean,
    val errorState: ErrorState,
) {
    operator fun invoke(url: String) {
        val uri = if (url.isBlank()) {
            errorState.showError(IllegalArgumentException("URL is blank"))
            null
        } else {
            try {
                url.toUri()
            } catch (e: Exception) {
                errorState.showError(e)
                null
            }
        } ?: return

        CustomTabsIntent.Builder()
            .setColorScheme(
                if (isDarkTheme) CustomTabsIntent.COLOR_SCHEME_DARK else CustomTabsIntent.COLOR_SCHEME_LIGHT
            )
            .setShowTitle(true)
            .setUrlBarHidingEnabled(true)
            .setShareState(CustomTabsIntent.SHARE_STATE_DEFAULT)
            .build()
            .launchUrl(context, uri)
    }
}
