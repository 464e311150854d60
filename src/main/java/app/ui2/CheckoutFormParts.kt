// LayoutNode's semantics configuration is internal to Compose UI.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.address.FormScaffold
import app.charging4.Address
import app.charging4.CompanyInfo
import app.charging4.Country
import app.charging4.PelraDor
import app.charging4.Salutation
import app.checkout.AppContinueButton
import app.checkout.FormDropDown
import app.checkout.TextValueField
import app.checkout.checkoutTopBar
import app.createcontract.registration.ShippingAddressInfo
import app.createcontract.registration.NavRoutePaymentMethodSelection
import app.createcontract.registration.ContactInfo
import app.createcontract.registration.NavRouteOrderCards
import app.createcontract.registration.OnboardingProgress
import app.createcontract.registration.RegistrationStep
import app.createcontract.registration.RegistrationViewModel
import app.payment2.CountSection
import app.syletec.preview.CheckoutViewModel
import app.syletec.preview.OfferRefreshLambda
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.background
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.DropdownInput
import app.ui.components.FormInput
import app.ui.components.NavigationIcon
import app.ui.components.ValidationState
import app.ui.components.ErrorStateWithDefaults
import de.syletec.ladeapp.R
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.WeakHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import work.result.ErrorWithValue
import work.result.Loading
import work.result.ScreenState

/*
 * The order-cards step of the registration (NavRouteOrderCards): what its screen
 * (CheckoutDestination) reads from CheckoutViewModel beyond the fields, and the form itself.
 */

/** Key of the number of ordered charging cards in the registration's saved state. */
internal const val CARD_COUNT_KEY = "card_order_amount"

/** A form field without a check. */
fun <T> FormInput(value: () -> T, onValueChange: (T) -> Unit): FormInput<T> =
    app.ui.components.FormInput(value, onValueChange)

/** The semantics configuration of the node, under the name of older Compose versions. */
internal val LayoutNode.collapsedSemantics: SemanticsConfiguration? get() = semanticsConfiguration

/**
 * The step is shown: the registration's progress moves to the charging cards; changed from the
 * summary, the number of cards chosen before is taken over once (ActionLambda kind 25).
 */
fun CheckoutViewModel.onStart(registration: RegistrationViewModel) {
    app.dispatch.ActionLambda(25, this, registration).invoke()
}

private val cardCountErrors = WeakHashMap<CheckoutViewModel, WeakReference<StateFlow<String?>>>()
private val submitStates = WeakHashMap<CheckoutViewModel, WeakReference<Flow<Boolean>>>()

/** The most cards the offer allows ([CountSection]'s maximum), once the offer has loaded. */
private val Any?.maxCountOfCards: Int? get() = ((this as? ScreenState<*>)?.value as? PelraDor)?.maxCountOfCards

/** At least one card, as a whole number, and no more than the offer allows. */
private fun CheckoutViewModel.isCardCountValid(count: Int?): Boolean =
    count != null && count >= 1 && count <= (offerFlow.value.maxCountOfCards ?: count)

/** The error of the card count ([isCardCountValid]). One flow per view model. */
val CheckoutViewModel.cardCountError: StateFlow<String?>
    get() = synchronized(cardCountErrors) {
        cardCountErrors[this]?.get() ?: snapshotFlow { cardCount.value }
            .map { if (isCardCountValid(it)) null else "invalid" }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
            .also { cardCountErrors[this] = WeakReference(it) }
    }

private fun ValidationState.error(): String? = if (this == ValidationState.Valid) null else "invalid"

private fun Any?.validationError(): String? = if (this is ValidationState) error() else if (this == null) null else "invalid"

fun CheckoutViewModel.validateCompanyName(): String? = companyValidation.value.validationError()
fun CheckoutViewModel.validateFirstName(): String? = firstNameValidation.value.validationError()
fun CheckoutViewModel.validateLastName(): String? = lastNameValidation.value.validationError()
fun CheckoutViewModel.validateHouseNumber(): String? = houseNumberValidation.value.validationError()
fun CheckoutViewModel.validateStreet(): String? = streetValidation.value.validationError()
fun CheckoutViewModel.validateZipCode(): String? = zipCodeValidation.value.validationError()
fun CheckoutViewModel.validateCity(): String? = cityValidation.value.validationError()

/** Whether the step is complete: a valid card count and, for a separate shipping address, a valid address. */
private fun CheckoutViewModel.isComplete(): Boolean {
    if (!isCardCountValid(cardCount.value)) return false
    if (isBillingAddressSameAsShippingAddressInput) return true
    return listOf(
        validateCompanyName().takeIf { isCommercial }, validateFirstName(), validateLastName(), validateHouseNumber(),
        validateStreet(), validateZipCode(), validateCity(),
    ).all { it == null } && salutation != null
}

/** Whether the step may be sent, as it changes. One flow per view model. */
val CheckoutViewModel.submitEnabled: Flow<Boolean>
    get() = synchronized(submitStates) {
        submitStates[this]?.get() ?: snapshotFlow { isComplete() }.also { submitStates[this] = WeakReference(it) }
    }

/**
 * Sends the step (the screen names it after its button's place): the number of cards and the
 * shipping address (none when the cards go to the billing address) into the registration, then on
 * to the payment method; when changed from the summary, back to it.
 */
