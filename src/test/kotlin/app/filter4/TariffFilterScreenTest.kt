package app.filter4

import androidx.compose.ui.test.hasText
import app.di.TestApp
import app.fenrelio.EntryLookup
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.clickNode
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** On the running app: a signed-in user's filter lists the tariffs of the user's contracts, and a picked one is stored. */
@RunWith(RobolectricTestRunner::class)
class TariffFilterScreenTest {
    @get:Rule
    val compose = ManualClockComposeRule()

    @get:Rule
    val app = TestApp()

    @Test
    fun signedInUserPicksATariffOfTheirContract() {
        app.signIn()
        val stored = (app.component.entryLookup.get() as EntryLookup).findEntry("contract").stateFlow
        compose.launchAfterIntro().use { scenario ->
            compose.clickNode(scenario, hasText("Quick filters"))
            // The tariffs' "All" comes last, after the operators' one.
            compose.framesUntil { compose.onAllNodes(hasText("Tariffs")).fetchSemanticsNodes().isNotEmpty() }
            compose.clickNode(scenario, hasText("All"))
            compose.clickNode(scenario, hasText("Heimnetz Nordheim"))
            compose.framesUntil { stored.value.tariffs.orEmpty().any { it.name == "Heimnetz Nordheim" } }
        }
    }

    /** "My providers only" stores the user's providers (through the first commit's FilterResultsUpdater). */
    @Test
    fun myProvidersOnlyStoresTheUsersProviders() {
        app.signIn()
        val stored = (app.component.entryLookup.get() as EntryLookup).findEntry("contract").stateFlow
        compose.launchAfterIntro().use { scenario ->
            compose.clickNode(scenario, hasText("Quick filters"))
            // The user's providers come with the profile's customers, which the app's own sync at its start stores after the profile.
            compose.framesUntil { app.userRepository.profileFlow.value.value?.customers.orEmpty().isNotEmpty() }
            compose.clickNode(scenario, hasText("My providers only"))
            compose.framesUntil { stored.value.myProviders.orEmpty().map { it.value }.containsAll(listOf("DESWN", "DEESD")) }
        }
    }

    /** The tariffs that cannot load show the app's load-error text (it showed the exception's text). */
    @Test
    fun tariffsThatCannotLoadShowTheLoadError() {
        app.signInThenLoseBackend()
        compose.launchAfterIntro().use { scenario ->
            compose.clickNode(scenario, hasText("Quick filters"))
            compose.framesUntil { compose.onAllNodes(hasText("Tariffs")).fetchSemanticsNodes().isNotEmpty() }
            compose.clickNode(scenario, hasText("All"))
            compose.framesUntil { compose.onAllNodes(hasText("Could not load data")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** The tariffs come provider by provider, as the first commit's transform sorts them (they were sorted by name alone). */
    @Test
    fun tariffsAreListedByProvider() {
        app.signIn()
        compose.launchAfterIntro().use { scenario ->
            compose.clickNode(scenario, hasText("Quick filters"))
            compose.framesUntil { compose.onAllNodes(hasText("Tariffs")).fetchSemanticsNodes().isNotEmpty() }
            compose.clickNode(scenario, hasText("All"))
            compose.framesUntil { compose.onAllNodes(hasText("Südtal")).fetchSemanticsNodes().isNotEmpty() }
            val top = { text: String -> compose.onNode(hasText(text)).fetchSemanticsNode().boundsInRoot.top }
            // Energie Südtal's tariff comes before those of Stadtwerke Nordheim.
            assertTrue(top("Südtal") < top("Basis"))
        }
    }
}
