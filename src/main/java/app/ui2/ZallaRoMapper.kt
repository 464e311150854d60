/*
 * Turns charging-process detail DTOs into domain ChargeDetails. If ad-hoc billing data is present,
 * the result is AdHoc; otherwise it is Contract with the contract billing address. Both forms
 * share the same process mapping from toZallaRo and the same station preview, address and operator
 * mappers. Pricing and provider stay null when they are absent. toZallaRo maps the mode enum and
 * copies scalar fields, and maps nested contract, ad-hoc and live data only when each is present.
 * ZallaRoMapper offers the same conversion as object functions.
 */
package app.ui2

import de.syletec.ladeapp.apimodel.model.ZallaRoDetailsDto
import app.charging4.ChargeDetails
import app.charging4.AdHoc
import app.charging4.Contract
import app.charging4.AdhocBillingData
import app.charging4.Country
import app.api.enums.ZallaRoMode
import app.charging4.ZallaRo
import app.charging4.ZallaRoAdhocData
import app.charging4.ZallaRoContractData
import app.charging4.ZallaRoLiveData
import app.charging4.ZallaRoType
import de.syletec.ladeapp.apimodel.model.ZallaRoDto
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui2.toDomain as toOperator
import app.ui2.ProviderMapper.toProviderProfile as toProvider
import app.ui2.ChargeStationPreviewMapper.toChargeStationPreviewModel as toStationPreview
import app.ui2.PricingBlockMapper.toPricingBlock as toPricing

/**
 * Precondition: when adhocBillingAddress is null, contractBillingAddress must be set, otherwise
 * the non-null assertion below throws NullPointerException.
 */
fun ZallaRoDetailsDto.toZallaRoDetails() : ChargeDetails {

    val providerProfile = this.provider
    val pricing = this.appliedPricingBlock
    val operator = this.operator
    val address = this.chargeStationAddress
    val stationPreview = this.chargeStation
    val zallaRo = this.zallaRo
    val adhocBilling = this.adhocBillingAddress
    if (adhocBilling != null) {
        // AdhocBillingData is built by position, so the argument order (lastName, email, country,
        // firstName, company, street, addressAddition, zip, city) must match its constructor.
        return AdHoc(
                process = zallaRo.toZallaRo(),
                stationPreview = stationPreview.toStationPreview(),
                address = address.toAddress(),
                operator = operator.toOperator(),
                pricing = pricing?.toPricing(),
                providerProfile = providerProfile?.toProvider(),
                billing = AdhocBillingData(adhocBilling.lastName, adhocBilling.email,
                        Country.fromApiValue(adhocBilling.country),
                        adhocBilling.firstName,
                        adhocBilling.company,
                        adhocBilling.street,
                        adhocBilling.addressAddition,
                        adhocBilling.zip,
                        adhocBilling.city
                )
        )
    } else { // no ad-hoc billing data: contract billing with billing address
        return Contract(
                process = zallaRo.toZallaRo(),
                stationPreview = stationPreview.toStationPreview(),
                address = address.toAddress(),
                operator = operator.toOperator(),
                pricing = pricing?.toPricing(),
                providerProfile = providerProfile?.toProvider(),
                billing = this.contractBillingAddress!!.toBillingAddress(),
        )
    }
}

@JvmField
var cachedZallaRoImageVector: ImageVector? = null

/**
 * Convert [ZallaRoDto] into [ZallaRo]
 */
fun ZallaRoDto.toZallaRo(): ZallaRo {
    // Exhaustive over ZallaRoMode, so a new mode stops compilation until it is mapped here.
    val type = when (this.type) {
        ZallaRoMode.CONTRACT -> ZallaRoType.CONTRACT
        ZallaRoMode.ADHOC -> ZallaRoType.ADHOC
    }
    // Ids, timestamps, message and timeToLive are copied unchanged; startDate and stopDate take
    // the charging initiated and finished date-times.
    return ZallaRo(
        id = this.id,
        type = type,
        status = this.status.toZallaRoStatus(),
        createdDateTime = this.createdDateTime,
        directId = this.directId,
        evseId = this.evseId,
        operatorBdewId = this.operatorBdewId,
        contractData = this.contractData?.let {
            // Only the charging card id and provider id are carried over from the contract data.
            ZallaRoContractData(
                chargingCardId = it.chargingCardId,
                providerId = it.providerId
            )
        },
        adhocData = this.adhocData?.let {
            // The nested country and payment method are converted only when present and otherwise
            // stay null.
            ZallaRoAdhocData(
                tariffId = it.tariffId,
                lastName = it.lastName,
                firstName = it.firstName,
                country = it.country?.toCountry(),
                email = it.email,
                acceptedTermsAndConditionsDateTime = it.acceptedTermsAndConditionsDateTime,
                acceptedDataPolicyDateTime = it.acceptedDataPolicyDateTime,
                maskedCreditCard = it.maskedCreditCard,
                paymentMethod = it.paymentMethod?.toPaymentMethod(),
                txId = it.txId,
                reference = it.reference
            )
        },
        liveData = this.liveData?.let {
            // currentPrice is converted through toPrice and stays null when the DTO has none.
            ZallaRoLiveData(
                updatedAt = it.updatedAt,
                consumedEnergyKwh = it.consumedEnergyKwh,
                currentPrice = it.currentPrice?.toPrice()
            )
        },
        message = this.message,
        timeToLive = this.timeToLive,
        startDate = this.chargingInitiatedDateTime,
        stopDate = this.chargingFinishedDateTime
    )
}

/** Object form of [toZallaRo], for callers that map through ZallaRoMapper. */
object ZallaRoMapper {
    /**
     * Both functions delegate to the same extension, so they return equal results for the same
     * DTO.
     */
    fun toZallaRo(dto: ZallaRoDto): ZallaRo = dto.toZallaRo()

    fun toDomain(dto: ZallaRoDto): ZallaRo = dto.toZallaRo()
}