fun CheckoutViewModel.onClickBack(
    backStackEntry: NavBackStackEntry,
    registration: RegistrationViewModel,
    navController: NavController,
) {
    if (!isComplete()) return
    val handle = registration.savedStateHandle
    handle[CARD_COUNT_KEY] = cardCount.value
    registration.setShippingAddress(
        if (isBillingAddressSameAsShippingAddressInput) null else ShippingAddressInfo(
            ContactInfo(salutation ?: Salutation.MX, firstName.text.trim(), lastName.text.trim(), null),
            CompanyInfo(companyName.text.trim(), vatId.text.trim().ifBlank { null }).takeIf { isCommercial },
            Address(street.text.trim(), houseNumber.text.trim(), city.text.trim(), zipCode.text.trim(), country),
        ),
    )
    if (isRegistered) {
        navController.popBackStack()
    } else {
        val offerId = handle.get<String>("contract_offer_id") ?: backStackEntry.toRoute<NavRouteOrderCards>().pelraDorId
        navController.navigate(NavRoutePaymentMethodSelection(offerId))
    }
}

/** Loads the offer again after an error. */
fun CheckoutViewModel.onRetry() {
    viewModelScope.launch { OfferRefreshLambda(this@onRetry)(this) }
}

/**
 * The order-cards form: the number of charging cards and whether they go to the billing address
 * ([CountSection], its maximum the offer's) and, if not, the shipping address (company and VAT ID
 * for business customers). While the offer loads a progress shows; a failed load offers a retry.
 * The continue button is enabled by [enabled].
 */
@Composable
fun RetryScreen(
    isRegistered: Boolean,
    title: String,
    onUpButtonPressed: () -> Unit,
    onClickBack: () -> Unit,
    uiState: OnboardingProgress,
    cardCount: FormInput<TextFieldValue>,
    isBillingAddressSameAsShippingAddress: FormInput<Boolean>,
    offer: Any?,
    isCommercial: Boolean,
    companyName: FormInput<TextFieldValue>,
    vatId: FormInput<TextFieldValue>,
    salutation: DropdownInput,
    firstName: FormInput<TextFieldValue>,
    lastName: FormInput<TextFieldValue>,
    houseNumber: FormInput<TextFieldValue>,
    street: FormInput<TextFieldValue>,
    zipCode: FormInput<TextFieldValue>,
    city: FormInput<TextFieldValue>,
    country: FormInput<Country>,
    enabled: Boolean,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val backgroundColor = LocalAppColors.current.background
    val topTitle = if (isRegistered) title else stringResource(R.string.onboarding_progress_format, uiState.index, uiState.max)
    val listState = rememberLazyListState()
    val topBar = checkoutTopBar(
        topTitle,
        backgroundColor,
        if (isRegistered) null else title,
        if (isRegistered) NavigationIcon.Back else NavigationIcon.Close,
        onUpButtonPressed,
        secondaryContent = {
            if (!isRegistered) {
                LinearProgressIndicator(progress = { uiState.progress }, modifier = Modifier.fillMaxWidth())
            }
        },
    )
    val countryInput = app.ui2.DropdownInput<Country>(
        value = { country.value() },
        items = { Country.entries },
        onValueChange = { if (it != null) country.onValueChange(it) },
        itemToString = { Locale("", it.code).displayCountry },
    )
    FormScaffold(
        { AppContinueButton(enabled = enabled && offer !is Loading<*> && offer !is ErrorWithValue<*>, onClick = onClickBack) },
        listState::canScrollForward,
        modifier,
        backgroundColor,
        topBar,
    ) { contentPadding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().consumeWindowInsets(contentPadding).imePadding(),
            state = listState,
            contentPadding = contentPadding,
        ) {
            when (offer) {
                is Loading<*> -> item {
                    Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                }
                is ErrorWithValue<*> -> ErrorStateWithDefaults(offer.error, onRetry)
                else -> {
                    item {
                        Column(Modifier.padding(horizontal = 16.dp)) {
                            CountSection(
                                app.ui.components.FormInput(
                                    { cardCount.value().text },
                                    { cardCount.onValueChange(TextFieldValue(it)) },
                                    { { text: String -> cardCount.validator()(TextFieldValue(text)) } },
                                ),
                                offer.maxCountOfCards ?: 0,
                                false,
                                isBillingAddressSameAsShippingAddress,
                            )
                        }
                    }
                    if (!isBillingAddressSameAsShippingAddress.value()) {
                        item {
                            Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                                StyledText(stringResource(R.string.onboarding_shipping_address), style = LocalAppTypography.current.subtitle)
                                if (isCommercial) {
                                    TextValueField(companyName, stringResource(R.string.form_company_name), capitalization = KeyboardCapitalization.Words)
                                    TextValueField(vatId, stringResource(R.string.form_vat_id), capitalization = KeyboardCapitalization.Characters)
                                }
                                FormDropDown(salutation)
                                TextValueField(firstName, stringResource(R.string.form_first_name), capitalization = KeyboardCapitalization.Words)
                                TextValueField(lastName, stringResource(R.string.form_last_name), capitalization = KeyboardCapitalization.Words)
                                TextValueField(street, stringResource(R.string.form_street), capitalization = KeyboardCapitalization.Words)
                                TextValueField(houseNumber, stringResource(R.string.form_house_number))
                                TextValueField(zipCode, stringResource(R.string.form_postal_code), keyboardType = KeyboardType.Number)
                                TextValueField(city, stringResource(R.string.form_city), capitalization = KeyboardCapitalization.Words)
                                FormDropDown(countryInput)
                            }
                        }
                    }
                }
            }
        }
    }
}
