/*
 * Assembles the add-contract summary from state the earlier steps left behind, then creates the
 * contract. Choices kept in the graph-scoped view model's saved state are read once. The chosen
 * address ids, the loaded addresses and the profile are collected as flows, so the screen
 * recomposes after an edit step returns. Creation runs through submitContract, started from the
 * bottom button or by the credit card form's result; isSubmitting guards it and errorState reports
 * failures. Each summary row navigates to its step only while this entry is started.
 */
package app.ui3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.addcontract.AddContractViewModel as ContractSummaryViewModel
import app.backpress.rememberCheckoutBackHandler
import app.browser.rememberCustomTabLauncher
import app.charging.rememberSendState
import app.charging4.CreditCardSettings
import app.charging4.Profile
import app.charging4.UserAddress
import app.createcontract.registration.NavRouteEditAddress
import app.createcontract.registration.NavRouteOrderCards
import app.createcontract.registration.PaymentData
import app.error2.OperationType
import app.onboarding.screens.TermsSection
import app.onboarding.screens.rememberTermsState
import app.onboarding.screens.canContinue
import app.screen.ActionRow
import app.theme.LocalFormatters
import app.theme.ThemeUtils
import app.theme.background
import app.ui.components.AppScaffold
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.DialogButton
import app.ui.components.MaterialComponentsKt.PrimaryButton
import app.ui2.DialogHost
import app.ui2.OnboardingNavigation
import app.ui2.formatRouteLabel
import app.ui2.getPaymentLabelRes
import createcontract.addcontract.nav.AddContractStep
import createcontract.addcontract.nav.AddContractViewModel
import createcontract.addcontract.nav.NavRouteAddContractPaymentMethodSelectionEdit
import de.syletec.ladeapp.R
import de.syletec.ladeapp.model.AddressType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import work.result.ScreenState
import work.result.Success

/**
 * The summary of a contract added by a customer of the provider (AddContractSummaryRoute): the
 * payment method, number of cards and the stored billing and shipping addresses the earlier steps
 * chose (each with a way back to its step), the terms to accept, and the contract creation for the
 * customer. Paying by credit card first opens the credit card form, whose result comes back in
 * this entry's saved state; the payment provider's page then opens in a Custom Tab.
 */
