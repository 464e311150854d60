/*
 * Provides the add-contract screens for the payment result, personal data and charging-card order.
 * On each start, both form screens first restore earlier input through ActionLambda. Their fields
 * are bound to the form view models through getter and setter lambdas. On continue, each writes
 * its result into the saved state of the graph-scoped AddContractViewModel, and only then
 * navigates. Because that view model belongs to the graph's entry, the values outlive the single
 * screens and reach the later steps.
 */
package createcontract.addcontract.nav

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.backpress.rememberCheckoutBackHandler
import app.charging4.Address
import app.charging4.CompanyInfo
import app.charging4.Salutation
import app.checkout.CheckoutScreens
import app.checkout.CustomerDataContent
import app.checkout.CustomerFormViewModel
import app.checkout.companyNameError
import app.checkout.emailConfirmationError
import app.checkout.emailError
import app.checkout.firstNameError
import app.checkout.isNewCustomer
import app.checkout.lastNameError
import app.checkout.loaded
import app.checkout.onEmailChanged
import app.checkout.toPersonalData
import app.createcontract.NavRouteAddContractGraph
import app.createcontract.registration.BillingAddressInfo
import app.createcontract.registration.ContactInfo
import app.createcontract.registration.NavRouteOrderCards
import app.dialogs.rememberCancelRegistrationDialog
import app.dialogs.rememberDiscardChangesDialog
import app.dispatch.ActionLambda
import app.payment2.PaymentFlowEntryPoint
import app.payment2.RedirectActionScreen
import app.syletec.preview.CheckoutViewModel
import app.ui.components.DropdownInput
import app.ui.components.FormInput
import app.ui.components.LabelOrNavStateMapper
import app.ui2.RetryScreen
import app.ui2.cardCountError
import app.ui2.onRetry
import app.ui2.submitEnabled
import app.ui2.validateCity
import app.ui2.validateCompanyName
import app.ui2.validateFirstName
import app.ui2.validateHouseNumber
import app.ui2.validateLastName
import app.ui2.validateStreet
import app.ui2.validateZipCode

/*
 * The steps of adding a contract that share their forms with the registration: personal data and
 * charging cards keep what the user enters in the add-contract view model of the graph's entry
 * (saved state keys "add_contract_*"), and the result of the payment redirect ends the flow.
 */

private const val PERSONAL_DATA_KEY = "add_contract_personal_data"
/**
 * The same key that setProvider fills for an existing customer; the personal-data step overwrites
 * it with the type chosen in the form.
 */
private const val CUSTOMER_TYPE_KEY = "customer_type"
/**
 * Holds the number of charging cards chosen in the order step.
 */
private const val CARD_ORDER_AMOUNT_KEY = "add_contract_card_order_amount"

/** A form field whose error does not depend on the typed value. */
private fun <T> fieldInput(value: () -> T, onValueChange: (T) -> Unit, error: () -> String? = { null }, isRequired: Boolean = false) =
    FormInput(value, onValueChange, { { _: T -> error() } }, isRequired)

/** Result of the payment redirect at the end of adding a contract (NavRouteAddContractConfirmation). */
@Composable
fun AddContractConfirmationScreen(navController: NavController, backStackEntry: NavBackStackEntry) {
    // Keyed on the back stack entry, so the route is decoded once per entry and not on every
    // recomposition.
    val redirectAction = remember(backStackEntry) { backStackEntry.toRoute<NavRouteAddContractConfirmation>().redirectAction }
    // Leaving pops the whole add-contract graph, its start included, so the flow ends together
    // with this screen.
    RedirectActionScreen(
        PaymentFlowEntryPoint.CONTRACT,
        { navController.popBackStack(NavRouteAddContractGraph::class, inclusive = true) },
        redirectAction,
    )
}

/**
 * Personal data of the new contract (NavRoutePersonalData of the add-contract graph). Edited from
 * the summary, the form gets the data entered before back (ActionLambda kind 20); going on stores the
 * data and the customer type and opens the billing address, or returns to the summary.
 */
