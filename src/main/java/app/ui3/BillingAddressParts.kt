package app.ui3

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.charging.provider.UserRepository
import app.charging4.Address
import app.charging4.CompanyInfo
import app.charging4.Country
import app.charging4.Salutation
import app.charging4.UserAddress
import app.checkout.AppContinueButton
import app.checkout.FormDropDown
import app.checkout.TextValueField
import app.createcontract.registration.BillingAddressInfo
import app.createcontract.registration.ShippingAddressInfo
import app.createcontract.registration.ContactInfo
import app.createcontract.registration.ProviderData
import app.results.ResultDispatcher
import app.theme.LocalAppTypography
import app.theme.ThemeUtils
import app.theme.background
import app.ui.ErrorContent
import app.ui.ErrorViewType
import app.ui.components.AppScaffold
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.DropdownInput
import app.ui.components.FormInput
import app.ui.components.NavigationIcon
import app.ui.components.TopBarOptions
import app.ui2.saved
import app.ui2.savedLazy
import app.ui2.savedTextField
import app.contracts2.toDto
import app.ui2.toPlaceCategory
import accountdata.ProfileRepository
import de.syletec.ladeapp.apimodel.model.CompanyInfoDto
import de.syletec.ladeapp.apimodel.model.CreateUserAddressRequestDto
import createcontract.addcontract.nav.AddContractStep
import createcontract.addcontract.nav.AddContractViewModel
import createcontract.addcontract.nav.NavRouteAddContractPaymentMethodSelection
import de.syletec.ladeapp.R
import de.syletec.ladeapp.model.AddressType
import de.syletec.ladeapp.model.CustomerType
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import scan.LoadResult
import scan.ScanRequest
import scanner.ScannerResultHandler
import work.result.ErrorWithValue
import work.result.Loading
import work.result.ScreenState

/*
 * The billing address step of the add-contract flow (AddContractBillingAddressRoute,
 * BillingAddressScreen): the user picks the shipping address among the stored ones, orders
 * charging cards and gives a billing address unless it is the shipping address.
 */

/** Error of a field the form requires. */
private const val REQUIRED = "required"

/** A stored address of the user as a selectable list item. */
data class AddressItem(
    val id: UUID,
    val firstName: String,
    val lastName: String,
    val isSelected: Boolean,
    val address: Address,
    val kind: AddressType,
)

/** The postal part of a stored address. */
val UserAddress.postalAddress: Address get() = address

/** The shipping address part of the form: the [selected] stored address and [onSelect], which opens the picker. */
class ShippingAddressSelection(val selected: UserAddress?, val onSelect: () -> Unit)

/** Opens the address picker of a provider; the picked address comes back to the screen's listener. */
class AddressPickerLauncher(private val dispatcher: ResultDispatcher) {
    /** The picker of [provider]'s addresses under [title]. */
    fun launch(title: String, provider: ProviderData) {
        dispatcher.dispatch(ScanRequest(provider.id, false, title, null))
    }
}

/**
 * A launcher of the address picker whose result ([resultClass], the picked address' id) goes to
 * [onResult].
 */
@Composable
fun rememberResultLauncher(
    resultClass: Class<LoadResult>,
    navController: NavController,
    onResult: (LoadResult) -> Unit,
): AddressPickerLauncher {
    val dispatcher = rememberResultListener(ScannerResultHandler::class.java, navController, resultClass.simpleName) { result ->
        (result as? LoadResult)?.let(onResult)
    }
    return remember(dispatcher) { AddressPickerLauncher(dispatcher) }
}

/** The shipping address chosen in the flow (its stored id). */
val AddContractViewModel.selectedShippingAddressId: StateFlow<String?> get() = shippingAddressId

/** Takes the address picked as shipping address. */
fun AddContractViewModel.onShippingAddressSelected(result: LoadResult) {
    saveShippingAddressId(result.addressId)
}

/** The provider the contract is added with. */
val AddContractViewModel.provider: ProviderData? get() = getProviderData()

/** The provider shown in the form's header. */
val AddContractViewModel.providerInfo: ProviderData? get() = getProviderData()

/** A user new to the provider has no stored addresses there to pick a shipping address from. */
val AddContractViewModel.skipShippingAddress: Boolean get() = isNewCustomer

/** Stores the flow's billing address with its provider and gives its id; the addresses load again. */
suspend fun AddContractViewModel.storeBillingAddress(
    billing: BillingAddressInfo = checkNotNull(savedStateHandle.get<BillingAddressInfo>("add_contract_billing_address")),
): String {
    val repository = userRepo as ProfileRepository
    val created = repository.api.createUserAddress(
        CreateUserAddressRequestDto(
            checkNotNull(provider).id, billing.contactInfo.firstName, billing.contactInfo.lastName, billing.address.toDto(),
            billing.contactInfo.salutation.toPlaceCategory(), billing.companyInfo?.let { CompanyInfoDto(it.name, it.vatId) },
        ),
    )
    repository.userState.refresh()
    return created.id
}

