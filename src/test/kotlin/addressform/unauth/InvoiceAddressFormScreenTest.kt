/*
 * Drives the whole app under Robolectric with a manual clock to check the guest invoice address
 * form and list reached from the unauthenticated charging summary. The UI tests launch past the
 * intro, navigate straight to the summary route, then wait frame by frame with framesUntil for
 * nodes before acting. Clicks and text input go through the nodes' semantics actions inside
 * onActivity. The second test seeds two addresses through the repository before launching. The
 * third renders only the address list composable in a plain activity and checks a drawn pixel.
 */
package addressform.unauth

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.text.AnnotatedString
import app.browser.SnackbarHostState
import app.charging4.Address
import app.charging4.Country
import app.invoice2.InvoiceRepository
import app.invoice3.InvoiceAddress
import app.theme.ThemeUtils
import app.ui2.toDtoModel
import java.util.UUID
import kotlinx.coroutines.runBlocking
import app.charging.nav.NavRouteChargingSummaryUnauth
import app.di.TestApp
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import work.result.Success

/**
 * On the running app: a guest's new invoice address from the charging summary cannot be saved
 * without a country (saving it failed on the missing country and ended the app), nor a company's
 * without its name; of several stored addresses the summary bills the chosen one, and one swiped
 * off the list can be taken back.
 */
@RunWith(RobolectricTestRunner::class)
class InvoiceAddressFormScreenTest {
    /**
     * The manual-clock rule lets the tests move time on themselves, which the one-second waits
     * past screen transitions rely on.
     */
    @get:Rule
    val compose = ManualClockComposeRule()

    @get:Rule
    val app = TestApp()

    /**
     * Fetches the matching nodes anew on each call, so a retried wait sees the current tree.
     */
    private fun nodes(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes()

    @Test
    fun addressWithoutCountryOrCompanyNameCannotBeSaved() {
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteChargingSummaryUnauth("st-koeln-dom", "DE*SWN*E1001*1")) }
            // Opens the form in two steps, from the summary to the billing list and then to the
            // add form; each button is waited for, and the clock is moved on before the click.
            for (button in listOf("Billing address", "Add address")) {
                val matcher = hasText(button) and hasClickAction()
                compose.framesUntil { nodes(matcher).isNotEmpty() }
                // A screen takes clicks once its way in has ended.
                compose.mainClock.advanceTimeBy(1_000)
                scenario.onActivity { nodes(matcher)[0].config[SemanticsActions.OnClick].action!!() }
            }
            // Six text fields are expected, and zip pairs them in tree order with the six values,
            // so the order of the form's fields decides which value lands where.
            compose.framesUntil { nodes(hasSetTextAction()).size == 6 }
            val values = listOf("erika@example.com", "Erika", "Muster", "Hauptstr. 1", "50667", "Köln")
            nodes(hasSetTextAction()).zip(values).forEach { (field, value) ->
                scenario.onActivity { field.config[SemanticsActions.SetText].action!!(AnnotatedString(value)) }
            }
            // Waiting until the last value shows makes sure the entries have recomposed before
            // Save is checked.
            compose.framesUntil { nodes(hasText("Köln")).isNotEmpty() }
            // Every text field is filled but no country is picked, so Save must carry the Disabled
            // property.
            assertTrue(nodes(hasText("Save") and hasClickAction())[0].config.contains(SemanticsProperties.Disabled))