@Composable
fun AddContractPersonalDataScreen(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    graphEntry: NavBackStackEntry,
    addContractViewModel: AddContractViewModel = hiltViewModel(graphEntry),
    customerFormViewModel: CustomerFormViewModel = hiltViewModel(),
) {
    // ON_START fires on every return to this screen, not only on first composition, so the restore
    // runs again after coming back from later steps.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        ActionLambda(20, customerFormViewModel, addContractViewModel).invoke()
    }
    // Chooses the leave dialog and the first argument of the content from whether the user is new
    // to the provider.
    val isNewCustomer = customerFormViewModel.isNewCustomer
    val leaveDialog = if (isNewCustomer) {
        // A new customer is offered to cancel the registration, which navigates up.
        rememberCancelRegistrationDialog(navController::navigateUp)
    } else {
        // An existing customer only discards the edits and pops this screen.
        rememberDiscardChangesDialog { navController.popBackStack() }
    }
    // Read here because the salutation label lambda runs outside composition, where LocalContext
    // cannot be read.
    val context = LocalContext.current
    // Only a shorter name for the field bindings below; it is the same view model.
    val form = customerFormViewModel
    // The arguments are positional and must keep the order CustomerDataContent declares.
    CheckoutScreens.CustomerDataContent(
        isNewCustomer,
        stringResource(2131953089),
        true,
        leaveDialog::show,
        fieldInput({ form.customerType }, { form.customerType = it }),
        DropdownInput(
            { form.salutation },
            { Salutation.entries.toMutableList<Any?>() },
            { form.salutation = it as Salutation },
            { (it as Salutation?)?.let { LabelOrNavStateMapper(context, 0)(it) as String } },
        ),
        fieldInput({ form.companyName }, { form.companyName = it }, { form.companyNameError }, true),
        fieldInput({ form.firstName }, { form.firstName = it }, { form.firstNameError }, true),
        fieldInput({ form.lastName }, { form.lastName = it }, { form.lastNameError }, true),
        fieldInput({ form.email }, { form.onEmailChanged(it) }, { form.emailError }, true),
        fieldInput({ form.emailConfirmation }, { form.emailConfirmation = it }, { form.emailConfirmationError }, true),
        fieldInput({ form.phoneNumber }, { form.phoneNumber = it }),
        form.loaded.value,
        {
            // Continue does nothing until the form has loaded; the same flag is passed above, so a
            // partly filled form is never stored.
            if (form.loaded.value) {
                val handle = addContractViewModel.savedStateHandle
                // Stored before navigating so that the next step, or the summary, finds the data
                // on the graph's entry.
                handle[PERSONAL_DATA_KEY] = form.toPersonalData()
                handle[CUSTOMER_TYPE_KEY] = form.customerType
                // When editing from the summary, this destination is popped inclusively, which
                // returns to the summary instead of pushing the billing step a second time.
                if (form.isEditMode) {
                    navController.popBackStack(backStackEntry.destination.id, inclusive = true)
                } else {
                    // On the first pass, the billing address step follows.
                    navController.navigate(AddContractBillingAddressRoute.INSTANCE)
                }
            }
        },
        addContractViewModel.getTariffs(),
        null,
    )
}

/**
 * Charging cards of the new contract (NavRouteOrderCards of the add-contract graph): how many
 * cards, and a billing address when it differs from the shipping one; edited from the summary, the
 * count chosen before comes back once (ActionLambda kind 21); going on stores both and opens the
 * summary (the new-customer one when the user is new to the provider).
 */
