package app.browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/** Opens web pages (payment redirects, documents, card pages) in a Custom Tab over the app. */
class CustomTabLauncher(private val context: Context) {

    fun openCustomTab(url: String) {
        val intent = CustomTabsIntent.Builder().setShowTitle(true).build()
        // Started from a non-activity context the tab needs its own task.
        if (context !is android.app.Activity) {
            intent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.launchUrl(context, Uri.parse(url))
    }

    fun openUrl(url: String) = openCustomTab(url)

    fun launch(url: String) = openCustomTab(url)
}

/** The launcher of the current context, kept across recompositions. */
@Composable
fun rememberCustomTabLauncher(): CustomTabLauncher {
    val context = LocalContext.current
    return remember(context) { CustomTabLauncher(context) }
}
