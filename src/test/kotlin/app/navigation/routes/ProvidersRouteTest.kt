package app.navigation.routes

import android.content.Intent
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavDestination.Companion.hasRoute
import app.di.TestApp
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * On the running app: the providers screen opens the provider's card order page, its terms and a
 * document to accept, which its terms screen accepts.
 */
@RunWith(RobolectricTestRunner::class)
class ProvidersRouteTest {
    @get:Rule
    val app = TestApp()

    @get:Rule
    val compose = ManualClockComposeRule()

    @Test
    fun orderCardAndTermsRowsOpenTheProvidersPages() {
        app.signIn()
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteProvidersRoute.INSTANCE) }
            val orderRows = { compose.onAllNodesWithText("Order charging card") }
            compose.framesUntil { orderRows().fetchSemanticsNodes().isNotEmpty() }
            // The first commit's providers screen (CustomersScreen), under its title.
            assertTrue(compose.onAllNodesWithText("Customers").fetchSemanticsNodes().isNotEmpty())

            orderRows()[0].performClick()
            var opened: Intent? = null
            compose.framesUntil { scenario.onActivity { opened = shadowOf(it).nextStartedActivity }; opened != null }
            assertEquals(Intent.ACTION_VIEW, opened!!.action)
            assertTrue(opened!!.dataString!!, opened!!.data!!.path!!.endsWith("/konto/karte"))

            // The provider's terms row opens its terms, not another of its documents.
            compose.onAllNodesWithText("Terms and conditions")[0].performClick()
            opened = null
            compose.framesUntil { scenario.onActivity { opened = shadowOf(it).nextStartedActivity }; opened != null }
            assertTrue(opened!!.dataString!!, opened!!.data!!.path!!.endsWith("/agb.pdf"))

            // A provider with a withdrawal notice has its row, which opens it.
            compose.onAllNodesWithText("Right of withdrawal")[0].performClick()
            opened = null
            compose.framesUntil { scenario.onActivity { opened = shadowOf(it).nextStartedActivity }; opened != null }
            assertTrue(opened!!.dataString!!, opened!!.data!!.path!!.endsWith("/widerruf.pdf"))
        }
    }

    @Test
    fun documentToAcceptOpensItsTermsScreen() {
        app.signIn()
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteProvidersRoute.INSTANCE) }
            // The first commit's document card (DocumentItem), titled as an updated document.
            val document = { compose.onAllNodesWithText("Updated document") }
            compose.framesUntil { document().fetchSemanticsNodes().isNotEmpty() }

            document()[0].performClick()
            compose.framesUntil { var shown = false; scenario.onActivity { shown = it.navigator!!.currentDestination!!.hasRoute(NavRouteUnacceptedDoc::class) }; shown }
            compose.framesUntil { compose.onAllNodesWithText("The terms have changed", substring = true).fetchSemanticsNodes().isNotEmpty() }
            // The document's card is titled as a document (the id's text read Invoice), once the
            // providers list, whose card reads the same, has left.
            compose.mainClock.advanceTimeBy(1_000)
            assertTrue(compose.onAllNodesWithText("Updated document").fetchSemanticsNodes().isNotEmpty())

            // Accepting is TermsViewModelTest's: here its step back would resume off the main thread (README).
        }
    }
}
