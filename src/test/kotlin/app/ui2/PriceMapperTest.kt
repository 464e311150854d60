/*
 * Reads price JSON with the app's Moshi adapter for PriceDto and maps it with toPrice. A EUR price
 * must become a CurrencyAmount2 that keeps every digit of its value, and a currency the app does
 * not know must become an UnknownCurrencyAmount that still carries the amount.
 */
package app.ui2

import app.api.TestBackend
import app.currency.CurrencyAmount2
import app.currency.CurrencyConstants
import app.currency.UnknownCurrencyAmount
import de.syletec.ladeapp.apimodel.model.PriceDto
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Prices as the backend sends them (tariffs, charge processes, transactions, invoices). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PriceMapperTest {
    private val adapter = TestBackend.appMoshi().adapter(PriceDto::class.java)

    @Test
    fun euroPriceKeepsEveryDigitOfItsAmount() {
        // The value has more significant digits than a Double can hold, so matching the exact
        // BigDecimal shows that no step rounds it.
        val price = adapter.fromJson("""{"currency":"EUR","value":0.3912345678901234567}""")!!.toPrice()

        assertEquals(CurrencyAmount2(BigDecimal("0.3912345678901234567"), CurrencyConstants.EUR), price)
    }

    @Test
    fun priceInACurrencyTheAppDoesNotKnowStillReadsWithItsAmount() {
        // Here the value arrives as a JSON string rather than a number.
        val price = adapter.fromJson("""{"currency":"CHF","value":"12.50"}""")!!.toPrice()

        assertEquals(UnknownCurrencyAmount(BigDecimal("12.50")), price)
    }
}
