/*
 * Drives the app from after the intro to the credit-card form, then answers the form's WebView
 * through its JavaScript bridge as the check page would. It then waits frame by frame until the
 * result appears in the saved state of the current back stack entry, and compares both card
 * numbers.
 */
package app.creditcard

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ActivityScenario
import app.di.TestApp
import de.syletec.ladeapp.features.start.MainActivity
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import de.syletec.ladeapp.screens.creditcardform.CreditCardResponse
import de.syletec.ladeapp.screens.creditcardform.NavRouteCreditCardFormGraph
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The card check page's answer goes back to the screen that opened the form (the page's
 * result reached the form as a link and failed its cast).
 */
@RunWith(RobolectricTestRunner::class)
class CreditCardFormResultTest {
    @get:Rule
    val app = TestApp()

    @get:Rule
    val compose = ManualClockComposeRule()

    /**
     * Depth-first search: returns the view itself if it is a WebView, otherwise the first WebView
     * found among its children in order, or null.
     */
    private fun View.webView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }

    @Test
    fun checkedCardReturnsToTheOpeningScreen() {
        compose.launchAfterIntro().use { scenario: ActivityScenario<MainActivity> ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteCreditCardFormGraph("DESWN")) }
            var page: WebView? = null
            // The WebView only appears after later frames, so each frame searches the window's
            // view tree again.
            compose.framesUntil { scenario.onActivity { page = it.window.decorView.webView() }; page != null }
            val bridge = shadowOf(page).getJavascriptInterface("Android")
            // Reflection is needed because the registered bridge object comes back untyped; the
            // call passes the JSON text just as the page's script would.
            bridge.javaClass.getMethod("postMessage", String::class.java)
                .invoke(bridge, """{"status":"VALID","pseudocardpan":"9410010000012345","truncatedcardpan":"411111XXXXXX1111","cardexpiredate":"3012"}""")

            var result: CreditCardResponse? = null
            compose.framesUntil {
                // The result is read from whichever entry is current, so the loop ends only once
                // that entry holds it.
                scenario.onActivity { result = it.navigator!!.currentBackStackEntry!!.savedStateHandle["credit_card_form_result"] }
                result != null
            }
            assertEquals("9410010000012345" to "411111XXXXXX1111", result!!.pseudoCardPan to result!!.truncatedCardPan)
        }
    }
}
