/*
 * Extension functions turn the API's contract-offer DTOs into domain models: the full offer, the
 * preview shown in offer lists, the tariffs and the payment methods. Money goes through toPrice
 * and durations through toTimeSpan. API enums are mapped by when expressions. Those expressions
 * must cover every constant, so a new API constant fails to compile until it is mapped. Optional
 * fields stay null through ?.let and ?. chains. The full offer's lists are made immutable; the
 * preview keeps plain lists.
 */
package mapping

import app.api.enums.PaymentMethod as ApiPaymentMethod
import app.api.enums.TerminationDateRule
import app.charging4.CancellationTime
import app.charging4.ContractTariffsResponse
import app.charging4.FuturePelraDor
import app.charging4.MonthlyFee
import app.charging4.PaymentMethod
import app.charging4.ComponentPreview
import app.charging4.PelraDor
import app.charging4.PelraDorPreview
import app.charging4.PublishType
import app.charging4.TariffPreview
import app.charging4.TariffType
import app.ui2.ContractTariffs
import app.ui2.toCardType
import app.ui2.toPrice
import app.ui2.toTimeSpan
import de.syletec.ladeapp.apimodel.model.GetContractTariffsResponseDto
import app.api.enums.TariffType as ApiTariffType
import app.api.enums.Visibility
import de.syletec.ladeapp.apimodel.model.GetPelraDorResponseDto
import de.syletec.ladeapp.apimodel.model.PelraDorPreviewDto
import kotlinx.collections.immutable.toImmutableList

/**
 * The contract offer of the API as the domain model. Payment methods the app does not know are left
 * out; an unknown cancellation rule counts as the end of the month (the default offer's rule).
 */
fun GetPelraDorResponseDto.toContractOffer(): PelraDor = PelraDor(
    id = id,
    name = pelraDorName,
    setupFeeGross = setupFeeGross.toPrice(),
    monthlyFeeList = monthlyFeeList.map { MonthlyFee(it.fromMonth, it.grossPrice.toPrice()) }.toImmutableList(),
    maxCountOfCards = maxCountOfCards,
    cardOrderFee = cardOrderFee.toPrice(),
    monthlyCardBaseFee = monthlyCardBaseFee.toPrice(),
    furtherContractInformationUrl = furtherContractInformationUrl,
    initialDuration = initialDuration.toTimeSpan(),
    cancellationNoticePeriod = cancellationNoticePeriod.toTimeSpan(),
    cancellationTime = when (cancellationTime) {
        // A termination-date rule maps straight across.
        TerminationDateRule.DATE_OF_TERMINATION -> CancellationTime.DATE_OF_TERMINATION
        // An unrecognised server value falls into the END_OF_MONTH branch, so the mapping never
        // fails on an unknown rule.
        TerminationDateRule.END_OF_MONTH, TerminationDateRule.UNKNOWN_API_VALUE -> CancellationTime.END_OF_MONTH
    },
    paymentMethodList = paymentMethodList.mapNotNull { it.toPaymentMethod() }.toImmutableList(),
    additionalInformation = additionalInformation,
    automaticRenewalDuration = automaticRenewalDuration?.toTimeSpan(),
    futurePelraDor = futurePelraDor?.let { FuturePelraDor(it.id, it.validFrom) },
)

/** A public or private contract offer as the offer lists show it. */
fun PelraDorPreviewDto.toContractOffer(): PelraDorPreview = PelraDorPreview(
    id = id,
    pelraDorName = pelraDorName,
    publishType = when (publishType) {
        // Visibility is mapped without an else branch, so these two constants must be all it has.
        Visibility.PUBLIC -> PublishType.PUBLIC
        Visibility.PRIVATE -> PublishType.PRIVATE
    },
    setupFeeGross = setupFeeGross.toPrice(),
    monthlyFeeList = monthlyFeeList.map { MonthlyFee(it.fromMonth, it.grossPrice.toPrice()) },
    cardOrderFee = cardOrderFee.toPrice(),
    monthlyCardBaseFee = monthlyCardBaseFee.toPrice(),
    tariffsPreviews = tariffsPreview.map { tariff ->
        TariffPreview(
            tariff.name,
            when (tariff.type) {
                // The tariff type is mapped the same way: one branch per constant, no fallback.
                ApiTariffType.BASIC -> TariffType.BASIC
                ApiTariffType.NETWORK -> TariffType.NETWORK
            },
            tariff.componentsPreview.map {
                // Each component's current type goes through toCardType. A missing free time or
                // maximum usage-time price stays null rather than becoming zero.
                ComponentPreview(
                    it.currentType.toCardType(),
                    it.unrestrictedGrossEnergyPrice.toPrice(),
                    it.freeTime?.toTimeSpan(),
                    it.maxUsageTimePrice?.toPrice(),
                )
            },
        )
    },
    additionalInfo = additionalInformation,
    futurePelraDor = futurePelraDor?.let { FuturePelraDor(it.id, it.validFrom) },
)

/** The tariffs of a contract or contract offer. */
fun GetContractTariffsResponseDto.toContractTariffs(): ContractTariffsResponse =
    ContractTariffs.toContractTariffs(this)

/** Null for a method the app does not know. */
fun ApiPaymentMethod.toPaymentMethod(): PaymentMethod? = when (this) {
    // Each known method maps to the domain constant of the same name.
    ApiPaymentMethod.CREDIT_CARD -> PaymentMethod.CREDIT_CARD
    ApiPaymentMethod.PAYPAL -> PaymentMethod.PAYPAL
    ApiPaymentMethod.SEPA -> PaymentMethod.SEPA
    ApiPaymentMethod.INVOICE -> PaymentMethod.INVOICE
    // This null is what the mapNotNull in the full-offer mapping drops, so an API list [PAYPAL,
    // UNKNOWN_API_VALUE] becomes [PAYPAL].
    ApiPaymentMethod.UNKNOWN_API_VALUE -> null
}
