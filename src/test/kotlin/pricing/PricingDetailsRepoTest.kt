/*
 * Loads PricingDetailsRepo against TestBackend and waits up to ten seconds for its pricingState to
 * leave Loading. A known charge point yields a Success with seven daily entries, whose first day
 * has a single start-time pricing of 0.59 EUR gross per kWh. An unknown charge point yields
 * ErrorWithValue carrying a ClientError with status 404.
 */
package pricing

import app.api.TestBackend
import app.charging4.ChargePointPricingDetails
import app.currency.CurrencyAmount2
import app.currency.CurrencyConstants
import app.network.errors.ClientError
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import work.result.ErrorWithValue
import work.result.Loading
import work.result.ScreenState
import work.result.Success

/** The price of a charge point, day by day for the coming week. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PricingDetailsRepoTest {
    @get:Rule
    val backend = TestBackend()
    /**
     * Under SupervisorJob a failing child does not cancel the scope. The scope is cancelled after
     * each test, so the repository's collectors do not outlive it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun stop() = scope.cancel()

    private fun loaded(state: StateFlow<ScreenState<Any>>) = runBlocking { withTimeout(10_000) { state.first { it !is Loading } } }

    private fun kwhPriceOfFirstDay(state: ScreenState<Any>): Any? {
        val pricing = (state as Success<*>).value as ChargePointPricingDetails
        assertEquals(7, pricing.startTimePricings.size)
        // single() fails unless the first day has exactly one start-time pricing, and a missing
        // energy price gives null.
        return pricing.startTimePricings.first().startTimePricings.single().energyPrice?.grossPrice
    }

    @Test
    fun guestSeesTheAdhocPriceOfTheChargePointForAWeek() {
        val state = loaded(PricingDetailsRepo(scope, backend.api(), "DE*SWN*E1001*1").pricingState)

        assertEquals(CurrencyAmount2(BigDecimal("0.59"), CurrencyConstants.EUR), kwhPriceOfFirstDay(state))
    }

    @Test
    fun anUnknownChargePointFails() {
        val unknown = loaded(PricingDetailsRepo(scope, backend.api(), "DE*XXX*E0000*1").pricingState)

        assertEquals(404, ((unknown as ErrorWithValue<*>).error.throwable as ClientError).statusCode)
    }
}
