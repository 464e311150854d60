package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.api.enums.ContractStatus
import app.api.enums.PaymentMethod
import java.time.OffsetDateTime

/**
 * @property endDateTime Ende des Vertrages. Kann NULL sein.
 * @property paymentDescription Beschreibung der Bezahlmethode.
 */
@JsonClass(generateAdapter = true)
data class GetContractResponseDto(
    @Json(name = "contractId")
    val contractId: String,
    @Json(name = "status")
    val status: ContractStatus,
    @Json(name = "startedDateTime")
    val startedDateTime: OffsetDateTime,
    @Json(name = "billingAddress")
    val billingAddress: UserAddressDto,
    @Json(name = "shippingAddress")
    val shippingAddress: UserAddressDto,
    @Json(name = "paymentMethod")
    val paymentMethod: PaymentMethod,
    @Json(name = "countOfAssignedCards")
    val countOfAssignedCards: Int,
    @Json(name = "countOfOrderedCards")
    val countOfOrderedCards: Int,
    @Json(name = "nextPossibleCancellations")
    val nextPossibleCancellations: List<PossibleCancellationDto>,

    /**
     * Gibt an, ob der Vertrag widerrufbar ist
     */
    @Json(name = "isRevocable")
    val isRevocable: Boolean,
    @Json(name = "pelraDor")
    val pelraDor: GetPelraDorResponseDto,
    @Json(name = "provider")
    val provider: ProviderDto,
    @Json(name = "version")
    val version: Int,
    @Json(name = "endDateTime")
    val endDateTime: OffsetDateTime? = null,
    @Json(name = "paymentDescription")
    val paymentDescription: String? = null,
    @Json(name = "futurePelraDor")
    @Deprecated("verwende FutureContract stattdessen")
    val futurePelraDor: FutureContractDto? = null,
    @Json(name = "futureContract")
    val futureContract: FutureContractDto? = null
)
