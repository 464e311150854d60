package app.ui3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.backpress.rememberCheckoutBackHandler
import app.binding.CheckoutCoroutineLauncher
import app.browser.rememberCustomTabLauncher
import app.charging.rememberSendState
import app.charging4.CreditCardSettings
import app.charging4.PaymentMethod
import app.createcontract.registration.BillingAddressInfo
import app.createcontract.registration.NavRouteEditAddress
import app.createcontract.registration.NavRouteOrderCards
import app.createcontract.registration.OnboardingProgress
import app.createcontract.registration.NavRoutePersonalData
import app.createcontract.registration.PaymentData
import app.createcontract.registration.PersonalData
import app.createcontract.registration.ProviderData
import app.createcontract.registration.ShippingAddressInfo
import app.error2.OperationType
import app.onboarding.screens.ContractCreationViewModel
import app.onboarding.screens.OnboardingSummaryScreen
import app.onboarding.screens.rememberTermsState
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.DialogButton
import app.ui.components.NavigationIcon
import app.ui.components.TopBarOptions
import app.ui2.DialogHost
import app.ui2.OnboardingNavigation
import app.ui2.contractState
import app.ui2.formatRouteLabel
import app.ui2.retry
import createcontract.addcontract.nav.AddContractStep
import createcontract.addcontract.nav.AddContractViewModel
import createcontract.addcontract.nav.NavRouteAddContractPaymentMethodSelectionEdit
import de.syletec.ladeapp.R
import de.syletec.ladeapp.model.AddressType
import de.syletec.ladeapp.model.CustomerType
import de.syletec.ladeapp.screens.creditcardform.NavRouteCreditCardFormGraph

/**
 * The summary of a contract added by a user who is not yet a customer of the provider
 * (NewCustomerSummaryRoute): the data the earlier steps stored in [viewModel] (personal data,
 * payment method, number of cards, billing and shipping address, each with a way back to its
 * step), the terms to accept, and the contract creation. Paying by credit card first opens the
 * credit card form, whose result comes back in this entry's saved state; the payment provider's
 * page then opens in a Custom Tab.
 */
