package app.contractdetails

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.test.core.app.ActivityScenario
import app.di.TestApp
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.MainActivity
import de.syletec.ladeapp.features.start.clickNode
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubDtos

/**
 * On the running app: from the profile's contracts (narrowed by a provider chip) to a contract's details, whose head
 * opens its tariffs, whose billing address button picks the billing address (the shipping address
 * stays) and whose "cancel with notice" cancels at the end of the notice period (not now, not a
 * revocation) once confirmed; the prices show each monthly fee as a fee card; the status card
 * shows the contract's status before and after, the payment row the method's icon beside its text.
 * A contract still in its withdrawal period is revoked once confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class ContractDetailsScreenTest {
    @get:Rule
    val app = TestApp()

    @get:Rule
    val compose = ManualClockComposeRule()

    private lateinit var scenario: ActivityScenario<MainActivity>

    private fun click(matcher: SemanticsMatcher) = compose.clickNode(scenario, matcher)

    /** Shows the details list's last but one item (the prices with the contract's actions). */
    private fun scrollToActions() {
        var scroll: (Int) -> Boolean = { false }
        var last = 0
        // After a change the details load again: the loaded list has more than its loading item.
        compose.framesUntil {
            val list = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.ScrollToIndex)).fetchSemanticsNodes().last()
            scroll = list.config[SemanticsActions.ScrollToIndex].action!!
            // The index past the last one is refused.
            last = (20 downTo 0).first { runCatching { scenario.onActivity { _ -> scroll(it) } }.isSuccess }
            last > 0
        }
        scenario.onActivity { scroll(last - 1) }
    }

    /** Scrolls the details list to its top until the status card shows [status]. */
    private fun waitForStatus(status: String) = compose.framesUntil {
        val list = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.ScrollToIndex)).fetchSemanticsNodes().last()
        scenario.onActivity { list.config[SemanticsActions.ScrollToIndex].action!!(0) }
        compose.onAllNodes(hasText(status) and hasAnySibling(hasText("Status"))).fetchSemanticsNodes().isNotEmpty()
    }

    /** The room (dp) the payment row leaves beside its text column, once the method's [label] shows. */
    private fun paymentIconRoom(label: String): Float {
        val text = compose.onNode(hasText(label), useUnmergedTree = true).fetchSemanticsNode().layoutInfo
        assertTrue(text.width > 0)
        // The row's text column takes the width the row's other parts leave.
        val column = generateSequence(text) { it.parentInfo }
            .first { info -> info.getModifierInfo().any { it.modifier.javaClass.simpleName == "LayoutWeightElement" } }
        return (column.parentInfo!!.width - column.width) / text.density.density
    }

    private fun route(): String {
        var route = ""
        scenario.onActivity { route = it.navigator!!.currentDestination!!.route!!.substringBefore('/').substringBefore('?') }
        return route
    }

    /** Waits for the destination whose route ends in [name], then for its way in to end. */
    private fun waitForRoute(name: String) {
        compose.framesUntil { route().endsWith(name) }
        compose.mainClock.advanceTimeBy(1_000)
    }

    @Test
    fun theDetailsActionsOpenTheTariffsPickTheBillingAddressAndCancelWithNotice() {
        app.signIn()
        val contract = app.backend.state.contracts.getValue("c0de0000-0000-4000-8000-000000000001")
        compose.launchAfterIntro().use {
            scenario = it
            click(hasContentDescription("Profile"))
            click(hasText("Contracts"))
            waitForRoute("NavRouteContracts")
            // A provider chip narrows the list to its provider's contracts; tapped again, it lets all show again.
            val chip = hasText("Energie Südtal") and SemanticsMatcher.keyIsDefined(SemanticsProperties.Selected)
            click(chip)
            compose.framesUntil { compose.onAllNodes(hasText("Nordheim Strom Basis", substring = true)).fetchSemanticsNodes().isEmpty() }
            click(chip)
            click(hasText("Nordheim Strom Basis", substring = true))
            waitForRoute("NavRouteContractDetails")
            // Shipped to the billing address, the shipping address says so (it repeated the address).
            compose.framesUntil { compose.onAllNodes(hasText("Same as billing address")).fetchSemanticsNodes().isNotEmpty() }
            waitForStatus("Active")
            // Beside the payment method's text the row shows its icon (more than the row's padding).
            assertTrue(paymentIconRoom("SEPA direct debit") > 48)

            // The head opens the contract's tariffs.
            click(hasText("Nordheim Strom Basis"))
            waitForRoute("NavRouteContractTariffs")
            // The tariffs list: its section title over the contract's tariffs.
            compose.framesUntil { compose.onAllNodes(hasText("Tariffs")).fetchSemanticsNodes().isNotEmpty() }
            scenario.onActivity { a -> a.navigator!!.navigateUp() }
            waitForRoute("NavRouteContractDetails")

            // The billing address button opens the address picker; the picked address becomes the
            // billing address only.
            click(hasContentDescription("Billing address"))
            waitForRoute("ScannerRoute")
            click(hasText("Aachener Straße", substring = true))
            compose.framesUntil { synchronized(app.backend.state) { contract.billingAddressId } == "add70000-0000-4000-8000-000000000003" }
            assertEquals("add70000-0000-4000-8000-000000000001", contract.shippingAddressId)
            waitForRoute("NavRouteContractDetails")
            // The stand-in has the pick before the app has its answer; then the details load again (the update's
            // refresh, and the reload after it). The cancel below sends the version of the details shown: the
            // details from before the pick would be refused as outdated, and while they load there is none. So it
            // waits for the details that show the picked address: by then no reload of the pick is left to come.
            compose.framesUntil { compose.onAllNodes(hasText("Aachener Straße", substring = true)).fetchSemanticsNodes().isNotEmpty() }

            // Cancelling with notice asks first; confirmed, the contract ends with its notice period.
            scrollToActions()
            // Each monthly fee is a fee card: its title over the month it starts from.
            compose.framesUntil { compose.onAllNodes(hasText("Monthly fee") and hasAnySibling(hasText("from month 1"))).fetchSemanticsNodes().isNotEmpty() }
            // Both of its next possible cancellations are offered.
            assertTrue(compose.onAllNodes(hasText("Cancel extraordinarily")).fetchSemanticsNodes().isNotEmpty())
            // The end the stand-in offers for a cancellation with notice (the end of next month).
            val noticeEnd = synchronized(app.backend.state) { StubDtos(app.backend.state, app.backend.rootUrl).noticeEnd(contract) }
            click(hasText("Cancel with notice"))
            click(hasText("OK") and hasAnyAncestor(isDialog()))
            compose.framesUntil { synchronized(app.backend.state) { contract.status } != "ACTIVE" }
            assertEquals("CANCELED", contract.status)
            assertEquals(noticeEnd, contract.end)
            waitForStatus("Cancelled")
        }
    }

    /** A contract still in its withdrawal period offers its revocation; confirmed, the contract is revoked and shows so. */
    @Test
    fun aContractInItsWithdrawalPeriodIsRevoked() {
        app.signIn()
        val contract = app.backend.state.contracts.getValue("c0de0000-0000-4000-8000-000000000002")
        compose.launchAfterIntro().use {
            scenario = it
            click(hasContentDescription("Profile"))
            click(hasText("Contracts"))
            waitForRoute("NavRouteContracts")
            click(hasText("Südtal Laden", substring = true))
            waitForRoute("NavRouteContractDetails")
            scrollToActions()
            click(hasText("Revoke contract"))
            click(hasText("OK") and hasAnyAncestor(isDialog()))
            compose.framesUntil { synchronized(app.backend.state) { contract.status } != "ACTIVE" }
            assertEquals("REVOKED", contract.status)
            waitForStatus("Revoked")
        }
    }
}
