package app.filter4

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.text.AnnotatedString
import app.charging4.ChargingSpeed
import app.charging4.PlugType
import app.di.TestApp
import app.fenrelio.EntryLookup
import app.filter.NavRouteFilterGraph
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.clickNode
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * On the running app: a guest's filter takes a plug type (its cards were drawn disabled) and
 * offers no tariffs, which only contracts have (their screen needs a signed-in user); an operator
 * picked from the operator list.
 */
@RunWith(RobolectricTestRunner::class)
class GuestFilterScreenTest {
    @get:Rule
    val compose = ManualClockComposeRule()

    @get:Rule
    val app = TestApp()

    @Test
    fun guestPicksAPlugTypeAndIsOfferedNoTariffs() {
        val stored = (app.component.entryLookup.get() as EntryLookup).findEntry("adhoc").stateFlow
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteFilterGraph) }
            val card = { compose.onAllNodes(hasText("Type 2") and hasClickAction()).fetchSemanticsNodes() }
            compose.framesUntil { card().isNotEmpty() }
            // The click action runs even on a disabled node, so the card is checked to be enabled.
            assertFalse(card()[0].config.contains(SemanticsProperties.Disabled))
            scenario.onActivity { card()[0].config[SemanticsActions.OnClick].action!!() }
            compose.framesUntil { stored.value.chargePointPlugTypes.orEmpty().contains(PlugType.TYPE_2) }
            assertTrue(compose.onAllNodesWithText("Tariffs").fetchSemanticsNodes().isEmpty())
        }
    }

    @Test
    fun guestPicksAnOperatorFromTheOperatorListAndTheFilterNamesIt() {
        val stored = (app.component.entryLookup.get() as EntryLookup).findEntry("adhoc").stateFlow
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteFilterGraph) }
            // The operators' "All" (a guest has no tariffs) opens the operator list, loaded from the backend.
            compose.clickNode(scenario, hasText("All"))
            compose.clickNode(scenario, hasText("Energie Südtal"))
            compose.framesUntil { stored.value.operators.orEmpty().any { it.bdewId.value == "DEESD" } }
            // Back on the filter, the operators' section names the picked operator instead of "All".
            scenario.onActivity { it.navigator!!.navigateUp() }
            compose.framesUntil {
                compose.onAllNodesWithText("Energie Südtal").fetchSemanticsNodes().size == 1 &&
                    compose.onAllNodesWithText("All").fetchSemanticsNodes().isEmpty()
            }
        }
    }

    /** Each power class shows the first commit's speed item, its title with its range; a click picks the class. */
    @Test
    fun powerClassesShowTheirRange() {
        val stored = (app.component.entryLookup.get() as EntryLookup).findEntry("adhoc").stateFlow
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteFilterGraph) }
            compose.clickNode(scenario, hasText("Up to 22 kW"))
            compose.framesUntil { stored.value.powerInterval == ChargingSpeed.NORMAL }
        }
    }

    @Test
    fun theOperatorListsClearSearchActionEmptiesTheField() {
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteFilterGraph) }
            compose.clickNode(scenario, hasText("All"))
            // The field, empty, shows its placeholder.
            val emptyField = { compose.onAllNodes(hasSetTextAction() and hasText("Search")).fetchSemanticsNodes() }
            compose.framesUntil { emptyField().isNotEmpty() }
            scenario.onActivity { emptyField()[0].config[SemanticsActions.SetText].action!!(AnnotatedString("Süd")) }
            compose.clickNode(scenario, hasContentDescription("Clear search"))
            compose.framesUntil { emptyField().isNotEmpty() }
        }
    }
}
