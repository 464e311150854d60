/*
 * Tests the billing address step of adding a contract in two ways. The first drives
 * BillingAddressViewModel directly against an AddContractViewModel from TestApp: it fills the
 * step's inputs, calls onSubmit and reads what the step wrote into the flow's SavedStateHandle.
 * The second composes BillingAddressForm alone inside the app theme and finds the shipping address
 * card by its text and click action. Frames come from ManualClockComposeRule, and framesUntil
 * steps them.
 */
package app.ui3

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.charging4.Country
import app.charging4.Salutation
import app.charging4.UserAddress
import app.createcontract.registration.BillingAddressInfo
import app.di.TestApp
import app.theme.ThemeUtils
import app.ui2.DropdownInput
import app.ui2.FormInput
import createcontract.addcontract.nav.AddContractViewModel
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.framesUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import work.result.Success

/** The billing address step of adding a contract, with the view model its screen asks for. */
@RunWith(RobolectricTestRunner::class)
class BillingAddressViewModelTest {
    @get:Rule
    val compose = ManualClockComposeRule()

    @get:Rule
    val app = TestApp()

    @Test
    fun aCompleteSeparateBillingAddressGoesIntoTheFlowAnIncompleteOneDoesNot() {
        app.signIn()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // A bare NavHostController with one empty composable destination gives onSubmit a real
        // controller and back stack entry without showing any screen.
        val navController = NavHostController(activity).apply {
            // The Compose navigator has to be added before the graph is built, because composable
            // destinations are created through it.
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "billing") { composable("billing") {} }
        }
        val flow = app.viewModel<AddContractViewModel>()
        // The step's view model gets an isEditMode argument set to true.
        val step = app.viewModel<BillingAddressViewModel>("isEditMode" to true)
        step.onStart(flow)
        // With this switch off, the billing address comes from the separate fields set below, not
        // from the shipping address.
        step.isBillingAddressSameAsShippingAddressInput = false
        // The card count is typed as text, and the flow later holds it as the Int 2.
        step.cardCountInput = TextFieldValue("2")
        step.salutation = Salutation.MRS
        step.firstName = TextFieldValue("Erika")
        step.lastName = TextFieldValue("Mustermann")
        step.street = TextFieldValue("Hauptstraße")
        step.houseNumber = TextFieldValue("5")
        step.zipCode = TextFieldValue("50667")
        val entry = navController.currentBackStackEntry!!

        // The city is still unset at this point, so this submit must leave the billing address key
        // in the flow empty.
        step.onSubmit(entry, flow, navController, Success(emptyList()))
        assertNull(flow.savedStateHandle.get<BillingAddressInfo>("add_contract_billing_address"))

        // The city is given with spaces around it, and the saved address must hold it trimmed.
        step.city = TextFieldValue(" Köln ")
        step.onSubmit(entry, flow, navController, Success(emptyList()))
        assertEquals(2, flow.savedStateHandle.get<Int>("add_contract_card_order_amount"))
        val billing = flow.savedStateHandle.get<BillingAddressInfo>("add_contract_billing_address")!!
        assertEquals("Köln", billing.address.city)
        assertEquals("Erika", billing.contactInfo.firstName)
    }

    /** The picked shipping address shows in the first commit's shipping address card, which opens the picker (it showed a written row). */
    @Test
    fun thePickedShippingAddressShowsInItsCardThatOpensThePicker() {
        // Counts calls of the shipping address card's click handler.
        var picked = 0
        // Builds a new text input that always reads empty and drops every change; it is used for
        // each text field the form takes.
        val text = { FormInput({ TextFieldValue("") }, {}) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ThemeUtils.themeContent {
                // The positional arguments only fill the form's required slots. What this test
                // checks is the named shippingAddress: UserAddress.SAMPLE together with a callback
                // that counts clicks.
                BillingAddressForm(
                    false, "", {}, {}, null, text(), FormInput({ true }, {}), Success(emptyList()), false, text(), text(),
                    DropdownInput<Salutation>({ null }, { Salutation.entries }, {}, { it.name }), text(), text(), text(), text(),
                    text(), text(), FormInput({ Country.DE }, {}), false, {},
                    shippingAddress = ShippingAddressSelection(UserAddress.SAMPLE) { picked++ },
                )
            }
        }
        // The card is the node that shows the sample address's name and also has a click action.
        val card = hasText("Max Mustermann") and hasClickAction()
        compose.framesUntil { compose.onAllNodes(card).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodes(hasText("Shipping address")).fetchSemanticsNodes().isNotEmpty())
        // Its switch is the first commit's order-cards checkbox.
        assertTrue(compose.onAllNodes(hasText("Send the cards to the billing address")).fetchSemanticsNodes().isNotEmpty())
        // The click action is called straight from the node's semantics, with no simulated touch.
        // One call must raise picked to 1.
        compose.onAllNodes(card).fetchSemanticsNodes()[0].config[SemanticsActions.OnClick].action!!()
        assertEquals(1, picked)
    }
}