@Composable
fun AddContractScreen(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
    navGraphBackStackEntry: NavBackStackEntry,
    viewModel: AddContractViewModel = hiltViewModel(navGraphBackStackEntry),
    contractCreationViewModel: ContractCreationViewModel = hiltViewModel(),
) {
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        viewModel.goToStep(AddContractStep.SUMMARY)
    }
    val handle = viewModel.savedStateHandle
    // The optional shipping address is read on every recomposition, the required data once; a
    // step that stored nothing means the flow was entered out of order.
    val shippingData = handle.get<ShippingAddressInfo>("add_contract_shipping_address")
    val personalData = remember { checkNotNull(handle.get<PersonalData>("add_contract_personal_data")) { "Personal data must not be null" } }
    val paymentData = remember { checkNotNull(handle.get<PaymentData>("add_contract_payment_method")) { "Payment data must not be null" } }
    val cardOrderAmount = remember { checkNotNull(handle.get<Int>("add_contract_card_order_amount")) { "Ordered card count must not be null" } }
    val billingData = remember { checkNotNull(handle.get<BillingAddressInfo>("add_contract_billing_address")) { "Billing address must not be null" } }
    val pelraDorId = remember { checkNotNull(handle.get<String>("add_contract_contract_offer_id")) { "Contract offer id must not be null" } }
    val customerType = remember { checkNotNull(handle.get<CustomerType>("customer_type")) { "Customer type must not be null" } }
    val providerData = remember { checkNotNull(viewModel.getProviderData()) { "Provider data must not be null" } }

    // Business customers need a company name on each address; private customers always pass.
    val isBillingAddressValid = customerType != CustomerType.COMMERCIAL || billingData.companyInfo?.name != null
    val isShippingAddressValid = shippingData == null || customerType != CustomerType.COMMERCIAL || shippingData.companyInfo?.name != null
    val termsData = rememberTermsState(providerData.legalDocuments, true)

    val isSubmitting = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val savingErrorText = stringResource(R.string.firebase_error_saving)
    val errorState = rememberSendState(OperationType.SEND)
    DialogHost(errorState)
    val coroutineScope = rememberCoroutineScope()
    val launcher = rememberCustomTabLauncher()
    // SubmitContractCoroutine creates the contract: after it the cached token is dropped and the
    // profile synced (the new customer); payment and contract errors leave the summary.
    val submitContract: (CreditCardSettings?) -> Unit = {
        CheckoutCoroutineLauncher(
            coroutineScope, isSubmitting, contractCreationViewModel, providerData, pelraDorId, personalData, paymentData,
            cardOrderAmount, billingData, shippingData, customerType, termsData, viewModel, launcher, errorState, navController,
        ).invoke(it)
    }
    // The credit card form leaves its result in this entry; it is taken as it comes back.
    OnboardingNavigation(backStackEntry, submitContract) { errorMessage.value = it ?: savingErrorText }
    errorMessage.value?.let { message ->
        AlertDialog(
            onDismissRequest = { errorMessage.value = null },
            confirmButton = { DialogButton(stringResource(R.string.ok), { errorMessage.value = null }) },
            text = { Text(message) },
        )
    }

    val cancelDialog = rememberCheckoutBackHandler { navController.popBackStack() }
    BackHandler(onBack = cancelDialog::show)
    val uiState by contractCreationViewModel.contractState.collectAsStateWithLifecycle()
    val onConfirm = { confirmContract(backStackEntry, paymentData, navController, providerData, submitContract) }
    // The summary page, as the registration's summary shows it.
    OnboardingSummaryScreen(
        cancelDialog::show, onConfirm, viewModel.getTariffs(), uiState, personalData, isShippingAddressValid, isBillingAddressValid,
        { if (backStackEntry.isStarted()) navController.navigate(NavRoutePersonalData(true)) },
        paymentData,
        { if (backStackEntry.isStarted()) navController.navigate(NavRouteAddContractPaymentMethodSelectionEdit(pelraDorId)) },
        cardOrderAmount, billingData,
        { if (backStackEntry.isStarted()) navController.navigate(NavRouteEditAddress(AddressType.BILLING)) },
        shippingData, providerData.legalDocuments,
        { if (backStackEntry.isStarted()) navController.navigate(NavRouteEditAddress(AddressType.SHIPPING)) },
        { if (backStackEntry.isStarted()) navController.navigate(NavRouteOrderCards(pelraDorId, customerType, true)) },
        termsData, isSubmitting.value, formatRouteLabel(contractCreationViewModel.offerDetails, providerData.id),
        contractCreationViewModel::retry, savingErrorText,
    )
}

/** The top bar of a new-contract step: title, step counter and a close button. */
@Composable
internal fun newContractTopBar(progress: OnboardingProgress, background: Color, onClose: () -> Unit) = TopBarOptions(
    stringResource(R.string.new_contract_title),
    background,
    headline = stringResource(R.string.step_of, progress.index, progress.max),
    navigationIcon = NavigationIcon.Close,
    onNavigateUp = onClose,
)

/** A titled part of the summary. */
/** The consent to the terms and the privacy policy: a checkbox ([checked], a click to [onCheckedChange]) and its text. */
@Composable
internal fun TermsConsentRow(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(Modifier.padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked, onCheckedChange)
        StyledText(
            stringResource(
                R.string.terms_accept_text,
                stringResource(R.string.legal_terms_and_conditions),
                stringResource(R.string.legal_privacy_policy),
            ),
        )
    }
}

@Composable
internal fun SummarySection(title: String, content: @Composable () -> Unit) {
    StyledText(title, Modifier.padding(top = 16.dp, bottom = 8.dp))
    content()
}

internal fun NavBackStackEntry.isStarted() = lifecycle.currentState >= Lifecycle.State.STARTED

/**
 * Confirm of the summary: paying by credit card opens the credit card form of the provider first
 * (its result comes back to [backStackEntry]), any other method creates the contract at once.
 * Only while the entry is started.
 */
internal fun confirmContract(
    backStackEntry: NavBackStackEntry,
    paymentData: PaymentData,
    navController: NavController,
    providerData: ProviderData,
    submitContract: (CreditCardSettings?) -> Unit,
) {
    if (!backStackEntry.isStarted()) return
    if (paymentData.paymentMethod == PaymentMethod.CREDIT_CARD) {
        navController.navigate(NavRouteCreditCardFormGraph(providerData.bdewId))
    } else {
        submitContract(null)
    }
}
