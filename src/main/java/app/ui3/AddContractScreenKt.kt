/*
 * Builds the contract review step of an add-contract flow. It reads the registration data gathered
 * by earlier steps from the AddContractViewModel's saved state and works out whether the billing
 * and shipping addresses are complete for the customer type. It then hands everything to
 * AddContractPage, along with edit and confirm callbacks. On each start, the
 * ContractCreationViewModel receives the nav controller and the add-contract view model, and its
 * state flow drives the page. Submission goes through one submitContract lambda, which is given
 * both to confirmContract and to observePaymentResult. A loading dialog and an error overlay sit
 * on top of the page.
 */
@file:JvmName("AddContractScreenKt")
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.createcontract.registration.BillingAddressInfo
import app.createcontract.registration.PaymentData
import app.createcontract.registration.PersonalData
import app.createcontract.registration.ShippingAddressInfo
import app.onboarding.screens.AddContractPage
import app.onboarding.screens.AddContractScreenState
import app.onboarding.screens.ContractCreationViewModel
import app.onboarding.screens.TermsStateHolder
import app.onboarding.screens.observePaymentResult
import app.onboarding.screens.providerTitle
import app.ui.cancel.rememberCancelDialog
import app.ui.dialog.LoadingDialog
import app.ui.dialog.rememberLoadingDialogState
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.internal.Preconditions
import createcontract.addcontract.nav.AddContractViewModel
import de.syletec.ladeapp.R
import de.syletec.ladeapp.model.CustomerType

/**
 * The add-contract view model defaults to the one scoped to navGraphBackStackEntry, so screens in
 * the same nav graph share its savedStateHandle. The contractCreationViewModel default uses the
 * current owner instead.
 */