            // A company's address needs the company's name: its empty field is marked.
            val company = nodes(hasText("Company") and hasClickAction())[0]
            scenario.onActivity { company.config[SemanticsActions.OnClick].action!!() }
            // After choosing company, exactly one text field must carry an error, the still-empty
            // company name.
            compose.framesUntil { nodes(hasSetTextAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)).size == 1 }
        }
    }

    @Test
    fun summaryBillsTheChosenOfSeveralAddressesAndARemovedOneCanBeTakenBack() {
        // Cast to the concrete InvoiceRepository to reach refreshInvoices and its local store.
        val repository = app.component.invoiceRepository.get() as InvoiceRepository
        // As the form stores them: the last one entered is the chosen one.
        for (name in listOf("Erika", "Hans")) runBlocking {
            repository.refreshInvoices()
            val address = Address("Domkloster 4", "", "Köln", "50667", Country.DE)
            repository.localStore.addInvoice(InvoiceAddress(UUID.randomUUID(), name, "Gast", false, null, null, "$name@example.com", address, true).toDtoModel())
        }
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteChargingSummaryUnauth("st-koeln-dom", "DE*SWN*E1001*1")) }
            // The summary showed the first stored address, not the chosen one.
            compose.framesUntil { nodes(hasText("Hans Gast", substring = true)).isNotEmpty() }
            // The earlier stored address must not show on the summary at all.
            assertTrue(nodes(hasText("Erika Gast", substring = true)).isEmpty())

            compose.mainClock.advanceTimeBy(1_000)
            val billing = nodes(hasText("Billing address") and hasClickAction())[0]
            scenario.onActivity { billing.config[SemanticsActions.OnClick].action!!() }
            val erika = hasText("Erika Gast") and hasClickAction()
            compose.framesUntil { nodes(erika).isNotEmpty() }
            compose.mainClock.advanceTimeBy(1_000)
            // The row is swiped left only after the list's transition time has passed.
            compose.onAllNodes(erika)[0].performTouchInput { swipeLeft() }
            // The snackbar says what happened and offers to take it back.
            val undo = hasText("UNDO") and hasClickAction()
            // Waits for both conditions together: the undo action is shown and the swiped row is
            // gone.
            compose.framesUntil { nodes(undo).isNotEmpty() && nodes(erika).isEmpty() }
            assertTrue(nodes(hasText("Invoice address deleted")).isNotEmpty())
            // Clicking undo must bring the removed row back into the list.
            scenario.onActivity { nodes(undo)[0].config[SemanticsActions.OnClick].action!!() }
            compose.framesUntil { nodes(erika).isNotEmpty() }
        }
    }

    /** A stored address dragged to the start uncovers the app's dismiss background (the error container). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anAddressDraggedToTheStartUncoversTheDismissBackground() {
        val address = InvoiceAddress(UUID.randomUUID(), "Erika", "Gast", false, null, null, "erika@example.com", Address("Domkloster 4", "", "Köln", "50667", Country.DE), true)
        // Assigned from inside the composition, so the test compares against the theme's actual
        // colour.
        var dismiss = Color.Unspecified
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ThemeUtils.themeContent {
                dismiss = ThemeUtils.colorLocal.current.error.colorContainer
                // The container gets the address directly as a Success with no-op callbacks, so no
                // repository or navigation is involved.
                AddressOrLoadingOrErrorContainer(Success(listOf(address)), false, {}, {}, {}, {}, SnackbarHostState("", null), {})
            }
        }
        val erika = hasText("Erika Gast", substring = true)
        compose.framesUntil { nodes(erika).isNotEmpty() }
        // The pointer is not lifted: a drag of 300 pixels in total toward the start leaves the row
        // held partly off, with the background showing at its end.
        compose.onAllNodes(erika)[0].performTouchInput { down(center); moveBy(Offset(-200f, 0f)); moveBy(Offset(-100f, 0f)) }
        // Half a second lets the drag settle before the view is drawn.
        compose.mainClock.advanceTimeBy(500)
        val view = activity.window.decorView
        // NATIVE graphics mode makes Robolectric really draw, so the bitmap holds real pixels.
        val screen = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(screen))
        // Samples 4 pixels from the right edge at the row's vertical centre, a spot the moved row
        // has uncovered, and expects the error container colour there.
        assertEquals(dismiss.toArgb(), screen.getPixel(view.width - 4, nodes(erika)[0].boundsInWindow.center.y.toInt()))
    }
}
