/*
 * Drives the payment step of an ad-hoc charge at one station and charge point, whose ids come from
 * the navigation route. The default invoice address, the station detail, the charge point's tariff
 * id and whether charging is possible are exposed as state flows that stay active for 5 seconds
 * after the last subscriber leaves. processPayment waits until the address, a StationDetail and a
 * tariff id are all present. It then builds the request with resolvePaymentResult and starts the
 * charge through the starter; when the payment is recurring, it saves the payment info.
 * closeSession builds a monitor from the latest charge state and enqueues its stop work.
 */
package app.data

import kotlinx.coroutines.flow.WhileSubscribed
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.charging.nav.NavRouteChargingSummaryUnauth
import app.charging.nav.PaymentMethodResult
import app.charging.process.ZallaRoRepoFactory
import app.elvano.AdhocChargeStarter
import app.charging2.NameResolver
import app.charging2.StationDetail
import app.charging4.AdhocBillingData
import app.charging4.AdhocChargingConsent
import app.charging4.AdhocPaymentData
import app.charging4.AdhocPaymentRequest
import app.charging4.ChargePointId
import app.charging4.PayoneUserId
import app.charging4.StartAdhocZallaRoResponse
import app.charging4.StationId
import app.contractapi.ContractRepository
import app.deeplink.DeepLinkSchemeRewriter
import app.deeplink.DeepLinks
import app.invoice2.InvoiceRepository
import app.invoice3.InvoiceAddress
import app.payment.PaymentInfoEntity
import app.ui2.ChargingRoutes
import app.ui2.SavedStateDelegates
import app.ui2.toPaymentMethod
import app.elvano.ZallaRoMonitor
import app.charging4.ChargeStatus
import app.charging4.TariffId
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import payment.PaymentInfo

