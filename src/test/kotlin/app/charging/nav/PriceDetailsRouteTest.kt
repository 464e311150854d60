package app.charging.nav

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.navigation.NavDestination.Companion.hasRoute
import app.api.idleUntil
import app.charging4.EnergyIntervalPrice
import app.charging4.EnergyPrice
import app.charging4.Kwh
import app.charging4.StartTimePricing
import app.charging4.TariffPricingBlock
import app.di.TestApp
import app.pricing.PricingDetailsViewModel
import app.theme.ThemeUtils
import app.ui.PriceRow
import app.ui2.toPriceFromDecimal
import app.stationdetail.nav.NavRouteChargingGraph
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.clickNode
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubState
import work.result.ErrorWithValue
import work.result.Success
import java.math.BigDecimal
import java.time.LocalTime

/**
 * On the running app: a charge point of the station's list opens its price details, headed by
 * the basic pricing; signed in, they are the pricing of the user's card. A failed load loads again on retry.
 */
@RunWith(RobolectricTestRunner::class)
class PriceDetailsRouteTest {
    @get:Rule
    val app = TestApp()

    @get:Rule
    val compose = ManualClockComposeRule()

    @Test
    fun chargePointOpensItsPriceDetails() {
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteChargingGraph("st-koeln-dom", null)) }
            compose.clickNode(scenario, hasText("Show details"))
            compose.framesUntil {
                var shown = false
                scenario.onActivity { shown = it.navigator!!.currentDestination!!.hasRoute(NavRoutePriceDetails::class) }
                shown
            }
            // The basic pricing heads the list: the charge point's maximum usage-time price.
            compose.framesUntil { compose.onAllNodes(hasText("Maximum usage-time price")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** Signed in, the price details are those of the route's charging card (the card's contract price, not the guest's). */
    @Test
    fun signedInThePriceDetailsAreTheCards() {
        app.signIn()
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity {
                it.navigator!!.navigate(NavRouteChargingGraph("st-koeln-dom", null))
                it.navigator!!.navigate(NavRoutePriceDetails("DE*SWN*E1001*1", StubState.CARD_ID, "c0de0000-0000-4000-8000-000000000001"))
            }
            compose.framesUntil { compose.onAllNodes(hasText("€0.39", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** An energy tier is headed by its lower bound in kilowatt hours, as the app's energy formatter writes it. */
    @Test
    fun anEnergyTierIsHeadedByItsLowerBound() {
        val tier = EnergyIntervalPrice(startsAt = Kwh(BigDecimal("22.5")), grossPrice = BigDecimal("0.49").toPriceFromDecimal())
        val price = EnergyPrice(LocalTime.MIDNIGHT, BigDecimal("0.59").toPriceFromDecimal(), listOf(tier))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ThemeUtils.themeContent { PriceRow(null, price, null) } }
        compose.framesUntil { compose.onAllNodesWithText("from 22.5 kWh").fetchSemanticsNodes().isNotEmpty() }
    }

    /** Price details that failed to load load again on Try again (the screen's refresh). */
    @Test
    fun failedPriceDetailsLoadAgainOnRetry() {
        val dom = synchronized(app.backend.state) { app.backend.state.stations.remove("st-koeln-dom")!! }
        val details = app.viewModel<PricingDetailsViewModel>("chargePointIdRaw" to "DE*SWN*E1001*1", "chargingCardId" to null, "contractIdRaw" to null)
        app.scope.launch { details.tariffs.collect {} }
        assertTrue(idleUntil { details.tariffs.value is ErrorWithValue<*> })
        synchronized(app.backend.state) { app.backend.state.stations["st-koeln-dom"] = dom }
        details.refresh()
        assertTrue(idleUntil { details.tariffs.value is Success<*> })
    }

    /** A pricing block gives the pricing of the time it is read at, not of the time it was made. */
    @Test
    fun theCurrentPricingIsThatOfTheTimeItIsRead() {
        val start = LocalTime.now().plusNanos(300_000_000)
        val block = TariffPricingBlock(listOf(StartTimePricing(start, start.plusMinutes(1), null, null, null)))
        Thread.sleep(500)
        assertEquals(start, block.currentPricing?.startTime)
    }
}
