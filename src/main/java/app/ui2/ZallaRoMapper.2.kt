package app.ui2

import app.api.enums.ZallaRoMode
import app.charging4.ZallaRo
import app.charging4.ZallaRoAdhocData
import app.charging4.ZallaRoContractData
import app.charging4.ZallaRoLiveData
import app.charging4.ZallaRoType
import de.syletec.ladeapp.apimodel.model.ZallaRoDto
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Exposed to Java as a plain static field with no accessors.
 */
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
    // Each nested block is built only when present. A null contractData, adhocData or liveData
    // stays null, as do null country, paymentMethod and currentPrice.
    // chargingInitiated/FinishedDateTime become startDate/stopDate.
    return ZallaRo(
        id = this.id,
        type = type,
        status = this.status.toZallaRoStatus(),
        createdDateTime = this.createdDateTime,
        directId = this.directId,
        evseId = this.evseId,
        operatorBdewId = this.operatorBdewId,
        contractData = this.contractData?.let {
            ZallaRoContractData(
                chargingCardId = it.chargingCardId,
                providerId = it.providerId
            )
        },
        adhocData = this.adhocData?.let {
            ZallaRoAdhocData(
                tariffId = it.tariffId,
                lastName = it.lastName,
                firstName = it.firstName,
                country = it.country?.toCountryCode(),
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