@Composable
fun AddContractScreen(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
    navGraphBackStackEntry: NavBackStackEntry,
    viewModel: AddContractViewModel = hiltViewModel(navGraphBackStackEntry),
    contractCreationViewModel: ContractCreationViewModel = hiltViewModel()
) {
    val addContractViewModel: AddContractViewModel = viewModel

    // This fires on every ON_START, including when the user returns from an edit step or another
    // activity, so onStart can run several times for one screen instance.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        contractCreationViewModel.onStart(navController, addContractViewModel)
    }
    val uiState = contractCreationViewModel.state.collectAsStateWithLifecycle()

    // The shipping address is optional, and null counts as valid below. It is read on every
    // recomposition rather than remembered, unlike the values that follow.
    val shippingData = addContractViewModel.savedStateHandle.get<ShippingAddressInfo>("add_contract_shipping_address")
    // Each required value is read once per composition and throws IllegalStateException when its
    // key is absent. Earlier steps must therefore have stored each value under exactly these keys
    // before navigating here.
    val personalData = remember {
        addContractViewModel.savedStateHandle.get<PersonalData>("add_contract_personal_data") ?: throw IllegalStateException(
            "Personal data must not be null"
        )
    }
    val paymentData = remember {
        addContractViewModel.savedStateHandle.get<PaymentData>("add_contract_payment_method") ?: throw IllegalStateException(
            "Payment data must not be null"
        )
    }
    val cardOrderAmount = remember {
        addContractViewModel.savedStateHandle.get<Int>("add_contract_card_order_amount") ?: throw IllegalStateException(
            "Ordered card count must not be null"
        )
    }
    val billingData = remember {
        addContractViewModel.savedStateHandle.get<BillingAddressInfo>("add_contract_billing_address") ?: throw IllegalStateException(
            "Billing address must not be null"
        )
    }
    val pelraDorId = remember {
        addContractViewModel.savedStateHandle.get<String>("add_contract_contract_offer_id") ?: throw IllegalStateException(
            "Contract offer id must not be null"
        )
    }
    val customerType = remember {
        addContractViewModel.savedStateHandle.get<CustomerType>("customer_type") ?: throw IllegalStateException(
            "Customer type must not be null"
        )
    }
    val providerData = remember {
        addContractViewModel.getProviderData() ?: throw IllegalStateException("Provider data must not be null")
    }
    // Commercial customers need a company name on the billing address. For example, a COMMERCIAL
    // customer whose billing companyInfo is null gives false, while PRIVATE always gives true.
    val companyName = billingData.companyInfo?.name
    val isBillingAddressValid = when(customerType) {
        CustomerType.PRIVATE -> true
        CustomerType.COMMERCIAL -> companyName != null
    }
    // The same rule applies to shipping, but only when a shipping address exists; no shipping
    // address at all counts as valid.
    val isShippingDataValid = if (shippingData != null) {
        val shippingCompanyName = shippingData.companyInfo?.name
        when(customerType) {
            CustomerType.PRIVATE -> true
            CustomerType.COMMERCIAL -> shippingCompanyName != null
        }
    } else { true }

    // errorState is handed to createContract, and its value is passed to the page as isSubmitting.
    val errorState = remember { mutableStateOf(false) }
    val loadingDialogState = rememberLoadingDialogState()
    // A non-null message shows AddContractScreenState over the page, and retry sets it back to
    // null, which hides it. observePaymentResult fills it through its error callback.
    val errorMessage = remember { mutableStateOf<String?>(null) }
    LoadingDialog(loadingDialogState, null)
    errorMessage.value?.let {
        AddContractScreenState(
            errorState = it,
            onRetryClick = { errorMessage.value = null })
    }

    val coroutineScope = rememberCoroutineScope()
    val launcher = createCustomTabLauncher()
    // This is keyed on the legal documents, so a fresh holder, already accepted, is created
    // whenever the provider's documents change.
    val termsData = remember(providerData.legalDocuments) {
        TermsStateHolder(legalDocuments = providerData.legalDocuments,
            accepted = true)
    }

    // Every remembered value is gathered into one callback so that each submit path sends the same
    // data. The token is null when no payment token is supplied.
    val submitContract: (String?) -> Unit = { paymentToken ->
        createContract(
            coroutineScope, errorState, contractCreationViewModel, providerData, pelraDorId, personalData,
            paymentData, cardOrderAmount, billingData, shippingData, customerType, termsData, addContractViewModel,
            launcher, loadingDialogState, navController, paymentToken
        )
    }
    observePaymentResult(backStackEntry, submitContract) { errorMessage.value = it }

    // Confirming the cancel dialog pops this destination off the back stack.
    val cancelDialog = rememberCancelDialog { navController.popBackStack() }
    // This throws IllegalStateException if the provider data or its name is null at this point.
    val providerName = checkNotNull(addContractViewModel.getProviderData()?.name)
    val savingErrorText = stringResource(R.string.firebase_error_saving)
    val onCloseClick = cancelDialog::show
    val tariffs = addContractViewModel.getTariffs()
    val state = uiState.value
    val legalDocuments = providerData.legalDocuments
    val isSubmitting = errorState.value
    val title = providerTitle(contractCreationViewModel.environment, providerName)
    val onRetryClick: () -> Unit = contractCreationViewModel::retry
    val onConfirmClick = { confirmContract(backStackEntry, paymentData, navController, providerData, submitContract) }
    val onEditPersonalDataClick = { navigateToPersonalData(navController, backStackEntry) }
    val onEditPaymentClick = { navigateToPaymentMethod(navController, backStackEntry, pelraDorId) }
    val onEditBillingClick = { navigateToBillingAddress(navController, backStackEntry) }
    val onEditShippingClick = { navigateToShippingAddress(navController, backStackEntry) }
    // Each edit callback navigates from this entry to one earlier step. The payment and card order
    // steps also need the offer id, and the card order step also needs the customer type.
    val onEditCardAmountClick = { navigateToCardOrder(navController, backStackEntry, pelraDorId, customerType) }

    // The arguments are positional, so their order must match AddContractPage's parameter list
    // exactly. The last argument is passed as null.
    AddContractPage(
        onCloseClick, onConfirmClick, tariffs, state, personalData, isShippingDataValid, isBillingAddressValid,
        onEditPersonalDataClick, paymentData, onEditPaymentClick, cardOrderAmount, billingData, onEditBillingClick,
        shippingData, legalDocuments, onEditShippingClick, onEditCardAmountClick, termsData, isSubmitting,
        title, onRetryClick, savingErrorText, null
    )
}

/**
 * Both inputs are checked with Play services Preconditions before being wrapped: a null listener
 * or an empty type string throws instead of producing a key.
 */
internal fun <T : Any> createListenerHolder(listener: T, listenerType: String): ListenerHolder.ListenerKey<T> {
    Preconditions.checkNotNull(listener, "Listener must not be null")
    Preconditions.checkNotEmpty(listenerType, "Listener type must not be empty")
    return ListenerHolder.ListenerKey(listener, listenerType)
}