@Composable
fun AddContractOrderCardsScreen(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    graphEntry: NavBackStackEntry,
    addContractViewModel: AddContractViewModel = hiltViewModel(graphEntry),
    checkoutViewModel: CheckoutViewModel = hiltViewModel(),
) {
    // Like the personal-data screen, restores on every start; kind 21 is given the checkout and
    // add-contract view models.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        ActionLambda(21, checkoutViewModel, addContractViewModel).invoke()
    }
    // These collections pause while the screen is below STARTED.
    val offer by checkoutViewModel.offerFlow.collectAsStateWithLifecycle()
    val cardCountError by checkoutViewModel.cardCountError.collectAsStateWithLifecycle()
    // Starts as false, so continue is ignored until submitEnabled has emitted its first value.
    val enabled by checkoutViewModel.submitEnabled.collectAsStateWithLifecycle(initialValue = false)
    // The system back key and the up button both open this dialog instead of leaving; the dialog's
    // own navigateUp is passed in for leaving.
    val backHandler = rememberCheckoutBackHandler(navController::navigateUp)
    BackHandler(onBack = backHandler::show)
    // Captured for the salutation labels, whose lambda runs outside composition.
    val context = LocalContext.current
    val checkout = checkoutViewModel
    // The action passed as onClickBack stores the order and moves on to a summary; it is not a
    // back navigation.
    RetryScreen(
        isRegistered = true,
        title = stringResource(2131953089),
        onUpButtonPressed = backHandler::show,
        onClickBack = {
            val count = checkout.cardCount.value
            if (enabled && count != null) {
                // Nothing happens while submit is disabled or no card count is set; otherwise the
                // count is stored first.
                val handle = addContractViewModel.savedStateHandle
                handle[CARD_ORDER_AMOUNT_KEY] = count
                // A separate billing address is saved only when it differs from the shipping one.
                // Its texts are trimmed, the salutation falls back to MX when none is chosen, and
                // company data is added only for commercial customers, with a blank VAT id stored
                // as null.
                if (!checkout.isBillingAddressSameAsShippingAddressInput) {
                    addContractViewModel.saveBillingAddress(
                        BillingAddressInfo(
                            ContactInfo(checkout.salutation ?: Salutation.MX, checkout.firstName.text.trim(), checkout.lastName.text.trim(), null),
                            Address(checkout.street.text.trim(), checkout.houseNumber.text.trim(), checkout.city.text.trim(), checkout.zipCode.text.trim(), checkout.country),
                            CompanyInfo(checkout.companyName.text.trim(), checkout.vatId.text.trim().ifBlank { null }).takeIf { checkout.isCommercial },
                            false,
                        ),
                    )
                }
                // The id comes from this screen's route and is handed on unchanged to whichever
                // summary follows.
                val pelraDorId = backStackEntry.toRoute<NavRouteOrderCards>().pelraDorId
                // isNewCustomer was set by setProvider when the provider was picked: true when
                // none of the profile's customers belongs to it.
                if (addContractViewModel.isNewCustomer) {
                    // A user new to the provider gets the new-customer summary.
                    navController.navigate(NewCustomerSummaryRoute(pelraDorId))
                } else {
                    // An existing customer gets the plain add-contract summary.
                    navController.navigate(AddContractSummaryRoute(pelraDorId))
                }
            }
        },
        uiState = addContractViewModel.getTariffs(),
        cardCount = fieldInput({ checkout.cardCountInput }, { checkout.cardCountInput = it }, { cardCountError }),
        isBillingAddressSameAsShippingAddress = fieldInput(
            { checkout.isBillingAddressSameAsShippingAddressInput },
            { checkout.isBillingAddressSameAsShippingAddressInput = it },
        ),
        offer = offer,
        isCommercial = checkout.isCommercial,
        companyName = fieldInput({ checkout.companyName }, { checkout.companyName = it }, { checkout.validateCompanyName() }, true),
        vatId = fieldInput({ checkout.vatId }, { checkout.vatId = it }),
        salutation = DropdownInput(
            { checkout.salutation },
            { Salutation.entries.toMutableList<Any?>() },
            { checkout.salutation = it as Salutation },
            { (it as Salutation?)?.let { LabelOrNavStateMapper(context, 0)(it) as String } },
        ),
        firstName = fieldInput({ checkout.firstName }, { checkout.firstName = it }, { checkout.validateFirstName() }, true),
        lastName = fieldInput({ checkout.lastName }, { checkout.lastName = it }, { checkout.validateLastName() }, true),
        houseNumber = fieldInput({ checkout.houseNumber }, { checkout.houseNumber = it }, { checkout.validateHouseNumber() }, true),
        street = fieldInput({ checkout.street }, { checkout.street = it }, { checkout.validateStreet() }, true),
        zipCode = fieldInput({ checkout.zipCode }, { checkout.zipCode = it }, { checkout.validateZipCode() }, true),
        city = fieldInput({ checkout.city }, { checkout.city = it }, { checkout.validateCity() }, true),
        country = fieldInput({ checkout.country }, { checkout.country = it }),
        enabled = enabled,
        onRetry = checkout::onRetry,
    )
}
