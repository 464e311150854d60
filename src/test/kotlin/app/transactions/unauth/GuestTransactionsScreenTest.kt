package app.transactions.unauth

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.navigation.NavDestination.Companion.hasRoute
import app.di.TestApp
import app.transactions.NavRouteTransactionsUnauthGraph
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.clickNode
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

/**
 * On the running app: a guest's ad-hoc charging history lists this installation's charge, which opens its details; details
 * that failed to load load again on Try again; an empty history says so.
 */
@RunWith(RobolectricTestRunner::class)
class GuestTransactionsScreenTest {
    @get:Rule
    val compose = ManualClockComposeRule()

    @get:Rule
    val app = TestApp()

    @Test
    fun guestOpensAChargeOfTheHistory() {
        app.context.getSharedPreferences("pref_installation_id", Context.MODE_PRIVATE).edit()
            .putString("INSTALLATION_ID", BackendStub.GUEST_INSTALLATION_ID).commit()
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteTransactionsUnauthGraph) }
            val row = { compose.onAllNodes(hasText("7a5c0000-0000-4000-8000-000000000005") and hasClickAction()).fetchSemanticsNodes() }
            // The row shows the charge's price.
            compose.framesUntil { row().isNotEmpty() && compose.onAllNodes(hasText("€16.25")).fetchSemanticsNodes().isNotEmpty() }
            // A row opens its details only once the list's way in has ended.
            compose.mainClock.advanceTimeBy(1_000)
            scenario.onActivity { row()[0].config[SemanticsActions.OnClick].action!!() }
            compose.framesUntil {
                var details = false
                scenario.onActivity { details = it.navigator!!.currentDestination!!.hasRoute(NavRouteTransactionUnauthDetails::class) }
                details
            }
            // The details show the paying card (the screen took the backend's answer for its own model and failed).
            compose.framesUntil { compose.onAllNodesWithText("1234", substring = true).fetchSemanticsNodes().isNotEmpty() }
            // A guest's billing address without street and city ends at the name (no blank lines), in the charging info (item 4).
            val list = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.ScrollToIndex)).fetchSemanticsNodes().last()
            scenario.onActivity { list.config[SemanticsActions.ScrollToIndex].action!!(4) }
            compose.framesUntil { compose.onAllNodesWithText("Erika Gast").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun tryAgainOnAChargeThatFailedToLoadLoadsItAgain() {
        app.context.getSharedPreferences("pref_installation_id", Context.MODE_PRIVATE).edit()
            .putString("INSTALLATION_ID", BackendStub.GUEST_INSTALLATION_ID).commit()
        val id = "7a5c0000-0000-4000-8000-000000000005"
        // The stand-in knows the charge again only after its first load has failed.
        val transaction = synchronized(app.backend.state) { app.backend.state.transactions.remove(id)!! }
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteTransactionUnauthDetails(id)) }
            compose.framesUntil { compose.onAllNodesWithText("Try again").fetchSemanticsNodes().isNotEmpty() }
            synchronized(app.backend.state) { app.backend.state.transactions[id] = transaction }
            compose.clickNode(scenario, hasText("Try again"))
            compose.framesUntil { compose.onAllNodesWithText("1234", substring = true).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun installationWithoutChargesSeesAnEmptyHistory() {
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteTransactionsUnauthGraph) }
            // The list showed its title alone.
            compose.framesUntil { compose.onAllNodesWithText("Nothing here yet").fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
