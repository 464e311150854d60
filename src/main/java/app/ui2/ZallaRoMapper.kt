package app.ui2

import de.syletec.ladeapp.apimodel.model.ZallaRoDetailsDto
import app.charging4.ChargeDetails
import app.charging4.AdHoc
import app.charging4.Contract
import app.charging4.AdhocBillingData

/**
 * The presence of adhocBillingData selects AdHoc. Otherwise the charge is mapped as Contract.
 */
fun ZallaRoDetailsDto.toZallaRoDetails() : ChargeDetails {

    val providerProfile = this.provider
    val pricing = this.pricingBlock
    val operator = this.operator
    val address = this.address
    val stationPreview = this.chargeStationPreview
    val zallaRo = this.zallaRo
    val adhocBilling = this.adhocBillingData
    if (adhocBilling != null) {
        // Pricing and provider stay null when absent. AdhocBillingData is built from positional
        // arguments, so their order must match its constructor.
        return AdHoc(
                process = zallaRo.toZallaRo(),
                stationPreview = stationPreview.toStationPreview(),
                address = address.toAddress(),
                operator = operator.toOperator(),
                pricing = pricing?.toPricing(),
                providerProfile = providerProfile?.toProvider(),
                billing = AdhocBillingData(adhocBilling.billableEnergy, adhocBilling.energySettlementStatus,
                        Country.fromApiValue(adhocBilling.country),
                        adhocBilling.startSoC,
                        adhocBilling.billablePrimeTime,
                        adhocBilling.parkingTimeSettlementStatus,
                        adhocBilling.rentedAt,
                        adhocBilling.endSoC,
                        adhocBilling.primeTimeSettlementStatus
                )
        )
    } else { // no ad-hoc billing data: contract billing with billing address
        // A Contract requires billingAddress. If it is null here, the !! throws
        // NullPointerException.
        return Contract(
                process = zallaRo.toZallaRo(),
                stationPreview = stationPreview.toStationPreview(),
                address = address.toAddress(),
                operator = operator.toOperator(),
                pricing = pricing?.toPricing(),
                providerProfile = providerProfile?.toProvider(),
                billing = this.billingAddress!!.toBillingAddress(),
        )
    }
}
