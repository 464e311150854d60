package app.dispatch2

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import app.di.TestApp
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.clickNode
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J61/J62 on the running app: the profile's invoice list and an invoice's details date it in the locale's medium date. */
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
            // J62: the row opens the invoice, dated alike (its PDF: PdfDownloaderTest).
            // A row opens its details only once the list's way in has ended.
            compose.mainClock.advanceTimeBy(1_000)
            compose.clickNode(scenario, hasText("Stadtwerke Nordheim · from $date"))
            compose.framesUntil { compose.onAllNodesWithText("from $date").fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