class PaymentViewModel(
    savedStateHandle: SavedStateHandle,
    invoiceAddressRepo: InvoiceRepository,
    chargingStartRepoUnauth: AdhocChargeStarter,
    stationDetailRepoFactory: NameResolver,
    private val uriResolver: DeepLinkSchemeRewriter,
    private val paymentRepo: ContractRepository,
    private val zallaRoRepoFactory: ZallaRoRepoFactory
) : ViewModel() {
    /**
     * Restored from the saved state handle, so the station id, charge point id and redirect action
     * survive recreation of the view model.
     */
    private val args: NavRouteChargingSummaryUnauth = ChargingRoutes.createViewModelWithExtras(
        savedStateHandle,
        NavRouteChargingSummaryUnauth::class
    )
    private val chargingId: StationId = StationId(args.stationId)
    /**
     * Resolved once at construction for this station id; the view model never switches station.
     */
    private val stationDetailRepo = stationDetailRepoFactory.resolve(chargingId.value)
    private val chargingStartRepo: AdhocChargeStarter = chargingStartRepoUnauth

    private val returnUrl: String? = args.redirectAction

    /** The payment result the screen was opened with: the route's redirect action (null on the first visit). */
    val initialPaymentResult: String? get() = returnUrl
    /**
     * Used twice: it selects this charge point's pricing in tariffIdFlow, and it is the first
     * field of every AdhocPaymentRequest.
     */
    val paymentToken: ChargePointId = ChargePointId(args.chargePointId)

    /** The factory of the charge process monitors (StationCollector builds one per charging card id). */
    val zallaRoRepo: ZallaRoRepoFactory get() = zallaRoRepoFactory

    /**
     * Holds null until addresses load, and also when no address is flagged default (an empty list
     * included); processPayment waits past that null.
     */
    val invoiceAddressFlow = invoiceAddressRepo.observeInvoiceAddress()
        .map { addresses -> addresses.firstOrNull { it.isDefault } }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5.seconds),
            null
        )

    /**
     * The unwrapped value may be something other than a StationDetail, so every consumer below
     * checks the type before use.
     */
    val stationDetailFlow = stationDetailRepo.detailState.map { it.value }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5.seconds),
        null
    )

    /**
     * Picks the tariff of the pricing whose charge point equals paymentToken. For example, with
     * pricings for charge points A and B and a token of B, it yields B's tariff id; with no match,
     * or a detail that is not a StationDetail, it yields null.
     */
    val tariffIdFlow = stationDetailFlow.filterNotNull()
        .map { s -> (s as? StationDetail)?.chargePointPricings?.firstOrNull { it.chargePointId == paymentToken }?.tariffId }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), null)

    /**
     * Kept in the saved state handle with a default of false, so the checkbox state outlives
     * recreation; processPayment reads it as the consent flag.
     */
    var termsAndConditionsState: Boolean by SavedStateDelegates.savedBoolean(savedStateHandle, false)
    var prePaymentState: Boolean by SavedStateDelegates.savedBoolean(savedStateHandle, false)

    /**
     * Tri-state: true before the first upstream value, then true or false for a StationDetail, and
     * null for any other value, including the initial null detail.
     */
    val canStartFlow = stationDetailFlow
        .map { s ->
            if (s is StationDetail) s.chargingAvailability.chargingPossible == ChargeStatus.POSSIBLE else null
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), true)

    /** The id of the guest's last started charge process (stored by the starter). */
    val chargeStateFlow = chargingStartRepoUnauth.chargeStateFlow

    /**
     * A cold flow that builds a new monitor on every collection and for every non-null charge
     * state.
     */
    val chargingStartFlow = chargeStateFlow.filterNotNull()
        .map { zallaRo -> zallaRoRepoFactory.create(zallaRo) }

    /**
     * Fetches the operator's stored contract on the IO dispatcher, derives the three provider
     * return urls and the billing data, and wraps them with this charge point and tariff.
     */
    suspend fun resolvePaymentResult(
        paymentMethodResult: PaymentMethodResult,
        recurring: Boolean,
        invoiceAddress: InvoiceAddress,
        zallaRoExtensionIds: String,
        operatorId: String,
        pseudoCardPan: String?
    ): AdhocPaymentRequest {
        val storedPaymentInfo: PaymentInfo? = withContext(Dispatchers.IO) {
            paymentRepo.fetchContract(operatorId)
        }
        // The three urls differ only in their final segment ("error", "success", "cancel"). The
        // resolver rewrites each one before it is turned into a string.
        val errorUrl = uriResolver.resolve(
            DeepLinks.getChargingSummaryUri(args.stationId, args.chargePointId, "error")
        ).toString()
        val successUrl = uriResolver.resolve(
            DeepLinks.getChargingSummaryUri(args.stationId, args.chargePointId, "success")
        ).toString()
        val cancelUrl = uriResolver.resolve(
            DeepLinks.getChargingSummaryUri(args.stationId, args.chargePointId, "cancel")
        ).toString()
        // A stored payment method reuses the saved Payone user id and is always recurring
        val paymentData = if (paymentMethodResult == PaymentMethodResult.STORED && storedPaymentInfo != null) {
            AdhocPaymentData(
                storedPaymentInfo.paymentMethod,
                successUrl,
                cancelUrl,
                errorUrl,
                null,
                null, storedPaymentInfo.payoneUserId?.value,
                true
            )
        } else {
            // Used for every other result, and also when STORED was chosen but no contract was
            // found. The card pan and the caller's recurring flag are passed through.
            AdhocPaymentData(
                paymentMethodResult.toPaymentMethod(),
                successUrl,
                cancelUrl,
                errorUrl,
                pseudoCardPan,
                null, null,
                recurring
            )
        }
        // Last name, email, country and company are passed as they are. First name, street, house
        // number, zip code and city become null when blank; for example, a house number of "  " is
        // sent as null.
        val billingData = AdhocBillingData(
            invoiceAddress.lastName,
            invoiceAddress.email,
            invoiceAddress.address.country,
            invoiceAddress.firstName.let { firstName: String ->
                if (!firstName.isBlank()) firstName else null
            },
            invoiceAddress.companyName,
            invoiceAddress.address.streetName.let { streetName: String ->
                if (!streetName.isBlank()) streetName else null
            },
            invoiceAddress.address.houseNumber.let { houseNumber: String ->
                if (!houseNumber.isBlank()) houseNumber else null
            },
            invoiceAddress.address.zipCode.let { zipCode: String ->
                if (!zipCode.isBlank()) zipCode else null
            },
            invoiceAddress.address.city.let { city: String ->
                if (!city.isBlank()) city else null
            }
        )
        // The tariff id arrives as a plain string and is wrapped back into a TariffId here.
        return AdhocPaymentRequest(
            paymentToken,
            TariffId(zallaRoExtensionIds),
            billingData,
            paymentData
        )
    }

    /**
     * Suspends until all inputs are ready, builds consent and request, starts the charge, and when
     * recurring, saves the payment info for the station's operator.
     */
    suspend fun processPayment(
        paymentMethodResult: PaymentMethodResult,
        recurring: Boolean,
        pseudoCardPan: String?,
        maskedCreditCardNumber: String
    ): StartAdhocZallaRoResponse {
        // Suspends until the invoice address is loaded, the station detail is a StationDetail and
        // a tariff id exists. This check reruns whenever one of the three combined flows emits.
        val triple = combine(invoiceAddressFlow, stationDetailFlow, tariffIdFlow) { invoiceAddress, stationDetail, tariffId ->
            Triple(invoiceAddress, stationDetail, tariffId)
        }
            .mapNotNull { (invoiceAddress, stationDetail, tariffId) ->
                if (invoiceAddress != null && stationDetail is StationDetail && tariffId != null) {
                    // The order is (address, tariff, detail), and the reads below depend on it.
                    Triple(invoiceAddress, tariffId, stationDetail)
                } else {
                    null
                }
            }
            .first()
        val invoiceAddress = triple.first
        val zallaRoExtensionIds = triple.second.value
        val stationDetail = triple.third
        val operatorId = stationDetail.operator.id.value
        // Prepayment is required when the user chose it or when the operator has no logo.
        val prePayment = prePaymentState || stationDetail.operator.logo == null
        val consent = AdhocChargingConsent(termsAndConditionsState, prePayment)
        val paymentRequest = resolvePaymentResult(
            paymentMethodResult,
            recurring,
            invoiceAddress,
            zallaRoExtensionIds,
            operatorId,
            pseudoCardPan
        )
        // The response is returned whether or not the save below runs; a failure in the save
        // propagates to the caller.
        return chargingStartRepo.startAdhocCharge(consent, paymentRequest).also { response ->
            if (recurring) {
                val payoneUserIdNumber = response.payoneUserId
                // The returned number is narrowed to Long; when the response has no id, null is
                // stored.
                val payoneUserId = payoneUserIdNumber?.let { num -> PayoneUserId(num.toLong()) }
                // The method is derived from the chosen result, so a STORED choice is saved under
                // its mapped method rather than the contract's.
                val paymentMethod = paymentMethodResult.toPaymentMethod()
                withContext(Dispatchers.IO) {
                    val dao = paymentRepo.api
                    val paymentInfoEntity = PaymentInfoEntity(
                        operatorId,
                        payoneUserId?.value,
                        paymentMethod,
                        maskedCreditCardNumber
                    )
                    // Written on the IO dispatcher, keyed by the operator id taken from the
                    // station detail.
                    dao.savePaymentInfo(paymentInfoEntity)
                }
            }
        }
    }

    /**
     * Starts the ad-hoc charge with the chosen payment method (see [processPayment]); the response
     * carries the payment provider's redirect url.
     */
    suspend fun startZallaRo(
        paymentMethodResult: PaymentMethodResult,
        recurring: Boolean,
        pseudoCardPan: String?,
        maskedCreditCardNumber: String,
    ): StartAdhocZallaRoResponse = processPayment(paymentMethodResult, recurring, pseudoCardPan, maskedCreditCardNumber)

    /** The contract of the given operator id, or null when there is none. */
    suspend fun fetchContract(operatorId: String): PaymentInfo? = paymentRepo.fetchContract(operatorId)

    /**
     * Same lookup as fetchContract, with the operator id taken from the given detail; it runs on
     * the caller's dispatcher.
     */
    suspend fun fetchOperation(stationDetail: StationDetail): PaymentInfo? {
        val operatorId = stationDetail.operator.id.value
        return paymentRepo.fetchContract(operatorId)
    }

    /**
     * Waits for the first non-null charge state, builds its monitor, and enqueues stop work only
     * when that monitor is a ZallaRoMonitor.
     */
    suspend fun closeSession() {
        val processMonitor = chargingStartFlow.firstOrNull()
        (processMonitor as? ZallaRoMonitor)?.enqueueStopWork()
    }
}
