package app.screens

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavDestination.Companion.hasRoute
import app.di.TestApp
import app.navigation.routes.NavRouteChargingCardDetails
import app.transactions2.NavRouteTransactionsAuthDetails
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.clickNode
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.NavRouteProfileGraph
import stubs.backend.StubState
import kotlin.reflect.KClass

/**
 * On the running app: a card tapped on the profile opens the card screen at that card
 * (it opened the details, and nothing opened the screen at a card), which locks the card and unlocks
 * it again; its details link opens the card's details (the link handed the card, not its id, and
 * ended the app), which name the card's contract as such (labelled "Provider"); a locked card says so
 * (the card controls were left out of the screen); its transactions are
 * listed (they were drawn as empty rows) and a row opens its transaction.
 */
@RunWith(RobolectricTestRunner::class)
class ChargingCardsScreenTest {
    @get:Rule
    val compose = ManualClockComposeRule()

    @get:Rule
    val app = TestApp()

    private val vertical = SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)

    @Test
    fun cardIsLockedAndItsDetailsAndTransactionsOpen() {
        val card = "ca7d0000-0000-4000-8000-000000000002"
        app.signIn()
        compose.launchAfterIntro().use { scenario ->
            fun shows(route: KClass<*>) = compose.framesUntil {
                var shown = false
                scenario.onActivity { shown = it.navigator!!.currentDestination!!.hasRoute(route) }
                shown
            }
            scenario.onActivity { it.navigator!!.navigate(NavRouteProfileGraph) }
            // The second card's tile (its provider's logo, drawn as the provider's name here).
            compose.clickNode(scenario, hasText("Energie Südtal") and hasClickAction())
            compose.framesUntil { compose.onAllNodes(hasText(card)).fetchSemanticsNodes().isNotEmpty() }
            compose.clickNode(scenario, hasText("Lock card"))
            compose.clickNode(scenario, hasText("OK") and hasAnyAncestor(isDialog()))
            compose.framesUntil { compose.onAllNodes(hasText("Unlock card")).fetchSemanticsNodes().isNotEmpty() }
            // The first commit's card controls say why the card cannot charge.
            compose.framesUntil { compose.onAllNodes(hasText("You locked this card", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            // The callout's title stands beside its message (it was only the icon's description).
            compose.framesUntil {
                compose.onAllNodes(hasText("Card locked") and hasAnySibling(hasText("You locked this card", substring = true)), useUnmergedTree = true)
                    .fetchSemanticsNodes().isNotEmpty()
            }
            compose.framesUntil { synchronized(app.backend.state) { app.backend.state.cards.getValue(card).status == "LOCKED" } }
            // Unlocked again, the card is active and can be locked again.
            compose.clickNode(scenario, hasText("Unlock card"))
            compose.clickNode(scenario, hasText("OK") and hasAnyAncestor(isDialog()))
            compose.framesUntil { compose.onAllNodes(hasText("Lock card")).fetchSemanticsNodes().isNotEmpty() }
            compose.framesUntil { synchronized(app.backend.state) { app.backend.state.cards.getValue(card).status == "ACTIVE" } }

            compose.clickNode(scenario, hasText("Show details"))
            shows(NavRouteChargingCardDetails::class)
            compose.framesUntil { compose.onAllNodes(hasText("Contract")).fetchSemanticsNodes().isNotEmpty() && compose.onAllNodes(hasText("Südtal Laden")).fetchSemanticsNodes().isNotEmpty() }
            scenario.onActivity { it.navigator!!.popBackStack() }
            // The way back animates; a touch before its end lands on the leaving screen.
            compose.mainClock.advanceTimeBy(1_000)

            val row = hasText("€4.37")
            compose.framesUntil {
                // The rows stand below the card: the list is scrolled to them.
                compose.onAllNodes(hasScrollToIndexAction() and vertical).fetchSemanticsNodes().forEach { list ->
                    scenario.onActivity { list.config[SemanticsActions.ScrollToIndex].action!!(2) }
                }
                compose.onAllNodes(row).fetchSemanticsNodes().isNotEmpty()
            }
            compose.clickNode(scenario, row)
            shows(NavRouteTransactionsAuthDetails::class)
        }
    }

    /**
     * The cards stand in the first commit's card pager (a drop-down of names stood there); the card swiped to
     * is shown and its "Show details" opens its details (they opened the card whose details were opened before); locked,
     * it stays shown (the pager went back to its first card while the cards reloaded).
     */
    @Test
    fun swipingTheCardPagerShowsThatCard() {
        val first = "ca7d0000-0000-4000-8000-000000000001"
        app.signIn()
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteProfileGraph) }
            compose.clickNode(scenario, hasText("Energie Südtal") and hasClickAction())
            compose.framesUntil { compose.onAllNodes(hasText("ca7d0000-0000-4000-8000-000000000002")).fetchSemanticsNodes().isNotEmpty() }
            compose.mainClock.advanceTimeBy(1_000)
            val pager = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)
            val swipeToFirst = {
                compose.framesUntil {
                    compose.onAllNodes(pager).fetchSemanticsNodes().forEach { list ->
                        scenario.onActivity { list.config[SemanticsActions.ScrollToIndex].action!!(0) }
                    }
                    compose.onAllNodes(hasText(first)).fetchSemanticsNodes().isNotEmpty()
                }
            }
            // The details show the card's name in their name field.
            val detailsShow = { name: String ->
                compose.clickNode(scenario, hasText("Show details"))
                compose.framesUntil { compose.onAllNodes(hasSetTextAction() and hasText(name)).fetchSemanticsNodes().isNotEmpty() }
                scenario.onActivity { it.navigator!!.popBackStack() }
                compose.mainClock.advanceTimeBy(1_000)
            }
            detailsShow("Firmenwagen")
            swipeToFirst()
            detailsShow("Mein Auto")

            compose.clickNode(scenario, hasText("Lock card"))
            compose.clickNode(scenario, hasText("OK") and hasAnyAncestor(isDialog()))
            compose.framesUntil { compose.onAllNodes(hasText("Unlock card")).fetchSemanticsNodes().isNotEmpty() }
            compose.mainClock.advanceTimeBy(1_000)
            assertTrue(compose.onAllNodes(hasText(first)).fetchSemanticsNodes().isNotEmpty())
        }
    }

    /**
     * A card renamed in its details is shown under its new name (the cards were not loaded again, so Save stayed
     * enabled, the list kept the old name and a second rename sent the old version and failed).
     */
    @Test
    fun renamedCardIsListedUnderItsNewNameAndRenamedAgain() {
        app.signIn()
        compose.launchAfterIntro().use { scenario ->
            compose.clickNode(scenario, hasContentDescription("Profile"))
            compose.clickNode(scenario, hasText("Mein Auto"))
            val rename = { name: String ->
                compose.clickNode(scenario, hasText("Show details"))
                compose.framesUntil { compose.onAllNodes(hasSetTextAction() and hasText("Card name")).fetchSemanticsNodes().isNotEmpty() }
                val setText = compose.onAllNodes(hasSetTextAction() and hasText("Card name")).fetchSemanticsNodes()[0].config[SemanticsActions.SetText].action!!
                scenario.onActivity { setText(AnnotatedString(name)) }
                compose.framesUntil { compose.onAllNodes(hasText("Save") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
                compose.clickNode(scenario, hasText("Save"))
                compose.framesUntil { synchronized(app.backend.state) { app.backend.state.cards.getValue(StubState.CARD_ID).description == name } }
                // Loaded again, the stored name is the one in the field.
                compose.framesUntil { compose.onAllNodes(hasText("Save") and isNotEnabled()).fetchSemanticsNodes().isNotEmpty() }
                scenario.onActivity { it.navigator!!.popBackStack() }
                compose.mainClock.advanceTimeBy(1_000)
                compose.framesUntil { compose.onAllNodes(hasText(name)).fetchSemanticsNodes().isNotEmpty() }
            }
            rename("Wallbox Büro")
            rename("Dienstwagen Süd")
            // The profile's cards card shows it too.
            scenario.onActivity { it.navigator!!.popBackStack() }
            compose.mainClock.advanceTimeBy(1_000)
            compose.framesUntil { compose.onAllNodes(hasText("Dienstwagen Süd") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** The card's name field is the first commit's (label, and the hint under a filled field); the written one was labelled "Description". */
    @Test
    fun cardDetailsNameTheCardField() {
        app.signIn()
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteChargingCardDetails("ca7d0000-0000-4000-8000-000000000002")) }
            compose.framesUntil {
                compose.onAllNodes(hasText("Card name")).fetchSemanticsNodes().isNotEmpty() &&
                    compose.onAllNodes(hasText("The name helps you tell your cards apart.")).fetchSemanticsNodes().isNotEmpty()
            }
        }
    }
}
