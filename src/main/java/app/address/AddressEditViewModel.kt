/*
 * Backs the address form: it reads the route to tell editing from creating, keeps the form fields
 * in the SavedStateHandle so edits survive process recreation, and derives field errors, overall
 * validity and the save button state from them as Compose snapshot state. Repository flows supply
 * the stored addresses and the providers, and the edited address fills the fields a single time
 * once it arrives. saveAddress and deleteAddress make the network call, while save and delete wrap
 * them so that a failure comes back as a value instead of being thrown, and refresh the user state
 * after success.
 */
package app.address


import app.ui2.savedTextField as saveableTextFieldValue
import app.ui2.toCountryCode as toApiCountryCode
import app.ui2.toPlaceCategory as toApiSalutation


import app.charging.provider.UserRepository

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import androidx.navigation.toRoute

import de.syletec.ladeapp.apimodel.custom.model.CustomPatchUserAddressRequestDto
import de.syletec.ladeapp.apimodel.model.AddressDto
import de.syletec.ladeapp.apimodel.model.CompanyInfoDto
import de.syletec.ladeapp.apimodel.model.CreateUserAddressRequestDto
import de.syletec.ladeapp.apimodel.model.PatchAddressDto

import accountdata.ProfileRepository as UserRepositoryImpl
import app.address.NavRouteAddressFormAuth as AddressEditRoute

import app.charging4.Address
import app.charging4.CompanyInfo
import app.charging4.Country
import app.charging4.Provider
import app.charging4.Salutation
import app.charging4.UserAddress

import unnamed.CustomPatchCompanyInfoDto

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellationException
import work.result.ScreenState
import app.ui.components.ContentSlot
import app.ui.components.EmptySlot
import app.ui.components.ValidationState
import app.ui.components.validateLength

/**
 * Needs a SavedStateHandle holding an AddressEditRoute and a userRepository that is a
 * UserRepositoryImpl; the casts in init and in the save, delete and retry methods throw
 * ClassCastException otherwise.
 */
