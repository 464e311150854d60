/*
 * Builds the checkout summary step of contract onboarding and holds two string helpers for
 * null-reference messages. CheckoutRoute reads the registration answers from the shared
 * registration view model's saved state, derives the company-name flags, and passes everything to
 * OnboardingSummaryScreen along with edit callbacks that navigate back into the form. Contract
 * requests go through a remembered ContractRequestLauncher. Its problems surface through the
 * shared dialog flag or through the message slot that OnboardingNavigation fills. lenientFormat
 * turns its arguments into strings through lenientToString, which catches any Exception thrown by
 * toString.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui2.ContractRequestLauncher
import de.syletec.ladeapp.model.AddressType
import app.browser.rememberCustomTabLauncher
import app.createcontract.registration.BillingAddressInfo
import app.createcontract.registration.PaymentData
import app.createcontract.registration.PersonalData
import app.createcontract.registration.ProviderData
import app.createcontract.registration.RegistrationViewModel
import app.createcontract.registration.ShippingAddressInfo
import app.onboarding.screens.ContractCreationViewModel
import app.ui2.OnboardingMessage
import app.ui2.OnboardingNavigation
import app.onboarding.screens.OnboardingSummaryScreen
import app.onboarding.screens.rememberTermsState
import app.ui2.formatRouteLabel
import app.ui.FetchStateView
import app.ui2.SuccessToggle as PagerSurface
import app.ui.rememberErrorState
import de.syletec.ladeapp.R
import de.syletec.ladeapp.model.CustomerType
import java.util.logging.Level
import java.util.logging.Logger

object CheckoutNavigation {
    /**
     * The registration view model is scoped to the nav graph entry, so every step in that graph
     * reads the same saved state. The contract view model defaults to the current composition's
     * owner.
     */
    @Composable
    fun CheckoutRoute(navController: NavController, backStackEntry: NavBackStackEntry, navGraphBackStackEntry: NavBackStackEntry, registrationViewModel: RegistrationViewModel = hiltViewModel(navGraphBackStackEntry), contractViewModel: ContractCreationViewModel = hiltViewModel()) {
        // Runs on every ON_START, not only the first entry, so coming back from another screen or
        // from the background calls onStart again.
        LifecycleEventEffect(
            event = Lifecycle.Event.ON_START,
            onEvent = {
                contractViewModel.onStart(navController, registrationViewModel)
            }
        )
        val uiState by contractViewModel.contractState.collectAsStateWithLifecycle()
        // The answers are read again from the saved state on each recomposition, and nothing here
        // caches them.
        val savedState = registrationViewModel.savedStateHandle
        val personalData = savedState.get<PersonalData>(
            "personal_data"
        )
        val paymentData = savedState.get<PaymentData>(
            "payment_method"
        )
        val cardAmount = savedState.get<Int>(
            "card_order_amount"
        )
        val billingInfo = savedState.get<BillingAddressInfo>(
            "billing_address"
        )
        val shippingInfo = savedState.get<ShippingAddressInfo>(
            "shipping_address"
        )
        val offerId = savedState.get<String>(
            "contract_offer_id"
        )
        val customerType = savedState.get<CustomerType>(
            "customer_type"
        )
        val providerData = savedState.get<ProviderData>(
            "provider_data"
        )
        // Provider data is the first required value checked, so a missing entry throws
        // IllegalStateException during composition before any other key is validated.
        val legalDocuments = (
            providerData
            ?: error("Required value was null.")
        ).legalDocuments
        // Earlier steps must have set each of these keys, and a missing one ends composition with
        // the same message. The shipping address is the only answer allowed to be absent.
        val pd = personalData ?: error("Required value was null.")
        val pay = paymentData ?: error("Required value was null.")
        val amount = cardAmount ?: error("Required value was null.")
        val billing = billingInfo ?: error("Required value was null.")
        val ct = customerType ?: error("Required value was null.")
        val offer = offerId ?: error("Required value was null.")
        // True unless a commercial customer's billing address lacks a company name. For example,
        // COMMERCIAL with companyInfo null gives false, and PRIVATE always gives true.
        val hasCompanyName = when (ct) {
            CustomerType.COMMERCIAL ->
                billing.companyInfo?.name != null

            CustomerType.PRIVATE ->
                true
        }
        // No separate shipping address counts as complete. Otherwise the commercial rule applies
        // to the shipping company name.
        val hasShippingCompany = when {
            shippingInfo == null ->
                true

            else -> when (ct) {
                CustomerType.COMMERCIAL ->
                    shippingInfo.companyInfo?.name != null

                CustomerType.PRIVATE ->
                    true
            }
        }
        // The launcher receives the state object itself, while the summary screen receives only
        // its current value.
        val showErrorDialog = remember {
            mutableStateOf(
                false
            )
        }
        val errorState = rememberErrorState()
        // Holds one message at a time: a new one replaces the old, and dismissing the message
        // resets it to null, which hides it.
        val errorMessage = remember {
            mutableStateOf<String?>(
                null
            )
        }
        FetchStateView(errorState, null)
        val visibleMessage = errorMessage.value
        when {
            visibleMessage != null -> {
                OnboardingMessage(
                    visibleMessage,
                    { errorMessage.value = null }
                )
            }
        }
        // Work started through this scope is cancelled when the route leaves composition.
        val scope = rememberCoroutineScope()
        val tabLauncher = rememberCustomTabLauncher()
        // A change to the legal documents builds a new holder, which discards any terms choices
        // held by the old one; the choices stay while the credit card form is on top.
        val termsState = rememberTermsState(legalDocuments, true)
        // Rebuilt whenever a key changes, so the launcher holds the latest answers.
        // showErrorDialog is not a key because its remembered state object never changes.
        val requestLauncher = remember(scope, providerData, termsState, contractViewModel, offer, personalData, paymentData, cardAmount, billingInfo, shippingInfo, customerType, tabLauncher, errorState, navController) {
            ContractRequestLauncher(scope = scope, showErrorDialog = showErrorDialog, providerData = (providerData), termsState = (termsState), contractViewModel = (contractViewModel), offerId = (offer), personData = (personalData), paymentData = (paymentData), cardAmount = (cardAmount), billingInfo = (billingInfo), shippingInfo = (shippingInfo), customerType = (customerType), tabLauncher = (tabLauncher), errorState = (errorState), navController = (navController))
        }
        // Any string passed to this callback lands in errorMessage, which drives the message shown
        // above.
        OnboardingNavigation(backStackEntry, requestLauncher, {
            errorMessage.value = it
        })
        // The toggle's callback leaves the checkout by navigating up one entry.
        val successToggle = PagerSurface.rememberToggle(
            onToggled = {
                navController.navigateUp()
            }
        )
        // Read again for the route label, and a missing provider throws here as well.
        val providerDataForConfirmation =
            savedState.get<ProviderData>(
                "provider_data"
            )
        val routeLabel = formatRouteLabel(
            contractViewModel.offerDetails,
            providerDataForConfirmation?.id
                ?: error("Required value was null.")
        )
        val deviceLabel = stringResource(
            R.string.confirmation_device
        )
        // Keyed on the toggle, so the summary screen gets the same function reference across
        // recompositions.
        val confirmPayment = remember(successToggle) {
            successToggle::show
        }
        val onboardingProgress =
            registrationViewModel.uiState
        // Each edit callback passes backStackEntry plus only the data that editor takes: the offer
        // id for payment, the address type for each address editor, and the offer with the
        // customer type for the card count.
        OnboardingSummaryScreen(
            confirmPayment,
            {
                navController.on4Screen(backStackEntry, pay, providerData, requestLauncher)
            },
            onboardingProgress,
            uiState,
            pd,
            hasShippingCompany,
            hasCompanyName,
            {
                navController.editPersonalData(backStackEntry)
            },
            pay,
            {
                navController.editPaymentMethod(backStackEntry, offer)
            },
            amount,
            billing,
            {
                navController.editAddress(backStackEntry, AddressType.BILLING)
            },
            shippingInfo,
            legalDocuments,
            {
                navController.editAddress(backStackEntry, AddressType.SHIPPING)
            },
            {
                navController.editCardCount(backStackEntry, offer, ct)
            },
            termsState,
            showErrorDialog.value,
            routeLabel,
            contractViewModel::retry,
            deviceLabel,
        )
    }

    /**
     * The template has no %s, so the placeholder loop never runs and every argument goes into a
     * bracketed list after it. For example, lenientFormat(3, null) gives "expected a non-null
     * reference [3, null]", and no arguments give the bare template.
     */
    fun lenientFormat(vararg args: Any?): String {
        @Suppress("UNCHECKED_CAST")
        val args = args as Array<Any?>
        val template = "expected a non-null reference"
        var i = 0
        while (i < args.size) {
            // Every argument becomes a string before any appending, so a throwing toString is
            // handled once here.
            args[i] = lenientToString(args[i])
            ++i
        }
        // The capacity allows 16 characters per argument, and the builder grows if that is too
        // small.
        val builder = StringBuilder(
            template.length + (args.size * 16)
        )
        var templateStart = 0
        i = 0
        var placeholderStart = template.indexOf(
            "%s"
        )
        while (placeholderStart != -1 && i < args.size) {
            builder.append(
                template,
                templateStart,
                placeholderStart
            )
            builder.append(
                args[i++]
            )
            templateStart =
                placeholderStart + 2
            placeholderStart = template.indexOf(
                "%s",
                templateStart
            )
        }
        builder.append(
            template,
            templateStart,
            template.length
        )
        // Arguments left over after the placeholders are listed in brackets, separated by commas.
        if (i < args.size) {
            builder.append(
                " ["
            )
            builder.append(
                args[i++]
            )
            while (i < args.size) {
                builder.append(
                    ", "
                )
                builder.append(
                    args[i++]
                )
            }
            builder.append(
                ']'
            )
        }
        return builder.toString()
    }

    /**
     * An Exception from toString is logged as a warning and replaced by a marker made from the
     * class name and identity hash, for example "<Foo@1b6d3586 threw
     * java.lang.IllegalStateException>". Errors are not caught.
     */
    private fun lenientToString(value: Any?): String {
        if (value == null) {
            return "null"
        }
        return try {
            value.toString()
        } catch (e: Exception) {
            val objectToString = value.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(value))
            Logger.getLogger("com.google.common.base.Strings")
                .logp(
                    Level.WARNING,
                    "com.google.common.base.Strings",
                    "lenientToString",
                    "Exception during lenientFormat for " + objectToString,
                    e
                )
            "<" + objectToString + " threw " + e.javaClass.name + ">"
        }
    }
}
