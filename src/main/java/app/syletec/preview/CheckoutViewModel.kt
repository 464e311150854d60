/*
 * Holds the state of the card checkout form. It reads the offer ID, customer type and edit flag
 * from the navigation route and keeps each field in the SavedStateHandle so input survives process
 * death. Validation results come from derivedStateOf, so each one recomputes only when the fields
 * it reads change. Offer data and the parsed card count are merged into formState, which
 * combinedState pairs with the country check for the screen to collect. Property initializers and
 * the init block run in declaration order, so the route-derived values exist before any flow below
 * uses them.
 */
package app.syletec.preview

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
import app.ui2.saved as booleanState
import app.ui2.saved as enumState
import app.ui2.savedTextField as textFieldState
import app.charging4.Country
import de.syletec.ladeapp.model.CustomerType
import app.charging4.Salutation
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.offers.OfferRepository
import pelrador.PelraDorRepository
import app.offers.OfferRepositoryProvider
import app.createcontract.registration.NavRouteOrderCards
import app.ui2.savedLazy as savedState
import app.di.ComponentProvider
import app.syletec.preview.CheckoutFormChecks.Pending
import app.ui.components.ValidationState.Valid as NotRequired
import app.ui.components.ContentSlot as ValidationState
import app.syletec.preview.CheckoutFormChecks.validateLength

@OptIn(SavedStateHandleSaveableApi::class)
class CheckoutViewModel(
    savedStateHandle: SavedStateHandle,
    pelraDorDetailsRepoFactory: OfferRepositoryProvider,
    val componentProvider: ComponentProvider?
) : ViewModel() {

    var isInitialized = false

    // Contract offer repository loaded by offer ID from navigation
    val pelraDorRepository: OfferRepository
    val offerFlow: StateFlow<*>

    // Customer type from navigation
    val isCommercial: Boolean

    val isRegistered: Boolean

    // Initialize PelraDor repository with ID from navigation
    init {
        // toRoute decodes the typed route from the handle's arguments. The cast two lines down
        // requires the factory to return a PelraDorRepository; otherwise construction throws.
        val route = savedStateHandle.toRoute<NavRouteOrderCards>()
        pelraDorRepository = pelraDorDetailsRepoFactory.create(route.pelraDorId)
        offerFlow = (pelraDorRepository as PelraDorRepository).offers
        isCommercial = route.customerType == CustomerType.COMMERCIAL
        isRegistered = route.isEditMode
    }

    /**
     * TextFieldValue.Saver keeps both the text and the selection, and the default of "1" means
     * cardCount starts at 1.
     */
    var cardCountInput: TextFieldValue by savedStateHandle.saveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue("1"))
    }
    /**
     * This is null whenever the text is not an Int: "3" gives 3, but "", "3a" and "99999999999"
     * (beyond the Int range) all give null.
     */
    val cardCount = derivedStateOf { cardCountInput.text.toIntOrNull() }

    // Billing address same as shipping address toggle
    var isBillingAddressSameAsShippingAddressInput: Boolean by savedStateHandle.booleanState(true)

    val countryOptions by lazy { Country.entries }

    //Customer details
    var companyName: TextFieldValue by savedStateHandle.textFieldState()
    var vatId: TextFieldValue by savedStateHandle.textFieldState()
    var salutation: Salutation? by savedStateHandle.savedState { null }
    var firstName: TextFieldValue by savedStateHandle.textFieldState()
    var lastName: TextFieldValue by savedStateHandle.textFieldState()

    //Address details
    var street: TextFieldValue by savedStateHandle.textFieldState()
    var houseNumber: TextFieldValue by savedStateHandle.textFieldState()
    var zipCode: TextFieldValue by savedStateHandle.textFieldState()
    var city: TextFieldValue by savedStateHandle.textFieldState()
    var country: Country by savedStateHandle.enumState(Country.DE)

    //CustomerDetails Validation Logic
    val companyValidation = derivedStateOf {
        if (isCommercial) NotRequired else currentOrEmptyFlow(this, companyName, 2)
    }
    val vatValidation = derivedStateOf {
        if (isCommercial) NotRequired else currentOrEmptyFlow(this, vatId, 2)
    }

    //Address Validation Logic
    val firstNameValidation = derivedStateOf {
        // These validators differ only in minimum length: 3 for the names and street, 2 for house
        // number and city, and 4 for zip code.
        validateLength(input = firstName, minLength = 3, maxInputLength = Int.MAX_VALUE)
    }
    val lastNameValidation = derivedStateOf {
        validateLength(input = lastName, minLength = 3, maxInputLength = Int.MAX_VALUE)
    }
    val streetValidation = derivedStateOf {
        validateLength(input = street, minLength = 3, maxInputLength = Int.MAX_VALUE)
    }
    val houseNumberValidation = derivedStateOf {
        validateLength(input = houseNumber, minLength = 2, maxInputLength = Int.MAX_VALUE)
    }
    val zipCodeValidation = derivedStateOf {
        validateLength(input = zipCode, minLength = 4, maxInputLength = Int.MAX_VALUE)
    }
    val cityValidation = derivedStateOf {
        validateLength(input = city, minLength = 2, maxInputLength = Int.MAX_VALUE)
    }

    /**
     * Emits Pending until both the offers and the card count have produced a value, then pairs
     * them; upstream collection stops when the last subscriber leaves.
     */
    val formState =
        combine(offerFlow, snapshotFlow { cardCount.value }) { offers, count -> offers to count }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), Pending)

    /**
     * The enum name, such as DE, is wrapped as text so the country can share the length check used
     * for the text fields.
     */
    val countryValidation = derivedStateOf {
        currentOrEmptyFlow(this, TextFieldValue(country.name), 1)
    }

    /**
     * Unlike formState, this is a cold flow, so each collector runs its own combine. Nothing is
     * emitted until both sources have produced a value, and formState supplies Pending at once.
     */
    val combinedState =
        combine(snapshotFlow { countryValidation.value }, formState) { countryState, offerState ->
            countryState to offerState
        }

    /**
     * The toggle defaults to true, so a separate billing address is not required until the user
     * turns it off.
     */
    val isBillingAddressRequired = derivedStateOf { !isBillingAddressSameAsShippingAddressInput }

    companion object {
        // Validates the field only while a separate billing address is entered
        @JvmStatic
        fun currentOrEmptyFlow(viewModel: CheckoutViewModel, value: TextFieldValue, minLength: Int): ValidationState =
            if (!viewModel.isBillingAddressSameAsShippingAddressInput) {
                validateLength(input = value, minLength = minLength, maxInputLength = Int.MAX_VALUE)
            } else NotRequired
    }
}