@OptIn(SavedStateHandleSaveableApi::class)
class AddressEditViewModel(
    val userRepository: UserRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Null when creating; saveAddress picks patch or create from it, and deleteAddress throws
     * IllegalStateException when it is null.
     */
    val addressId: String?

    // True when the route carries neither an address id nor a provider id
    val isNewAddress: Boolean

    /**
     * Kept as the provider's id string; addressType converts to and from Provider through it, and
     * selectedProvider and isFormValid re-evaluate when it changes because it is snapshot state.
     */
    var providerId: String? by savedStateHandle.saveable { mutableStateOf<String?>(null) }
    var salutation: Salutation? by savedStateHandle.saveable { mutableStateOf<Salutation?>(null) }
    var firstName: TextFieldValue by savedStateHandle.saveableTextFieldValue()
    var lastName: TextFieldValue by savedStateHandle.saveableTextFieldValue()
    var companyName: TextFieldValue by savedStateHandle.saveableTextFieldValue()
    var vatId: TextFieldValue by savedStateHandle.saveableTextFieldValue()
    var street: TextFieldValue by savedStateHandle.saveableTextFieldValue()
    var houseNumber: TextFieldValue by savedStateHandle.saveableTextFieldValue()
    var postalCode: TextFieldValue by savedStateHandle.saveableTextFieldValue()
    var city: TextFieldValue by savedStateHandle.saveableTextFieldValue()
    /**
     * Starts as Germany; a form fill from a stored address replaces it with the stored country.
     */
    var country: Country by savedStateHandle.saveable { mutableStateOf(Country.DE) }
    /**
     * Only sent while the reseller option is visible; saveAddress passes null otherwise.
     */
    var isReseller: Boolean by savedStateHandle.saveable { mutableStateOf(false) }

    /**
     * Shared directly from the repository; a null value inside the ScreenState makes
     * existingAddress null.
     */
    val addresses: StateFlow<ScreenState<List<UserAddress>>>
    val providers: StateFlow<List<Provider>>
    val hasSelectedProvider: StateFlow<Boolean>
    /**
     * Null for a new address, while addresses load, or when no stored address has the route's id.
     */
    val existingAddress: StateFlow<UserAddress?>
    val isResellerOptionVisible: StateFlow<Boolean>

    val firstNameError: State<Boolean>
    val lastNameError: State<Boolean>
    val companyNameError: State<Boolean>
    val vatIdError: State<Boolean>
    val streetError: State<Boolean>
    val houseNumberError: State<Boolean>
    val postalCodeError: State<Boolean>
    val cityError: State<Boolean>

    /**
     * Enabled exactly when isFormValid is true; isResellerOptionVisible is combined in but does
     * not change the result, it only makes the flow emit again.
     */
    val saveButtonState: StateFlow<ButtonState>
    /**
     * saveButtonState reads this inside snapshotFlow, whose block only runs once the flow is
     * collected, which is after init has assigned it below.
     */
    val isFormValid: State<Boolean>

    // The fields' validation results (ContentSlot) as the compiled address form
    // (StateSelectorLambda) reads them: the same rules as its derivations 17 to 24.
    @JvmField
    val firstNameValidation: State<ContentSlot> = derivedStateOf { resolveCountryFormat(firstName) }
    @JvmField
    val lastNameValidation: State<ContentSlot> = derivedStateOf { lastName.validateLength(2, 50) }
    @JvmField
    val streetValidation: State<ContentSlot> = derivedStateOf { resolveCountryFormat(street) }
    @JvmField
    val houseNumberValidation: State<ContentSlot> = derivedStateOf { resolveCountryFormat(houseNumber) }
    /**
     * Postal code and city get no practical upper bound, unlike the last name's 50.
     */
    @JvmField
    val postalCodeValidation: State<ContentSlot> = derivedStateOf { postalCode.validateLength(2, Int.MAX_VALUE) }
    @JvmField
    val cityValidation: State<ContentSlot> = derivedStateOf { city.validateLength(2, Int.MAX_VALUE) }
    /**
     * Salutation and provider are picked, not typed, so they are Valid once chosen and EmptySlot
     * until then.
     */
    @JvmField
    val salutationValidation: State<ContentSlot> = derivedStateOf { if (salutation != null) ValidationState.Valid else EmptySlot }
    @JvmField
    val providerValidation: State<ContentSlot> = derivedStateOf { if (providerId != null) ValidationState.Valid else EmptySlot }
    /** A country is always chosen (Germany to start with), so it is always valid. */
    @JvmField
    val countryValidation: State<ContentSlot> = derivedStateOf { ValidationState.Valid }

    init {
        // toRoute decodes the navigation arguments stored in the handle into the route object.
        val route = savedStateHandle.toRoute<AddressEditRoute>()
        addressId = route.addressId
        val routeProviderId = route.providerId
        // Opening with a provider id but no address id does not count as a new address here.
        isNewAddress = routeProviderId == null && addressId == null

        val repository = userRepository as UserRepositoryImpl
        val user = repository.user
        addresses = repository.addresses
        // WhileSubscribed(5.seconds) keeps the upstream collection alive for five seconds after
        // the last collector leaves, so a short gap such as a configuration change does not
        // restart it; the flows below use the same policy.
        providers = repository.vendors.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), emptyList())

        // Matches providerId against each provider's id.value; it is null while providerId is
        // null, while providers are empty, or when no provider has that id.
        val selectedProvider = combine(snapshotFlow { providerId }, providers) { id, providerList ->
            providerList.firstOrNull { it.id.value == id }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), null)

        hasSelectedProvider = selectedProvider
            .map { it != null }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), false)

        // The stored address ids are compared with the route's address id, so for a new address no
        // entry is found.
        val existingAddressFlow = addresses.map { list -> list.value?.firstOrNull { it.id == addressId } }
        existingAddress = existingAddressFlow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), null)

        isBusinessUser(user).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), null)

        // Fill the form from the stored address once it is known
        existingAddressFlow
            .filterNotNull()
            .onEach { address ->
                // Only the first stored address fills the form; later emissions and restored state
                // keep the current edits.
                if (savedStateHandle.get<Boolean>("addressFormFilled") == true) return@onEach
                savedStateHandle["addressFormFilled"] = true
                // Copies the stored values, turning missing company info into empty text and a
                // null isReseller into false.
                providerId = address.providerId
                salutation = address.salutation
                firstName = TextFieldValue(address.firstName)
                lastName = TextFieldValue(address.lastName)
                companyName = TextFieldValue(address.companyInfo?.name.orEmpty())
                vatId = TextFieldValue(address.companyInfo?.vatId.orEmpty())
                street = TextFieldValue(address.address.street)
                houseNumber = TextFieldValue(address.address.houseNumber)
                postalCode = TextFieldValue(address.address.postalCode)
                city = TextFieldValue(address.address.city)
                country = address.address.country
                isReseller = address.isReseller == true
            }
            .launchIn(viewModelScope)

        // True only when the selected provider supports resellers and the user is a business user;
        // a null business flag counts as false, as does having no selected provider.
        isResellerOptionVisible = combine(
            selectedProvider.map { it?.supportsReseller == true },
            isBusinessUser(user),
        ) { supportsReseller, isBusinessUser ->
            supportsReseller && isBusinessUser == true
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), false)

        // Each error flag is true for empty or whitespace-only text.
        firstNameError = derivedStateOf { firstName.text.isBlank() }
        lastNameError = derivedStateOf { lastName.text.isBlank() }
        // Company name and VAT id are only required while isReseller is checked.
        companyNameError = derivedStateOf { isReseller && companyName.text.isBlank() }
        vatIdError = derivedStateOf { isReseller && vatId.text.isBlank() }
        streetError = derivedStateOf { street.text.isBlank() }
        houseNumberError = derivedStateOf { houseNumber.text.isBlank() }
        postalCodeError = derivedStateOf { postalCode.text.isBlank() }
        cityError = derivedStateOf { city.text.isBlank() }

        saveButtonState = combine(snapshotFlow { isFormValid.value }, isResellerOptionVisible) { formValid, _ ->
            if (formValid) ButtonState.Enabled else ButtonState.Disabled
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), ButtonState.Disabled)

        // Valid needs a salutation and a provider in addition to no field error, e.g. all text
        // filled but no provider picked gives false.
        isFormValid = derivedStateOf {
            salutation != null &&
                providerId != null &&
                !firstNameError.value &&
                !lastNameError.value &&
                !companyNameError.value &&
                !vatIdError.value &&
                !streetError.value &&
                !houseNumberError.value &&
                !postalCodeError.value &&
                !cityError.value
        }

        // Preselect the provider passed in the route
        if (routeProviderId != null) {
            // A form fill from a stored address, if one arrives, overwrites this value.
            providerId = routeProviderId
        }
    }

    /**
     * Callers normally go through delete, which returns the IllegalStateException of a missing id
     * instead of throwing it.
     */
    suspend fun deleteAddress() {
        val addressId = checkNotNull(addressId)
        (userRepository as UserRepositoryImpl).api.deleteUserAddress(addressId)
    }

    /**
     * Builds the request from the current field values and patches when addressId is set, else
     * creates; a missing salutation or provider throws IllegalStateException, which save returns
     * as an error.
     */
    suspend fun saveAddress() {
        val id = addressId ?: ""
        val salutation = salutation ?: error("Salutation must be selected")
        val providerId = providerId ?: error("Provider must be selected")
        val firstNameText = firstName.text
        val lastNameText = lastName.text
        val streetText = street.text
        val postalCodeText = postalCode.text
        val cityText = city.text
        val country = country
        val houseNumberText = houseNumber.text
        val address = Address(streetText, houseNumberText, cityText, postalCodeText, country)
        // The stored address's usedByContract becomes the default flag; a new address is never
        // default.
        val isDefault = existingAddress.value?.usedByContract == true
        // The stored version is sent back with the patch; a new or not yet loaded address uses 0.
        val currentVersion = existingAddress.value?.version ?: 0
        // Company info is only built for a non-blank name, and a blank VAT id becomes null, e.g.
        // name "Shop" with VAT "  " gives CompanyInfo("Shop", null).
        val newApiCompanyDto = if (!companyName.text.isBlank()) {
            val companyNameText = companyName.text
            val vatId = vatId.text.takeIf {
                it.isNotBlank()
            }
            CompanyInfo(companyNameText, vatId)
        } else {
            null
        }
        // Null unless the reseller option is visible, so a box checked under an earlier provider
        // choice is not sent once the option is hidden.
        val isReseller: Boolean? = isReseller.takeIf { isResellerOptionVisible.value }

        UserAddress(
            id,
            salutation,
            providerId,
            firstNameText,
            lastNameText,
            address,
            isDefault,
            currentVersion,
            newApiCompanyDto,
            isReseller,
        )

        if (addressId != null) {
            // Editing existing address
            val repository = userRepository as UserRepositoryImpl
            // The patch carries the version but no provider id, so the provider of an existing
            // address is not changed by editing.
            val apiCountryCode = country.toApiCountryCode()
            val patchAddressDto = PatchAddressDto(streetText, houseNumberText, cityText, postalCodeText, apiCountryCode)
            val apiSalutation = salutation.toApiSalutation()
            val patchCompanyInfoDto = newApiCompanyDto?.let {
                CustomPatchCompanyInfoDto(it.name, it.vatId)
            }
            repository.api.patchUserAddress(
                addressId,
                CustomPatchUserAddressRequestDto(
                    currentVersion,
                    apiSalutation,
                    firstNameText,
                    lastNameText,
                    patchAddressDto,
                    patchCompanyInfoDto,
                    isReseller,
                ),
            )
        } else {
            // Creating new address
            val repository = userRepository as UserRepositoryImpl
            // The create request carries the provider id and no version.
            val apiSalutation = salutation.toApiSalutation()
            val addressDto = AddressDto(streetText, houseNumberText, cityText, postalCodeText, country.toApiCountryCode())
            val apiCompanyInfoDto = newApiCompanyDto?.let {
                CompanyInfoDto(it.name, it.vatId)
            }
            repository.api.createUserAddress(
                CreateUserAddressRequestDto(
                    providerId,
                    firstNameText,
                    lastNameText,
                    addressDto,
                    apiSalutation,
                    apiCompanyInfoDto,
                    isReseller,
                ),
            )
        }
    }

    // The form screen's view of this state (AddressScreens.AddressFormScreen).

    /** The company fields are offered to business users. */
    val showCompanyFields: StateFlow<Boolean> = isBusinessUser(userRepository.profileFlow)
        .map { it == true }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), false)

    /** The stored address being edited; null for a new one or while it loads. */
    val address: StateFlow<UserAddress?> get() = existingAddress

    /** The providers an address can belong to. */
    val addressTypes: StateFlow<List<Provider>> get() = providers

    /** Whether the reseller check box is shown. */
    val showReseller: StateFlow<Boolean> get() = isResellerOptionVisible

    /** Whether the form can be saved. */
    val canSave: State<Boolean> get() = isFormValid

    /** The provider the address belongs to, as picked in the form. */
    var addressType: Provider?
        get() = providers.value.firstOrNull { it.id.value == providerId }
        set(value) {
            // Setting null clears providerId too, which makes the form invalid.
            providerId = value?.id?.value
        }

    /** Loads the account addresses again after a failure. */
    fun onRetry() {
        (userRepository as UserRepositoryImpl).userState.refresh()
    }

    /** Saves the form; null on success, else the error to show. */
    suspend fun save(): Throwable? = errorOnFailure { saveAddress() }

    /** Deletes the address; null on success, else the error to show. */
    suspend fun delete(): Throwable? = errorOnFailure { deleteAddress() }

    /**
     * Refreshes the user state only after the action succeeds, so the list reloads with the
     * change; CancellationException is rethrown so coroutine cancellation still works, and any
     * other Exception is returned, with null meaning success.
     */
    private suspend fun errorOnFailure(action: suspend () -> Unit): Throwable? =
        try {
            action()
            // The list shows the change once the addresses load again.
            (userRepository as UserRepositoryImpl).userState.refresh()
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e
        }
}
