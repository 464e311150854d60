/*
 * Checks how CustomTabState opens the legal addresses. The first test calls it directly with a
 * blank address and expects an IllegalArgumentException in the ErrorState and no started activity.
 * The second stores the dark day-night style, launches the app and goes through Profile, App info
 * and each legal row. It reads every started intent from Robolectric's shadow application and
 * checks its redirect path, ACTION_VIEW action, Custom Tabs session extra and dark colour scheme.
 */
package legal

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.browser.customtabs.CustomTabsIntent
import app.browser.CustomTabState
import android.content.Context
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import app.di.TestApp
import app.theme.DayNightStyle
import app.theme.settings.ThemeSettings
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.clickNode
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import app.ui.ErrorState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The legal texts open from the backend's redirect addresses in a Custom Tab. */
@RunWith(RobolectricTestRunner::class)
class LegalUrlsTest {
    @get:Rule
    val app = TestApp()

    @get:Rule
    val compose = ManualClockComposeRule()

    /**
     * nextStartedActivity removes the intent it returns, so each call uses up one started
     * activity, while peekNextStartedActivity only looks.
     */
    private fun nextOpened(): Intent? = shadowOf(app.context).nextStartedActivity

    @Test
    fun blankAddressIsReportedAndNothingOpens() {
        // Composed with the screen's context, an activity.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val errors = ErrorState()
        val tab = CustomTabState(activity, isDarkTheme = true, errorState = errors)

        // A single space is not empty but is still blank, so the check has to treat whitespace as
        // a missing address.
        tab(" ")
        assertTrue(errors.errorThrowable.value is IllegalArgumentException)
        assertNull(nextOpened())
    }

    /** On the running app with the dark appearance stored, each of the app info's links opens its own redirect in a custom tab in the dark scheme. */
    @Test
    fun appInfoLinksOpenTheirRedirectsInTheStoredDarkScheme() {
        ThemeSettings(app.context.getSharedPreferences("theme", Context.MODE_PRIVATE)).dayNightStyle = DayNightStyle.Dark
        compose.launchAfterIntro().use { scenario ->
            compose.clickNode(scenario, hasContentDescription("Profile"))
            compose.clickNode(scenario, hasText("App info"))
            listOf("Privacy policy" to "privacy-policy", "Terms and conditions" to "terms-and-conditions", "Imprint" to "imprint").forEach { (row, path) ->
                compose.clickNode(scenario, hasText(row))
                // The click's handler may start the tab only on a later frame, so frames run until
                // an intent is queued before it is taken.
                compose.framesUntil { shadowOf(app.context).peekNextStartedActivity() != null }
                val opened = nextOpened()!!
                assertEquals("/app-api/api/v1/redirect/$path", opened.data!!.path)
                assertTrue(opened.action == Intent.ACTION_VIEW && opened.hasExtra(CustomTabsIntent.EXTRA_SESSION))
                // The default of -1 makes a missing colour-scheme extra fail this check too.
                assertEquals(CustomTabsIntent.COLOR_SCHEME_DARK, opened.getIntExtra(CustomTabsIntent.EXTRA_COLOR_SCHEME, -1))
            }
        }
    }
}
