package app.transactions2

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.text.AnnotatedString
import app.di.TestApp
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.clickNode
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Transaction
import java.time.OffsetDateTime

/** On the running app: the profile's transactions list, its search and filter, its month headers, and a row opening its details (with the charge's duration) and their invoice; a transaction's link opens its details. */
@RunWith(RobolectricTestRunner::class)
class TransactionsAuthScreenTest {
    @get:Rule
    val app = TestApp()

    @get:Rule
    val compose = ManualClockComposeRule()

    private fun shown(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun transactionsShowNarrowBySearchAndOpenTheirDetails() {
        app.signIn()
        compose.launchAfterIntro().use { scenario ->
            // Clicks go through the node's own action: a touch would first wait for the screen to settle.
            fun click(matcher: SemanticsMatcher) {
                compose.framesUntil { shown(matcher) }
                val action = compose.onAllNodes(matcher).fetchSemanticsNodes()[0].config[SemanticsActions.OnClick].action!!
                scenario.onActivity { action() }
            }
            fun route() = run { var route = ""; scenario.onActivity { route = it.navigator!!.currentDestination!!.route!! }; route }
            click(hasContentDescription("Profile") and hasClickAction())
            click(hasText("Transactions") and hasClickAction())
            // The newest two: one of each of the user's cards; a row shows its price.
            val other = "7a5c0000-0000-4000-8000-000000000004"
            val neumarkt = "7a5c0000-0000-4000-8000-000000000002"
            compose.framesUntil { shown(hasText(other)) && shown(hasText(neumarkt)) && shown(hasText("€4.37")) }

            // The list's search field, by its placeholder.
            val setText = compose.onAllNodes(hasSetTextAction() and hasText("Search")).fetchSemanticsNodes()[0].config[SemanticsActions.SetText].action!!
            scenario.onActivity { setText(AnnotatedString("Neumarkt")) }
            compose.framesUntil { !shown(hasText(other)) && shown(hasText(neumarkt)) }

            click(hasText(neumarkt) and hasClickAction())
            // The details: the route, and the invoice button, labelled with its plain text, opening the invoice.
            compose.framesUntil { route().substringBefore('/').endsWith("NavRouteTransactionsAuthDetails") }
            // Its charging information, further down, gives the charge's duration (35 minutes) and
            // energy, the unit in the energy formatter's narrow form.
            val details = hasScrollAction() and hasAnyDescendant(hasText("Show invoice"))
            compose.framesUntil { shown(details) }
            val list = compose.onAllNodes(details).fetchSemanticsNodes()[0].config
            scenario.onActivity { list[SemanticsActions.ScrollToIndex].action!!(list[SemanticsProperties.IndexForKey]("chargingInfo")) }
            compose.framesUntil { shown(hasText("35 minutes")) && shown(hasText("32.1kWh")) }
            scenario.onActivity { list[SemanticsActions.ScrollToIndex].action!!(list[SemanticsProperties.IndexForKey]("invoice")) }
            click(hasText("Show invoice") and hasClickAction())
            // Its amount, in the app's currency format (the list row's), in the invoice's list.
            compose.framesUntil { shown(hasText("€15.73") and hasAnyAncestor(hasScrollAction() and hasAnyDescendant(hasText("Invoice (PDF)")))) }
        }
    }

    @Test
    fun filterShowsItsChipsOnceAndACostTypeNarrowsTheList() {
        app.signIn()
        compose.launchAfterIntro().use { scenario ->
            compose.clickNode(scenario, hasContentDescription("Profile"))
            compose.clickNode(scenario, hasText("Transactions"))
            compose.framesUntil { shown(hasText("7a5c0000-0000-4000-8000-000000000004")) }
            compose.clickNode(scenario, hasContentDescription("Filter"))
            // Under the top bar: the recent filters and all filters, one chip row each (a provider is in both).
            val chip = hasText("Stadtwerke Nordheim") and SemanticsMatcher.keyIsDefined(SemanticsProperties.Selected)
            compose.framesUntil { shown(chip) }
            assertEquals(2, compose.onAllNodes(chip).fetchSemanticsNodes().size)
            // The fee types stand under the first commit's type filter text.
            compose.framesUntil { shown(hasText("Type", ignoreCase = true)) }
            // The card order fee's check box in the list; back on the list only that fee is left.
            compose.clickNode(scenario, hasText("Card order fee") and SemanticsMatcher.keyIsDefined(SemanticsProperties.ToggleableState))
            scenario.onActivity { it.navigator!!.navigateUp() }
            compose.framesUntil { shown(hasText("7a5c0000-0000-4000-8000-000000000003")) && !shown(hasText("7a5c0000-0000-4000-8000-000000000004")) }
        }
    }

    @Test
    fun aUserWithoutTransactionsIsToldTheListIsEmpty() {
        app.backend.state.transactions.clear()
        app.signIn()
        compose.launchAfterIntro().use { scenario ->
            compose.clickNode(scenario, hasContentDescription("Profile"))
            compose.clickNode(scenario, hasText("Transactions"))
            compose.framesUntil { shown(hasText("Nothing here yet")) && shown(hasText("Your entries will appear here.")) }
        }
    }

    @Test
    fun transactionsOfOneMonthStandUnderOneHeaderNamingIt() {
        // Two charges of last year's March, in different weeks, the newest of the list.
        val march = OffsetDateTime.now().minusYears(1).withMonth(3)
        val transactions = app.backend.state.transactions
        transactions.remove("7a5c0000-0000-4000-8000-000000000004")
        for ((id, day) in listOf("7a5c0000-0000-4000-8000-000000000001" to 3, "7a5c0000-0000-4000-8000-000000000002" to 24)) {
            val t = transactions.getValue(id)
            transactions[id] = Transaction(t.id, t.type, march.withDayOfMonth(day), t.gross, t.paymentMethod, t.billingStatus, t.chargingStatus,
                t.priceStatus, t.userId, t.providerId, t.contractId, t.cardId, t.installationId, t.invoiceId, t.maskedCreditCard, t.billing, t.charging)
        }
        app.signIn()
        compose.launchAfterIntro().use { scenario ->
            compose.clickNode(scenario, hasContentDescription("Profile"))
            compose.clickNode(scenario, hasText("Transactions"))
            // One header, the month's with its year (upper-cased), over both: the list's first label
            // comes once the list knows nothing stands before it.
            val header = hasText("March ${march.year}", ignoreCase = true)
            fun tops(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().map { it.boundsInRoot.top }
            compose.framesUntil {
                val first = tops(hasText("7a5c0000-0000-4000-8000-000000000002")).minOrNull()
                first != null && tops(header).any { it < first } && shown(hasText("7a5c0000-0000-4000-8000-000000000001"))
            }
            assertEquals(1, compose.onAllNodes(header).fetchSemanticsNodes().size)
        }
    }

    @Test
    fun transactionLinkOpensItsDetails() {
        app.signIn()
        compose.launchAfterIntro().use { scenario ->
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("ladeapp://transaction/details?transactionId=7a5c0000-0000-4000-8000-000000000002"))
            scenario.onActivity { it.handleDeeplink(link, it.navigator!!) }
            val details = hasScrollAction() and hasAnyDescendant(hasText("Show invoice"))
            compose.framesUntil { shown(details) }
            // The linked transaction's own energy and its invoice number.
            val list = compose.onAllNodes(details).fetchSemanticsNodes()[0].config
            scenario.onActivity { list[SemanticsActions.ScrollToIndex].action!!(list[SemanticsProperties.IndexForKey]("chargingInfo")) }
            compose.framesUntil { shown(hasText("32.1kWh")) && shown(hasText("1e700000-0000-4000-8000-000000000002", substring = true)) }
        }
    }
}
