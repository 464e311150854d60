package app.ui3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.backpress.rememberCheckoutBackHandler
import app.binding.CheckoutCoroutineLauncher
import app.browser.rememberCustomTabLauncher
import app.charging.rememberSendState
import app.charging4.Address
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
import app.onboarding.screens.TermsStateHolder
import app.onboarding.screens.onTermsAcceptedChanged
import app.onboarding.screens.termsAccepted
import app.screen.ActionRow
import app.theme.LocalFormatters
import app.theme.ThemeUtils
import app.theme.background
import app.ui.components.AppScaffold
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.DialogButton
import app.ui.components.MaterialComponentsKt.PrimaryButton
import app.ui.components.NavigationIcon
import app.ui.components.TopBarOptions
import app.ui2.DialogHost
import app.ui2.OnboardingNavigation
import app.ui2.getPaymentLabelRes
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
    val termsData = remember(providerData.legalDocuments) { TermsStateHolder(providerData.legalDocuments, true) }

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
    val progress = viewModel.getTariffs()
    val background = ThemeUtils.colorLocal.current.background
    val formatters = LocalFormatters.current
    val onConfirm = { confirmContract(backStackEntry, paymentData, navController, providerData, submitContract) }
    AppScaffold(
        Modifier,
        background,
        newContractTopBar(progress, background, cancelDialog::show),
        bottomBar = {
            PrimaryButton(
                stringResource(R.string.summary_create_contract),
                Modifier.fillMaxWidth().padding(16.dp),
                onConfirm,
                enabled = isBillingAddressValid && isShippingAddressValid && termsData.termsAccepted.value && !isSubmitting.value,
                loading = isSubmitting.value,
            )
        },
    ) {
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            SummarySection(stringResource(R.string.personal_data_section_title)) {
                val contact = personalData.contactInfo
                ActionRow(
                    formatters.nameFormatter.formatFullName(contact.firstName, contact.lastName) + "\n" + personalData.email,
                    { if (backStackEntry.isStarted()) navController.navigate(NavRoutePersonalData(true)) },
                    isFirst = true,
                    isLast = true,
                )
            }
            SummarySection(stringResource(R.string.onboarding_payment_method)) {
                ActionRow(
                    stringResource(paymentData.paymentMethod.getPaymentLabelRes()),
                    { if (backStackEntry.isStarted()) navController.navigate(NavRouteAddContractPaymentMethodSelectionEdit(pelraDorId)) },
                    isFirst = true,
                    isLast = true,
                )
            }
            SummarySection(stringResource(R.string.card_count)) {
                ActionRow(
                    cardOrderAmount.toString(),
                    { if (backStackEntry.isStarted()) navController.navigate(NavRouteOrderCards(pelraDorId, customerType, true)) },
                    isFirst = true,
                    isLast = true,
                )
            }
            SummarySection(stringResource(R.string.onboarding_addresses)) {
                ActionRow(
                    stringResource(R.string.onboarding_billing_address) + "\n" + formatters.formatAddress(billingData.address),
                    { if (backStackEntry.isStarted()) navController.navigate(NavRouteEditAddress(AddressType.BILLING)) },
                    isFirst = true,
                )
                ActionRow(
                    stringResource(R.string.onboarding_shipping_address) + "\n" +
                        (shippingData?.address?.let { formatters.formatAddress(it) } ?: stringResource(R.string.copy_billing_shipping)),
                    { if (backStackEntry.isStarted()) navController.navigate(NavRouteEditAddress(AddressType.SHIPPING)) },
                    isLast = true,
                )
                if (!isBillingAddressValid || !isShippingAddressValid) {
                    StyledText(stringResource(R.string.onboarding_address_invalid), Modifier.padding(top = 8.dp), color = ThemeUtils.colorLocal.current.error.color)
                }
            }
            TermsConsentRow(termsData.termsAccepted.value, termsData::onTermsAcceptedChanged)
        }
    }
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

@Composable
private fun app.theme.LocalizedResources.formatAddress(address: Address): String =
    addressFormatter.formatFullAddress(address.streetName, address.houseNumber, address.zipCode, address.city)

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
