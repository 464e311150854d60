/*
 * Tests text formatters as the screens get them. Parking-spot texts are computed inside themed
 * Compose content on a Robolectric activity, then compared once frames have run. The currency
 * formatter comes from LocalizedResources for a German locale.
 */
package app.format

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.test.core.app.ApplicationProvider
import app.currency.CardPaymentMethod
import app.currency.CurrencyAmount2
import app.currency.CurrencyConstants
import app.currency.UnknownCurrencyAmount
import app.theme.LocalizedResources
import app.theme.ThemeUtils
import java.math.BigDecimal
import java.util.Locale
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.framesUntil
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The formatters as the app's LocalizedResources hands them to the screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalizedFormattersTest {
    @get:Rule
    val compose = ManualClockComposeRule()

    /** A floor's consecutive spot numbers form a range, consecutive floors a floor range; anything else falls back to the floor or the header. */
    @Test
    fun parkingSpotsShowARangeOnlyForConsecutiveNumbersAndElseTheFloorOrTheHeader() {
        val texts = mutableListOf<String?>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ThemeUtils.themeContent {
                // Cleared on each composition, so a recomposition replaces the nine texts instead
                // of appending a second set.
                texts.clear()
                // Worked cases: spots 9, 7 and 8 give "7 to 9", so order does not matter. The gap
                // in 7 and 9, or the non-number x, leaves only the floor. A null floor gives the
                // header. Floors 1, -1 and 0 give "-1 to 1", while floors 1 and 3 fall back to the
                // header. An empty list gives null.
                listOf(
                    persistentListOf(),
                    persistentListOf(ParkingSpot("B", "9"), ParkingSpot("B", "7"), ParkingSpot("B", "8")),
                    persistentListOf(ParkingSpot("B", "7"), ParkingSpot("B", "9")),
                    persistentListOf(ParkingSpot("B", "7"), ParkingSpot("B", "x")),
                    persistentListOf(ParkingSpot("B", "12")),
                    persistentListOf(ParkingSpot(null, "12")),
                    persistentListOf(ParkingSpot("1", "3"), ParkingSpot("-1", null), ParkingSpot("0", "4")),
                    persistentListOf(ParkingSpot("1", "3"), ParkingSpot("3", "4")),
                    persistentListOf(ParkingSpot(null, "1"), ParkingSpot("1", "2")),
                ).forEach { texts += AddressFormatter.formatParkingSpots(it) }
            }
        }
        // Composition runs only as frames advance, so the texts exist only after this wait.
        compose.framesUntil { texts.isNotEmpty() }

        assertEquals(
            listOf(
                null, "Floor B, spots 7 to 9", "Floor B", "Floor B", "Floor B, spot 12", "Parking spot",
                "Floors -1 to 1", "Parking spot", "Parking spot",
            ),
            texts,
        )
    }

    /** An amount in a known currency shows its symbol, one in an unknown currency its bare number, a card payment a placeholder. */
    @Test
    fun amountsShowTheirCurrencyOnlyWhenItIsKnown() {
        val formatter = LocalizedResources(Locale.GERMANY, ApplicationProvider.getApplicationContext()).currencyFormatter

        // The German locale groups with a dot, separates decimals with a comma and puts a
        // non-breaking space before the euro sign.
        assertEquals("1.234,50\u00a0€", formatter.format(CurrencyAmount2(BigDecimal("1234.5"), CurrencyConstants.EUR)))
        // An unknown currency prints a bare number with a dot and two decimals even under the
        // German locale; the padding is trimmed off.
        assertEquals("12.50", formatter.format(UnknownCurrencyAmount(BigDecimal("12.5"))).trim())
        // A card payment has no amount and shows an en dash.
        assertEquals("–", formatter.format(CardPaymentMethod))
    }
}
