package app.dispatch2

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.text.AnnotatedString
import app.di.TestApp
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.clickNode
import de.syletec.ladeapp.features.start.forgetFileProviderRoots
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import java.io.File
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** On the running app: the profile's invoice list and an invoice's details date it in the locale's medium date, a row shows its amount; its PDF, titled with its label, opens in a chooser; its filter's status narrows the list, its reset brings it back and its search keeps the invoices of the provider it names; a list that cannot load offers a retry, and so do details that cannot. */
@RunWith(RobolectricTestRunner::class)
class InvoicesRouteTest {
    @get:Rule
    val app = TestApp()

    @get:Rule
    val compose = ManualClockComposeRule()

    @Test
    fun invoiceRowAndDetailsShowTheirFormattedDate() {
        app.signIn()
        val created = app.backend.state.invoices.getValue("1e700000-0000-4000-8000-000000000001").created
        val date = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withZone(ZoneId.systemDefault()).format(created)
        compose.launchAfterIntro().use { scenario ->
            compose.clickNode(scenario, hasContentDescription("Profile"))
            compose.clickNode(scenario, hasText("Invoices"))
            compose.framesUntil { compose.onAllNodesWithText("Stadtwerke Nordheim · from $date").fetchSemanticsNodes().isNotEmpty() }
            // The row opens the invoice, dated alike.
            // A row opens its details only once the list's way in has ended.
            compose.mainClock.advanceTimeBy(1_000)
            compose.clickNode(scenario, hasText("Stadtwerke Nordheim · from $date"))
            compose.framesUntil { compose.onAllNodesWithText("from $date").fetchSemanticsNodes().isNotEmpty() }
            // Its PDF downloads, then opens in a chooser.
            forgetFileProviderRoots()
            compose.clickNode(scenario, hasText("Invoice (PDF)"))
            val manager = shadowOf(app.context.getSystemService(DownloadManager::class.java))
            compose.framesUntil { manager.requestCount == 1 }
            val request = shadowOf(manager.getRequest(0))
            // Its download is titled with the document's label and sent with the user's token.
            assertEquals("Invoice (PDF)", request.title.toString())
            assertTrue(request.requestHeaders.single { it.first == "Authorization" }.second in synchronized(app.backend.state) { app.backend.state.sessions.map { "Bearer " + it.accessToken } })
            File(request.destination.path!!).writeText("%PDF-1.4")
            request.status = DownloadManager.STATUS_SUCCESSFUL
            var opened: Intent? = null
            compose.framesUntil {
                app.context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
                scenario.onActivity { opened = generateSequence { shadowOf(it).nextStartedActivity }.firstOrNull { i -> i.action == Intent.ACTION_CHOOSER } }
                opened != null
            }
            val pdf = opened!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_VIEW to "%PDF-1.4", pdf.action to app.context.contentResolver.openInputStream(pdf.data!!)!!.reader().readText())
        }
    }

    @Test
    fun filterStatusNarrowsTheListResetBringsItBackAndSearchNarrowsIt() {
        app.signIn()
        val format = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withZone(ZoneId.systemDefault())
        fun row(id: String) = "Stadtwerke Nordheim · from " + format.format(app.backend.state.invoices.getValue(id).created)
        val paid = row("1e700000-0000-4000-8000-000000000001")
        val invoiced = row("1e700000-0000-4000-8000-000000000002")
        fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        compose.launchAfterIntro().use { scenario ->
            compose.clickNode(scenario, hasContentDescription("Profile"))
            compose.clickNode(scenario, hasText("Invoices"))
            compose.framesUntil { shown(paid) && shown(invoiced) }
            compose.clickNode(scenario, hasContentDescription("Filter invoices"))
            // The status rows lie below the providers (their header upper-cased): scroll to the paid one.
            val filterList = hasScrollAction() and hasAnyDescendant(hasText("Providers", ignoreCase = true))
            compose.framesUntil { compose.onAllNodes(filterList).fetchSemanticsNodes().isNotEmpty() }
            val list = compose.onAllNodes(filterList).fetchSemanticsNodes()[0].config
            val index = list[SemanticsProperties.IndexForKey]("status_OVERDUE")
            scenario.onActivity { list[SemanticsActions.ScrollToIndex].action!!(index) }
            compose.clickNode(scenario, hasText("Paid") and SemanticsMatcher.keyIsDefined(SemanticsProperties.ToggleableState))
            scenario.onActivity { it.navigator!!.navigateUp() }
            compose.framesUntil { shown(paid) && !shown(invoiced) }
            // The row shows its invoice's amount, not the one the row in its place showed before.
            assertTrue(compose.onAllNodes(hasText(paid) and hasText("€7.18")).fetchSemanticsNodes().isNotEmpty())
            // The filter's reset (its top bar's action) shows every invoice again.
            compose.clickNode(scenario, hasContentDescription("Filter invoices"))
            compose.clickNode(scenario, hasText("Reset"))
            scenario.onActivity { it.navigator!!.navigateUp() }
            compose.framesUntil { shown(paid) && shown(invoiced) }
            // The search keeps the invoices whose provider it names.
            val search = compose.onAllNodes(hasSetTextAction() and hasText("Search")).fetchSemanticsNodes()[0].config[SemanticsActions.SetText].action!!
            scenario.onActivity { search(AnnotatedString("Südtal")) }
            compose.framesUntil { compose.onAllNodes(hasText("Energie Südtal · from", substring = true)).fetchSemanticsNodes().isNotEmpty() && !shown(paid) }
        }
    }

    @Test
    fun invoiceListThatCannotLoadOffersARetry() {
        app.signInThenLoseBackend()
        compose.launchAfterIntro().use { scenario ->
            compose.clickNode(scenario, hasContentDescription("Profile"))
            compose.clickNode(scenario, hasText("Invoices"))
            // The list's own retry (the profile below may offer one too).
            val retry = hasText("Try again") and hasAnyAncestor(hasScrollAction() and hasAnyDescendant(hasText("Search")))
            compose.framesUntil { compose.onAllNodes(retry).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun invoiceThatCannotLoadShowsTheLoadErrorWithARetry() {
        app.signIn()
        compose.launchAfterIntro().use { scenario ->
            // A link to an invoice the backend does not know (the details showed the HTTP exception's text).
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("ladeapp://invoice/details?invoiceId=1e700000-0000-4000-8000-0000000000ff"))
            scenario.onActivity { it.handleDeeplink(link, it.navigator!!) }
            compose.framesUntil { compose.onAllNodesWithText("Could not load data").fetchSemanticsNodes().isNotEmpty() }
            assertTrue(compose.onAllNodesWithText("Try again").fetchSemanticsNodes().isNotEmpty())
            assertTrue(compose.onAllNodesWithText("HTTP", substring = true).fetchSemanticsNodes().isEmpty())
        }
    }
}
