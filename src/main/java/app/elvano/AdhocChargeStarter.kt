/*
 * Starts an adhoc charge through ZallaRoApi and exposes the adhoc id kept in ZallaRoPreferences as
 * a state flow. startAdhocCharge first reads the installation id from authState. It then builds
 * the DTOs in order (consent, billing data, payment data, payment request, and finally the start
 * request) and sends them. After that it maps the returned zallaRo, records its id in
 * minoDorStorage, and returns a response with the redirect URL and payone user id. The same
 * preferences object backs chargeStateFlow and the id written at the end of each start.
 */
package app.elvano

import app.api3.ZallaRoApi
import app.auth.InstallationIdStore
import app.charging4.AdhocChargingConsent
import app.charging4.AdhocPaymentRequest
import app.charging4.StartAdhocZallaRoResponse
import de.syletec.ladeapp.apimodel.model.AdhocBillingDataDto
import de.syletec.ladeapp.apimodel.model.AdhocChargingConsentDto
import de.syletec.ladeapp.apimodel.model.AdhocPaymentDataDto
import de.syletec.ladeapp.apimodel.model.AdhocPaymentRequestDto
import de.syletec.ladeapp.apimodel.model.PaymentRedirectUrlsDto
import de.syletec.ladeapp.apimodel.model.StartAdhocZallaRoRequestDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.stateIn
import tasks.TaskRepository as CameraUpdate
import app.ui2.ZallaRoMapper
import app.ui2.toCountryCode
import app.ui2.PaymentIcons
import kotlinx.coroutines.flow.SharingStarted

/**
 * Starts an adhoc charge process and stores the id of the started process in [minoDorStorage].
 */
class AdhocChargeStarter(
    scope: CoroutineScope,
    private val service: ZallaRoApi,
    private val authState: CameraUpdate,
    private val minoDorStorage: ZallaRoPreferences
) {
    /**
     * The initial value is the adhoc id stored at construction time. Collectors of this state flow
     * therefore see a value before zallaRoId first emits.
     */
    val chargeStateFlow = minoDorStorage.zallaRoId.stateIn(
        scope,
        SharingStarted.WhileSubscribed(),
        minoDorStorage.adhocZallaRoId
    )

    /**
     * If startAdhocZallaRo or the mapping throws, the exception propagates to the caller and
     * adhocZallaRoId keeps its previous value, because that write comes last.
     */
    suspend fun startAdhocCharge(consent: AdhocChargingConsent, request: AdhocPaymentRequest): StartAdhocZallaRoResponse {
        // The cast throws ClassCastException when installationIdStore is of another type. The id
        // is read once, as its current value at call time.
        val installationId = (authState.installationIdStore as InstallationIdStore).installationId.value

        // Only the two acceptance flags are copied, and they are sent as given, without any check
        // that they are true.
        val consentDto = AdhocChargingConsentDto(
            acceptedTermsAndConditions = consent.acceptedTermsAndConditions,
            acceptedTemporaryCharge = consent.acceptedTemporaryCharge
        )

        // Country is the only billing field that gets converted, through toCountryCode; every
        // other field passes through unchanged.
        val billingData = request.billingData.let { data ->
            AdhocBillingDataDto(
                lastName = data.lastName,
                email = data.email,
                country = data.country.toCountryCode(),
                firstName = data.firstName,
                company = data.company,
                street = data.street,
                addressAddition = data.addressAddition,
                zip = data.zip,
                city = data.city
            )
        }

        // The method goes through PaymentIcons.toPaymentMethod, and the three redirect URLs are
        // grouped into one PaymentRedirectUrlsDto.
        val paymentData = request.paymentData.let { data ->
            val paymentMethod = PaymentIcons.toPaymentMethod(data.paymentMethod)
            // Every payment field comes from the request.
            AdhocPaymentDataDto(
                paymentMethod = paymentMethod,
                redirectUrls = PaymentRedirectUrlsDto(
                    successUrl = data.redirectSuccessUrl,
                    cancelUrl = data.redirectCancelUrl,
                    errorUrl = data.redirectErrorUrl
                ),
                pseudoCardPan = data.pseudoCardPan,
                payoneUserId = data.payoneUserId,
                recurring = data.recurring
            )
        }

        // evseId and tariffId are unwrapped to their raw values for the request DTO.
        val paymentRequestDto = AdhocPaymentRequestDto(
            evseId = request.evseId.value,
            tariffId = request.tariffId.value,
            billingData = billingData,
            paymentData = paymentData
        )

        val requestDto = StartAdhocZallaRoRequestDto(
            installationId = installationId,
            consent = consentDto,
            payment = paymentRequestDto
        )

        // This is the only network call; redirectUrl and payoneUserId from its response are passed
        // back unchanged.
        val response = service.startAdhocZallaRo(requestDto)
        val zallaRo = ZallaRoMapper.toZallaRo(response.zallaRo)
        val mobileResponse = StartAdhocZallaRoResponse(
            zallaRo = zallaRo,
            redirectUrl = response.redirectUrl,
            payoneUserId = response.payoneUserId
        )

        // The id is stored only after mapping succeeds. Any AdhocChargeStarter constructed later
        // starts chargeStateFlow from this stored value.
        minoDorStorage.adhocZallaRoId = zallaRo.id.value
        return mobileResponse
    }
}
