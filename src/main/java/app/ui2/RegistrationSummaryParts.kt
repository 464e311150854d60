package app.ui2

import android.net.Uri
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.account.RequestLauncher
import app.browser.CustomTabLauncher
import app.charging4.CreditCardSettings
import app.charging4.PaymentMethod
import app.config.BackendUrls
import app.createcontract.registration.BillingAddressInfo
import app.createcontract.registration.NavRouteEditAddress
import app.createcontract.registration.NavRouteOrderCards
import app.createcontract.registration.NavRoutePaymentMethodSelectionEdit
import app.createcontract.registration.NavRoutePersonalData
import app.createcontract.registration.PaymentData
import app.createcontract.registration.PersonalData
import app.createcontract.registration.ProviderData
import app.createcontract.registration.RegistrationStep
import app.createcontract.registration.RegistrationViewModel
import app.createcontract.registration.ShippingAddressInfo
import app.dialogs.rememberCancelRegistrationDialog
import app.onboarding.screens.ContractCreationViewModel
import app.onboarding.screens.TermsStateHolder
import app.onboarding.screens.ReloadSuspendLambda
import app.ui.ErrorState
import app.ui.components.ConfirmDialogState
import app.ui.components.DialogButton
import de.syletec.ladeapp.R
import de.syletec.ladeapp.model.AddressType
import de.syletec.ladeapp.model.CustomerType
import de.syletec.ladeapp.screens.creditcardform.CreditCardResponse
import de.syletec.ladeapp.screens.creditcardform.NavRouteCreditCardFormGraph
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pelrador.PelraDorRepository

/*
 * The summary step of the registration (NavRouteSummary, CheckoutNavigation.CheckoutRoute): what
 * it reads from ContractCreationViewModel, the contract request and its navigation; the screen is
 * the first commit's OnboardingSummaryScreen.
 */

/** The summary is shown: the registration's progress stands at its last step. */
fun ContractCreationViewModel.onStart(navController: NavController, registration: RegistrationViewModel) {
    registration.goToStep(RegistrationStep.entries.last())
}

/** The offer the contract is created from, as it loads. */
val ContractCreationViewModel.contractState get() = (offerDetailsRepo as PelraDorRepository).offerDetails

/** Loads the offer again after an error. */
fun ContractCreationViewModel.retry() {
    viewModelScope.launch { ReloadSuspendLambda(this@retry)(this) }
}

/** A message of the contract creation with an OK button; [onDismiss] closes it. */
@Composable
fun OnboardingMessage(message: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { DialogButton(stringResource(R.string.ok), onDismiss) },
        text = { Text(message) },
    )
}

/**
 * The contract request of the registration with the data of its steps; called with the credit
 * card data (null for other payment methods) it starts the creation ([RequestLauncher]).
 */
class ContractRequestLauncher(
    scope: CoroutineScope,
    showErrorDialog: MutableState<Boolean>,
    providerData: ProviderData?,
    termsState: TermsStateHolder,
    contractViewModel: ContractCreationViewModel,
    offerId: String?,
    personData: PersonalData?,
    paymentData: PaymentData?,
    cardAmount: Int?,
    billingInfo: BillingAddressInfo?,
    shippingInfo: ShippingAddressInfo?,
    customerType: CustomerType?,
    tabLauncher: CustomTabLauncher,
    errorState: ErrorState,
    navController: NavController,
) : (CreditCardSettings?) -> Unit {
    private val launcher = RequestLauncher(
        scope, showErrorDialog, providerData, termsState, contractViewModel, offerId, personData, paymentData,
        cardAmount, billingInfo, shippingInfo, customerType, tabLauncher, errorState, navController,
    )

    override fun invoke(creditCard: CreditCardSettings?) {
        launcher.invoke(creditCard)
    }
}

/**
 * Takes the credit card form's result out of [backStackEntry] as it comes back: complete card data
 * starts the contract request with it, anything else reports the form's error.
 */
@Composable
fun OnboardingNavigation(
    backStackEntry: NavBackStackEntry,
    launcher: (CreditCardSettings?) -> Unit,
    onError: (String?) -> Unit,
) {
    // The summary can stay composed under the form, so the result is followed, not read once.
    val result by remember(backStackEntry) {
        backStackEntry.savedStateHandle.getStateFlow<CreditCardResponse?>("credit_card_form_result", null)
    }.collectAsState()
    LaunchedEffect(result) {
        val response = result ?: return@LaunchedEffect
        // Cleared, not removed, so that the flow followed here also brings a later result.
        backStackEntry.savedStateHandle["credit_card_form_result"] = null
        val pseudoCardPan = response.pseudoCardPan
        val truncatedCardPan = response.truncatedCardPan
        val expireDate = response.cardExpireDate
        if (pseudoCardPan != null && truncatedCardPan != null && expireDate != null) {
            launcher(CreditCardSettings(pseudoCardPan, truncatedCardPan, expireDate))
        } else {
            onError(response.errorMessage)
        }
    }
}

/** The leave dialog of the summary. */
object SuccessToggle {
    /** Asks whether to cancel the registration; confirming runs [onToggled]. */
    @Composable
    fun rememberToggle(onToggled: () -> Unit): ConfirmDialogState = rememberCancelRegistrationDialog(onToggled)
}

/**
 * The page on the data processing of the payment provider for [providerId], on the app's backend
 * (the offer in [offerDetails] is paid through that provider).
 */
@Composable
fun formatRouteLabel(offerDetails: Any?, providerId: String): String =
    Uri.parse(BackendUrls.backendUrl(LocalContext.current)).buildUpon()
        .appendPath("ladeapp-api").appendPath("api").appendPath("v1").appendPath("redirect")
        .appendPath("data-processing").appendPath("payone")
        .appendQueryParameter("providerId", providerId)
        .build().toString()

private fun NavBackStackEntry.isStarted() = lifecycle.currentState >= Lifecycle.State.STARTED

/**
 * Confirm of the summary: paying by credit card opens the provider's credit card form first (its
 * result comes back to [backStackEntry]), any other method starts the contract request at once.
 */
fun NavController.on4Screen(
    backStackEntry: NavBackStackEntry,
    paymentData: PaymentData,
    providerData: ProviderData?,
    launcher: (CreditCardSettings?) -> Unit,
) {
    if (!backStackEntry.isStarted()) return
    if (paymentData.paymentMethod == PaymentMethod.CREDIT_CARD) {
        navigate(NavRouteCreditCardFormGraph(checkNotNull(providerData).bdewId))
    } else {
        launcher(null)
    }
}

/** Back to the personal data, to change them. */
fun NavController.editPersonalData(backStackEntry: NavBackStackEntry) {
    if (backStackEntry.isStarted()) navigate(NavRoutePersonalData(true))
}

/** Back to the billing or shipping address, to change it. */
fun NavController.editAddress(backStackEntry: NavBackStackEntry, type: AddressType) {
    if (backStackEntry.isStarted()) navigate(NavRouteEditAddress(type))
}

/** Back to the payment method of the offer, to change it. */
fun NavController.editPaymentMethod(backStackEntry: NavBackStackEntry, offerId: String) {
    if (backStackEntry.isStarted()) navigate(NavRoutePaymentMethodSelectionEdit(offerId))
}

/** Back to the number of charging cards, to change it. */
fun NavController.editCardCount(backStackEntry: NavBackStackEntry, offerId: String, customerType: CustomerType) {
    if (backStackEntry.isStarted()) navigate(NavRouteOrderCards(offerId, customerType, true))
}