/** Stores the flow's shipping address with its provider (as the billing address is) and gives its id. */
suspend fun AddContractViewModel.storeShippingAddress(): String =
    with(checkNotNull(savedStateHandle.get<ShippingAddressInfo>("add_contract_shipping_address"))) {
        storeBillingAddress(BillingAddressInfo(contactInfo, address, companyInfo, false))
    }

/**
 * The form of the billing address step: number of cards, whether billing goes to the shipping
 * address and otherwise the billing address, kept in the saved state.
 */
class BillingAddressViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository,
) : ViewModel() {

    /** Opened from the summary to change the address (the route's edit flag). */
    val isEditing: Boolean = savedStateHandle.get<Boolean>("isEditMode") ?: false

    var cardCountInput: TextFieldValue by savedStateHandle.savedLazy { TextFieldValue("1") }
    var isBillingAddressSameAsShippingAddressInput: Boolean by savedStateHandle.saved(true)
    var companyName: TextFieldValue by savedStateHandle.savedTextField()
    var vatId: TextFieldValue by savedStateHandle.savedTextField()
    var salutation: Salutation? by savedStateHandle.savedLazy { null }
    var firstName: TextFieldValue by savedStateHandle.savedTextField()
    var lastName: TextFieldValue by savedStateHandle.savedTextField()
    var street: TextFieldValue by savedStateHandle.savedTextField()
    var houseNumber: TextFieldValue by savedStateHandle.savedTextField()
    var zipCode: TextFieldValue by savedStateHandle.savedTextField()
    var city: TextFieldValue by savedStateHandle.savedTextField()
    var country: Country by savedStateHandle.saved(Country.DE)

    /** Business customers give a company name and VAT ID. */
    var isCommercial: Boolean by mutableStateOf(false)
        private set

    private var prefilled: Boolean by savedStateHandle.saved(false)

    /** The user's stored addresses as they load. */
    val uiState: StateFlow<ScreenState<List<UserAddress>>> get() = userRepository.userFlow

    /** The stored addresses the shipping address is picked from. */
    val shippingAddresses: StateFlow<ScreenState<List<UserAddress>>> get() = userRepository.userFlow

    private val submitting = MutableStateFlow(false)

    /** Whether the step is being sent. */
    val isSubmitting: Flow<Boolean> get() = submitting

    /** The error of the card count: at least one card, as a whole number. */
    val cardCountError: StateFlow<String?> = snapshotFlow { cardCountInput.text.toIntOrNull() }
        .map { if (it == null || it < 1) REQUIRED else null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private fun required(value: TextFieldValue): String? = if (value.text.isBlank()) REQUIRED else null

    val companyNameError: String? get() = if (isCommercial) required(companyName) else null
    val firstNameError: String? get() = required(firstName)
    val lastNameError: String? get() = required(lastName)
    val houseNumberError: String? get() = required(houseNumber)
    val streetError: String? get() = required(street)
    val zipCodeError: String? get() = required(zipCode)
    val cityError: String? get() = required(city)

    /**
     * The step is shown: the flow's progress moves to the billing address, the customer type is
     * taken over and a billing address given before fills the form once.
     */
    fun onStart(contract: AddContractViewModel) {
        contract.goToStep(AddContractStep.BILLING_ADDRESS)
        isCommercial = contract.savedStateHandle.get<CustomerType>("customer_type") == CustomerType.COMMERCIAL
        if (prefilled) return
        prefilled = true
        val billing = contract.savedStateHandle.get<BillingAddressInfo>("add_contract_billing_address") ?: return
        isBillingAddressSameAsShippingAddressInput = false
        salutation = billing.contactInfo.salutation
        firstName = TextFieldValue(billing.contactInfo.firstName)
        lastName = TextFieldValue(billing.contactInfo.lastName)
        street = TextFieldValue(billing.address.streetName)
        houseNumber = TextFieldValue(billing.address.houseNumber)
        zipCode = TextFieldValue(billing.address.zipCode)
        city = TextFieldValue(billing.address.city)
        country = billing.address.country
        companyName = TextFieldValue(billing.companyInfo?.name.orEmpty())
        vatId = TextFieldValue(billing.companyInfo?.vatId.orEmpty())
    }

    /**
     * Sends the step once the addresses are loaded and the form is complete: the number of cards
     * and the billing address (the shipping address' id when they are the same) go into the flow,
     * then on to the payment method; when opened from the summary, back to it.
     */
    fun onSubmit(
        backStackEntry: NavBackStackEntry,
        contract: AddContractViewModel,
        navController: NavController,
        uiState: ScreenState<List<UserAddress>>,
    ) {
        if (uiState is Loading || uiState is ErrorWithValue) return
        val count = cardCountInput.text.toIntOrNull()?.takeIf { it >= 1 } ?: return
        val shippingId = contract.shippingAddressId.value
        val sameAsShipping = isBillingAddressSameAsShippingAddressInput && shippingId != null
        if (!sameAsShipping) {
            val errors = listOf(companyNameError, firstNameError, lastNameError, houseNumberError, streetError, zipCodeError, cityError)
            if (errors.any { it != null } || salutation == null) return
        }
        submitting.value = true
        val handle = contract.savedStateHandle
        handle["add_contract_card_order_amount"] = count
        if (sameAsShipping) {
            contract.saveBillingAddressId(checkNotNull(shippingId))
            contract.saveShippingAddressId(shippingId)
        } else {
            contract.saveBillingAddress(
                BillingAddressInfo(
                    ContactInfo(salutation ?: Salutation.MX, firstName.text.trim(), lastName.text.trim(), null),
                    Address(street.text.trim(), houseNumber.text.trim(), city.text.trim(), zipCode.text.trim(), country),
                    CompanyInfo(companyName.text.trim(), vatId.text.trim().ifBlank { null }).takeIf { isCommercial },
                    false,
                ),
            )
        }
        viewModelScope.launch {
            // A customer of the provider orders with stored addresses (their ids): an address of
            // its own is stored with the provider first; when that fails the step stays and says so.
            if (!sameAsShipping && !contract.isNewCustomer) {
                contract.saveBillingAddressId(runCatching { contract.storeBillingAddress() }.getOrElse {
                    submitting.value = false
                    Toast.makeText(navController.context, R.string.error_save_message, Toast.LENGTH_LONG).show()
                    return@launch
                })
            }
            submitting.value = false
            if (isEditing) {
                navController.popBackStack()
            } else {
                val offerId = checkNotNull(handle.get<String>("add_contract_contract_offer_id")) { "contract offer id must exist by now" }
                navController.navigate(NavRouteAddContractPaymentMethodSelection(offerId))
            }
        }
    }

    /** Loads the user's data, and with it the stored addresses, again. */
    fun onRetry() {
        viewModelScope.launch {
            runCatching { userRepository.syncProfile() }
        }
    }
}

/**
 * The billing address form of the add-contract flow: the shipping address (when the user can
 * pick one), the number of cards, whether billing goes to the shipping address and otherwise the
 * billing address; while the addresses load a progress shows, after an error a retry.
 */
@Composable
fun BillingAddressForm(
    isEditing: Boolean,
    title: String,
    onBack: () -> Unit,
    onSubmit: () -> Unit,
    providerInfo: ProviderData?,
    cardCount: FormInput<TextFieldValue>,
    isBillingAddressSameAsShippingAddress: FormInput<Boolean>,
    uiState: ScreenState<List<UserAddress>>,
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
    isSubmitting: Boolean,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    shippingAddress: ShippingAddressSelection? = null,
) {
    val background = ThemeUtils.colorLocal.current.background
    val countryInput = app.ui2.DropdownInput<Country>(
        value = { country.value() },
        items = { Country.entries },
        onValueChange = { if (it != null) country.onValueChange(it) },
        itemToString = { Locale("", it.code).displayCountry },
    )
    AppScaffold(
        modifier,
        background,
        TopBarOptions(
            title,
            background,
            navigationIcon = if (isEditing) NavigationIcon.Back else NavigationIcon.Close,
            onNavigateUp = onBack,
        ),
        bottomBar = { AppContinueButton(enabled = !isSubmitting && uiState !is Loading, onClick = onSubmit) },
    ) {
        Column(
            Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            when (uiState) {
                is Loading -> Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                is ErrorWithValue -> ErrorContent(uiState.error.throwable, onRetry, ErrorViewType.BLOCK)
                else -> {
                    if (shippingAddress != null) {
                        shippingAddressItem(shippingAddress.onSelect, shippingAddress.selected)
                    }
                    TextValueField(cardCount, stringResource(R.string.card_count), keyboardType = KeyboardType.Number)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(isBillingAddressSameAsShippingAddress.value(), isBillingAddressSameAsShippingAddress.onValueChange)
                        StyledText(stringResource(R.string.order_cards_checkbox), style = LocalAppTypography.current.body)
                    }
                    // Without a picked shipping address the billing address is asked for, whatever the box says.
                    if (!isBillingAddressSameAsShippingAddress.value() || shippingAddress?.selected == null) {
                        StyledText(stringResource(R.string.billing_address_title), style = LocalAppTypography.current.subtitle)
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
