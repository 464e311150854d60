package app.createcontract.registration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.charging4.Address
import app.charging4.CompanyInfo
import app.charging4.Salutation
import app.compose2.PersonalDataSaveLambda
import app.customerform.CustomerFormViewModel
import app.dispatch.StoredAddressLoad
import app.ui.components.FormInput
import app.ui.components.LabelOrNavStateMapper
import app.ui2.AddressFormScreen
import app.ui2.DropdownInput
import de.syletec.ladeapp.R
import de.syletec.ladeapp.model.AddressType
import de.syletec.ladeapp.model.CustomerType
import kotlinx.coroutines.launch

/*
 * The address steps of the registration: the billing address after the contract choice
 * (NavRouteBillingAddress) and the billing or shipping address edited from the summary
 * (NavRouteEditAddress). The form is the customer-form view model of the entry; what is entered
 * goes to the registration view model of the graph.
 */

/** The billing address step; continue stores it and goes on to the charging cards. */
@Composable
internal fun BillingAddressScreen(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    navGraphBackStackEntry: NavBackStackEntry,
    registrationViewModel: RegistrationViewModel = hiltViewModel(navGraphBackStackEntry),
    formViewModel: CustomerFormViewModel = hiltViewModel(backStackEntry),
) {
    // On each start, the first commit's start of the step (PersonalDataSaveLambda): the step, then the
    // form prefilled once from the personal data (applyCustomerData ignores later calls).
    val scope = rememberCoroutineScope()
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        scope.launch { PersonalDataSaveLambda(registrationViewModel, formViewModel)(this) }
    }
    RegistrationAddressForm(registrationViewModel, formViewModel, AddressType.BILLING, false, navController::navigateUp) {
        registrationViewModel.setBillingAddress(formViewModel.billingAddressInfo())
        // The offer chosen in the contract step; missing means the flow was entered out of order.
        val offerId = checkNotNull(registrationViewModel.savedStateHandle.get<String>("contract_offer_id"))
        navController.navigate(NavRouteOrderCards(offerId, registrationViewModel.customerType(), false))
    }
}

/** The billing or shipping address (the route's type) edited from the summary; save goes back. */
@Composable
internal fun EditAddressScreen(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    navGraphBackStackEntry: NavBackStackEntry,
    registrationViewModel: RegistrationViewModel = hiltViewModel(navGraphBackStackEntry),
    formViewModel: CustomerFormViewModel = hiltViewModel(backStackEntry),
) {
    val addressType = remember(backStackEntry) { backStackEntry.toRoute<NavRouteEditAddress>().addressType }
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        StoredAddressLoad(registrationViewModel, addressType, formViewModel, 22)()
    }
    RegistrationAddressForm(registrationViewModel, formViewModel, addressType, true, navController::navigateUp) {
        when (addressType) {
            AddressType.BILLING -> registrationViewModel.setBillingAddress(formViewModel.billingAddressInfo())
            AddressType.SHIPPING -> registrationViewModel.setShippingAddress(formViewModel.shippingAddressInfo())
        }
        navController.popBackStack()
    }
}

/** The address form over [form]: company fields for commercial customers, the reseller box when the provider allows it. */
@Composable
private fun RegistrationAddressForm(
    registrationViewModel: RegistrationViewModel,
    form: CustomerFormViewModel,
    addressType: AddressType,
    isEditMode: Boolean,
    onClose: () -> Unit,
    onContinue: () -> Unit,
) {
    val context = LocalContext.current
    val providerData = registrationViewModel.savedStateHandle.get<ProviderData>("provider_data")
    val headline = stringResource(
        if (addressType == AddressType.BILLING) R.string.onboarding_billing_address else R.string.onboarding_shipping_address
    )
    AddressFormScreen(
        isEditMode,
        headline,
        addressType,
        onClose,
        form.isCommercialUser,
        textInput({ form.companyName }, { form.companyName = it }, form.isCommercialUser),
        DropdownInput({ form.salutation }, { Salutation.entries }, { form.salutation = it }, { LabelOrNavStateMapper(context, 0)(it) as String }),
        textInput({ form.vatId }, { form.vatId = it }, form.isCommercialUser),
        textInput({ form.firstName }, { form.firstName = it }, true),
        textInput({ form.lastName }, { form.lastName = it }, true),
        textInput({ form.street }, { form.street = it }, form.isCommercialUser),
        textInput({ form.houseNumber }, { form.houseNumber = it }, form.isCommercialUser),
        textInput({ form.zipCode }, { form.zipCode = it }, true),
        textInput({ form.city }, { form.city = it }, true),
        FormInput({ form.country }, { form.country = it }),
        FormInput({ form.isReseller }, { form.isReseller = it }),
        providerData?.electricityResellEnabled == true,
        form.isFormValid() && form.salutation != null,
        onContinue,
        registrationViewModel.uiState,
    )
}

/** A text field of the form: the view model keeps a [TextFieldValue], the field edits its text. */
private fun textInput(value: () -> TextFieldValue, onValueChange: (TextFieldValue) -> Unit, isRequired: Boolean) =
    FormInput({ value().text }, { text: String -> onValueChange(TextFieldValue(text)) }, isRequired = isRequired)

/** The customer type chosen with the personal data; private when none was stored. */
internal fun RegistrationViewModel.customerType(): CustomerType =
    savedStateHandle.get<CustomerType>("customer_type") ?: CustomerType.PRIVATE

private fun CustomerFormViewModel.contactInfo() =
    ContactInfo(checkNotNull(salutation), firstName.text.trim(), lastName.text.trim(), null)

private fun CustomerFormViewModel.companyInfo() =
    if (isCommercialUser) CompanyInfo(companyName.text.trim(), vatId.text.trim().ifEmpty { null }) else null

private fun CustomerFormViewModel.address() =
    Address(street.text.trim(), houseNumber.text.trim(), city.text.trim(), zipCode.text.trim(), country)

/** The entered address as the registration's billing address. */
internal fun CustomerFormViewModel.billingAddressInfo() =
    BillingAddressInfo(contactInfo(), address(), companyInfo(), isCommercialUser && isReseller)

/** The entered address as the registration's shipping address. */
internal fun CustomerFormViewModel.shippingAddressInfo() =
    ShippingAddressInfo(contactInfo(), companyInfo(), address())
