/*
 * Holds the state behind the payment-method step. It reads the route's id from the
 * SavedStateHandle, gets a repository for it, and exposes the offer's payment methods as a
 * StateFlow of ScreenState that starts as Loading. The selection lives in Compose state, while the
 * four terms flags and the IBAN text are delegated to the SavedStateHandle. Derived states combine
 * these into termsValid and continueEnabled, which recompute when any state they read changes.
 * applyOffer prefills the selection and IBAN once, and refreshOffers asks the repository to
 * reload.
 */
package app.invoice.compose

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import pelrador.PelraDorRepository
import app.createcontract.registration.NavRoutePaymentMethodSelection
import app.offers.OfferRepositoryProvider
import app.createcontract.registration.PaymentData
import app.charging4.PaymentMethod
import app.charging4.savedProperty
import app.events.PaymentCheck
import app.ui.components.ValidationState
import app.ui2.savedTextField as savedTextFieldValue
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import work.result.Loading
import work.result.ScreenState
import work.result.filterSuccess
import work.result.mapSuccess

class PelraDorViewModel(
    savedStateHandle: SavedStateHandle,
    pelraDorDetailsRepoFactory: OfferRepositoryProvider
) : ViewModel() {
    /**
     * toRoute decodes the navigation arguments, so the handle must hold a
     * NavRoutePaymentMethodSelection route. The id is read once, at construction.
     */
    private val pelraDorId: String =
        savedStateHandle.toRoute<NavRoutePaymentMethodSelection>().pelraDorId

    /**
     * The cast throws ClassCastException if the provider returns any other repository type.
     */
    private val offerDetailsRepo: PelraDorRepository = pelraDorDetailsRepoFactory.create(pelraDorId) as PelraDorRepository

    /**
     * Only successful results are mapped down to the method list. The flow stays active while
     * collected and for 5 seconds after the last collector leaves, so a brief gap such as a
     * configuration change does not restart it.
     */
    val offerState: StateFlow<ScreenState<List<PaymentMethod>>> = offerDetailsRepo.offerDetails
        .mapSuccess { details ->
            details.paymentMethodList
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5.seconds),
            Loading(null),
        )

    // Currently selected payment method
    var selectedPaymentMethod: PaymentMethod? by mutableStateOf(null)

    /**
     * When a success carries exactly one method, it is selected automatically; zero or several
     * methods leave the selection as it was. This runs on every success emission, so a later
     * single-method result replaces a choice the user made.
     */
    init {
        // Start collecting offers
        offerState
            .filterSuccess()
            .map { it.value }
            .onEach { collectedOffers: List<PaymentMethod> ->
                // Collect available payment methods
                val paymentMethods = collectedOffers
                // Eventually set initial value if only one payment method shows up
                if (paymentMethods.size == 1) {
                    selectedPaymentMethod = paymentMethods.first()
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Each terms flag defaults to false and is delegated to the SavedStateHandle rather than to
     * Compose state.
     */
    var paypalTermsState: Boolean by savedStateHandle.savedProperty(false)
    var creditCardTermsState: Boolean by savedStateHandle.savedProperty(false)
    var sepaTermsState: Boolean by savedStateHandle.savedProperty(false)
    var invoiceTermsState: Boolean by savedStateHandle.savedProperty(false)

    var ibanState: TextFieldValue by savedStateHandle.savedTextFieldValue()

    /** The terms flags and the IBAN field as the payment form reads them. */
    val paypalTermsState2: Boolean get() = paypalTermsState
    val creditCardTermsState2: Boolean get() = creditCardTermsState
    val sepaTermsState2: Boolean get() = sepaTermsState
    val invoiceTermsState2: Boolean get() = invoiceTermsState
    /**
     * Unlike the plain getters above, the IBAN is exposed as a State object for readers to
     * observe.
     */
    val ibanState2: State<TextFieldValue> = derivedStateOf { ibanState }

    /** The IBAN's validation state (PaymentCheck 24), the payment form's sixth field. */
    val ibanValidationState: Any? by derivedStateOf(PaymentCheck(this, 24))

    /** The offer id the contract is created from. */
    val contractId: String get() = pelraDorId

    /**
     * Continue needs both a selection and valid terms. termsValid is declared below, but
     * derivedStateOf runs its block only when first read, after construction has finished.
     */
    val continueEnabled: Boolean by derivedStateOf {
        selectedPaymentMethod != null && termsValid
    }

    /**
     * For SEPA the switch alone is not enough; the IBAN must also be ValidationState.Valid. So a
     * switch that is on with an invalid IBAN gives false. No selection always gives false.
     */
    val termsValid: Boolean by derivedStateOf {
        when (selectedPaymentMethod) {
            PaymentMethod.INVOICE -> invoiceTermsState
            PaymentMethod.PAYPAL -> paypalTermsState
            PaymentMethod.CREDIT_CARD -> creditCardTermsState
            PaymentMethod.SEPA -> sepaTermsState && ibanValidationState is ValidationState.Valid
            null -> false
        }
    }

    private var initialized = false

    /**
     * Only the first call does anything; later calls return at once, even with different data. A
     * null IBAN keeps the current field text. A non-null IBAN replaces it with a new
     * TextFieldValue whose cursor is at position 0.
     */
    fun applyOffer(offer: PaymentData) {
        // Only for first load
        if (initialized) return

        // Show selected payment method
        selectedPaymentMethod = offer.paymentMethod

        // Show users prefilled IBAN if available
        val ibanFromServer = offer.iban
        if (ibanFromServer != null) {
            ibanState = TextFieldValue(ibanFromServer)
        }

        initialized = true
    }

    /**
     * The refresh runs in viewModelScope, so clearing the ViewModel cancels it. The caller does
     * not wait for it.
     */
    fun refreshOffers() {
        viewModelScope.launch {
            offerDetailsRepo.refreshOffers()
        }
    }
}
