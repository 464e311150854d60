package app.ui3

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.charging4.Salutation
import app.createcontract.registration.NavRouteEditAddress
import app.createcontract.registration.billingAddressInfo
import app.createcontract.registration.shippingAddressInfo
import app.customerform.CustomerFormViewModel
import app.dispatch.StoredAddressLoad
import app.ui.components.FormInput
import app.ui.components.LabelOrNavStateMapper
import app.ui.components.rememberDiscardDialog
import app.ui2.AddressFormScreen
import app.ui2.DropdownInput
import createcontract.addcontract.nav.AddContractViewModel
import de.syletec.ladeapp.R
import de.syletec.ladeapp.model.AddressType
import kotlinx.coroutines.launch

/**
 * The billing or shipping address (the route's type) of a contract being added, edited from the
 * summary (NavRouteEditAddress of the add-contract graph): the form starts from the address stored
 * in [addContractViewModel], save stores it there and goes back; back asks before the entries are
 * dropped.
 */
@Composable
fun AddressScreen(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    navGraphBackStackEntry: NavBackStackEntry,
    addContractViewModel: AddContractViewModel = hiltViewModel(navGraphBackStackEntry),
    customerFormViewModel: CustomerFormViewModel = hiltViewModel(),
) {
    val addressType = remember(backStackEntry) { backStackEntry.toRoute<NavRouteEditAddress>().addressType }

    // Runs on every start; the form takes the stored address only the first time.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        StoredAddressLoad(addContractViewModel, addressType, customerFormViewModel, 15)()
    }

    val cancelDialog = AddressFormDialogs.rememberToggleState { navController.navigateUp() }
    // System back opens the cancel dialog instead of leaving the form directly.
    BackHandler(onBack = cancelDialog::show)

    val context = LocalContext.current
    val form = customerFormViewModel
    val providerData = addContractViewModel.getProviderData()
    AddressFormScreen(
        true,
        stringResource(R.string.header_title_cm),
        addressType,
        cancelDialog::show,
        form.isCommercialUser,
        textInput({ form.companyName }, { form.companyName = it }, form.isCommercialUser),
        DropdownInput({ form.salutation }, { Salutation.entries }, { form.salutation = it }, { LabelOrNavStateMapper(context, 0)(it) as String }),
        textInput({ form.vatId }, { form.vatId = it }, false),
        textInput({ form.firstName }, { form.firstName = it }, true),
        textInput({ form.lastName }, { form.lastName = it }, true),
        textInput({ form.street }, { form.street = it }, true),
        textInput({ form.houseNumber }, { form.houseNumber = it }, true),
        textInput({ form.zipCode }, { form.zipCode = it }, true),
        textInput({ form.city }, { form.city = it }, true),
        FormInput({ form.country }, { form.country = it }),
        FormInput({ form.isReseller }, { form.isReseller = it }),
        // Missing provider data counts as resell disabled.
        providerData?.electricityResellEnabled == true,
        form.isFormValid() && form.salutation != null,
        {
            when (addressType) {
                AddressType.BILLING -> addContractViewModel.saveBillingAddress(form.billingAddressInfo())
                AddressType.SHIPPING -> addContractViewModel.saveShippingAddress(form.shippingAddressInfo())
            }
            if (!addContractViewModel.isNewCustomer) {
                // A customer of the provider orders with stored addresses: the edited one is stored first; on failure the form stays and the error is shown.
                addContractViewModel.viewModelScope.launch {
                    runCatching {
                        with(addContractViewModel) {
                            if (addressType == AddressType.BILLING) saveBillingAddressId(storeBillingAddress())
                            else saveShippingAddressId(storeShippingAddress())
                        }
                    }.onSuccess { navController.navigateUp() }
                        .onFailure { Toast.makeText(context, R.string.error_save_message, Toast.LENGTH_LONG).show() }
                }
            } else {
                navController.navigateUp()
            }
        },
        addContractViewModel.getTariffs(),
    )
}

/** A text field of the form: the view model keeps a [TextFieldValue], the field edits its text. */
private fun textInput(value: () -> TextFieldValue, onValueChange: (TextFieldValue) -> Unit, isRequired: Boolean) =
    FormInput({ value().text }, { text: String -> onValueChange(TextFieldValue(text)) }, isRequired = isRequired)

/** The dialogs of the address forms. */
object AddressFormDialogs {
    /** Asks whether to drop the entries of the form; [onDiscard] leaves it on confirm. */
    @Composable
    fun rememberToggleState(onDiscard: () -> Unit) = rememberDiscardDialog(
        title = stringResource(R.string.discard_dialog_title),
        text = stringResource(R.string.discard_dialog_message),
        onDiscard = onDiscard,
        positiveText = stringResource(R.string.discard_dialog_confirm),
        negativeText = stringResource(R.string.discard_dialog_dismiss),
    )
}