@Composable
fun PaymentContractScreen(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    navGraphBackStackEntry: NavBackStackEntry,
    navViewModel: AddContractViewModel = hiltViewModel(navGraphBackStackEntry),
    viewModel: ContractSummaryViewModel = hiltViewModel(),
) {
    // Runs on every start, including each return from an edit step, so the shared view model
    // records SUMMARY as its current step again.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        navViewModel.goToStep(AddContractStep.SUMMARY)
    }
    // The earlier steps' choices live in this graph-scoped handle under fixed string keys, and
    // those keys must match what the steps wrote.
    val handle = navViewModel.savedStateHandle
    // A step that stored nothing means the flow was entered out of order.
    val paymentData = remember { checkNotNull(handle.get<PaymentData>("add_contract_payment_method")) { "payment data must exist by now" } }
    // Like the other values here, this is read once by a key-less remember, so a later change in
    // the handle is not picked up while the screen stays composed; a missing value throws
    // IllegalStateException.
    val cardCount = remember { checkNotNull(handle.get<Int>("add_contract_card_order_amount")) { "ordered card count must exist by now" } }
    // The offer id feeds contract creation and the payment-method and card-count edit routes.
    val pelraDorId = remember { checkNotNull(handle.get<String>("add_contract_contract_offer_id")) { "contract offer id must exist by now" } }
    // The provider's id selects the customer entry and is sent with the contract, and its legal
    // documents drive the terms section.
    val providerData = remember { checkNotNull(navViewModel.getProviderData()) { "Provider cannot be null" } }

    // Collected as state so that an address saved by the edit step changes the summary and the
    // button's enabled state.
    val billingAddressId by navViewModel.billingAddressId.collectAsState()
    val shippingAddressId by navViewModel.shippingAddressId.collectAsState()
    val addressesState by viewModel.billingAddress.collectAsState()
    val profileState by viewModel.userRepo.profile.collectAsState()
    // Only a Success state yields a list; loading or error leaves addresses null, so both address
    // lookups give null.
    @Suppress("UNCHECKED_CAST")
    val addresses = ((addressesState as? ScreenState<*>) as? Success<*>)?.value as List<UserAddress>?
    val profile = (profileState as? Success<*>)?.value as Profile?
    // The customer entry the user has with the chosen provider
    val customer = profile?.customers?.find { it.provider.id.value == providerData.id }
    // If no loaded address carries the chosen id, the billing row shows only its label and the
    // create button stays disabled.
    val billingAddress = addresses?.find { it.id == billingAddressId }
    // A null shipping address is not an error: the row shows the copy-billing text, and a null id
    // is sent on creation.
    val shippingAddress = addresses?.find { it.id == shippingAddressId }
    val termsState = rememberTermsState(providerData.legalDocuments, false)

    // Disables the button while a request runs, so a second tap cannot start another creation.
    val isSubmitting = remember { mutableStateOf(false) }
    // Set only by the credit card form's result callback; while it is non-null an AlertDialog
    // shows it.
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val savingErrorText = stringResource(R.string.firebase_error_saving)
    // Creation failures from submitContract are reported through this state, which DialogHost
    // displays.
    val errorState = rememberSendState(OperationType.SEND)
    DialogHost(errorState)
    val coroutineScope = rememberCoroutineScope()
    val launcher = rememberCustomTabLauncher()
    // The card settings are null when the card form is skipped. If the profile, the customer entry
    // or the billing id is still missing, the lambda does nothing.
    val submitContract: (CreditCardSettings?) -> Unit = { creditCard ->
        val billingId = billingAddressId
        if (profile != null && customer != null && billingId != null) {
            // Uses the composition's scope, so leaving the screen cancels a running request.
            coroutineScope.launch {
                isSubmitting.value = true
                try {
                    val response = viewModel.startContractCreation(
                        providerData.id, profile.firstName, profile.lastName, pelraDorId, paymentData, cardCount,
                        billingId, shippingAddressId, creditCard, customer.id,
                    )
                    // Marked before the Custom Tab opens, right after the server accepted the
                    // creation.
                    viewModel.contractCreationRequestSuccessful = true
                    launcher.openUrl(response.redirectUrl)
                } catch (e: CancellationException) {
                    // Rethrown so that cancellation on leaving the screen is not shown as an error
                    // dialog.
                    throw e
                } catch (e: Throwable) {
                    // Any other failure, from the request or from opening the URL, goes to the
                    // error dialog.
                    errorState.showError(e)
                } finally {
                    // Reset on every outcome, cancellation included, so the button becomes usable
                    // again.
                    isSubmitting.value = false
                }
            }
        }
    }
    // The credit card form leaves its result in this entry; it is taken once.
    OnboardingNavigation(backStackEntry, submitContract) { errorMessage.value = it ?: savingErrorText }
    // Both dismissing and OK clear the message, which closes the dialog.
    errorMessage.value?.let { message ->
        AlertDialog(
            onDismissRequest = { errorMessage.value = null },
            confirmButton = { DialogButton(stringResource(R.string.ok), { errorMessage.value = null }) },
            text = { Text(message) },
        )
    }

    // System back and the top bar's close action both open this dialog; confirming pops this
    // entry.
    val cancelDialog = rememberCheckoutBackHandler { navController.popBackStack() }
    BackHandler(onBack = cancelDialog::show)
    val progress = navViewModel.getTariffs()
    val background = ThemeUtils.colorLocal.current.background
    val formatters = LocalFormatters.current
    // Hands submitContract to confirmContract, the same lambda the card form's result reaches
    // through OnboardingNavigation.
    val onConfirm = { confirmContract(backStackEntry, paymentData, navController, providerData, submitContract) }
    // The create button needs a customer entry, a resolved billing address, terms that allow
    // continuing, and no request in flight.
    AppScaffold(
        Modifier,
        background,
        newContractTopBar(progress, background, cancelDialog::show),
        bottomBar = {
            PrimaryButton(
                stringResource(R.string.summary_create_contract),
                Modifier.fillMaxWidth().padding(16.dp),
                onConfirm,
                enabled = customer != null && billingAddress != null && termsState.canContinue && !isSubmitting.value,
                loading = isSubmitting.value,
            )
        },
    ) {
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            SummarySection(stringResource(R.string.onboarding_payment_method)) {
                // The guard drops taps while this entry is not started, for example during a
                // transition away, so no second route is pushed.
                ActionRow(
                    stringResource(paymentData.paymentMethod.getPaymentLabelRes()),
                    { if (backStackEntry.isStarted()) navController.navigate(NavRouteAddContractPaymentMethodSelectionEdit(pelraDorId)) },
                    isFirst = true,
                    isLast = true,
                )
            }
            SummarySection(stringResource(R.string.card_count)) {
                // The customer type is null until the profile has loaded.
                ActionRow(
                    cardCount.toString(),
                    { if (backStackEntry.isStarted()) navController.navigate(NavRouteOrderCards(pelraDorId, customer?.type, true)) },
                    isFirst = true,
                    isLast = true,
                )
            }
            SummarySection(stringResource(R.string.onboarding_addresses)) {
                // While the billing address is unresolved, the row shows only the label and an
                // empty second line.
                ActionRow(
                    stringResource(R.string.onboarding_billing_address) + "\n" + (billingAddress?.let { formatters.formatAddress(it) } ?: ""),
                    { if (backStackEntry.isStarted()) navController.navigate(NavRouteEditAddress(AddressType.BILLING)) },
                    isFirst = true,
                )
                // Without a chosen shipping address, the row says that the billing address is
                // used.
                ActionRow(
                    stringResource(R.string.onboarding_shipping_address) + "\n" +
                        (shippingAddress?.let { formatters.formatAddress(it) } ?: stringResource(R.string.copy_billing_shipping)),
                    { if (backStackEntry.isStarted()) navController.navigate(NavRouteEditAddress(AddressType.SHIPPING)) },
                    isLast = true,
                )
            }
            // The first commit's terms section for the documents' state and the data processing page.
            TermsSection(termsState, formatRouteLabel(null, providerData.id))
        }
    }
}

/**
 * Formats an address through the receiver's addressFormatter, so the format follows the current
 * LocalFormatters.
 */
@Composable
private fun app.theme.LocalizedResources.formatAddress(address: UserAddress): String =
    with(address.address) { addressFormatter.formatFullAddress(streetName, houseNumber, zipCode, city) }
