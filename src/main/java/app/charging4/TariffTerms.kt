package app.charging4

import app.currency.ComposeRequestState
import app.currency.CurrencyAmount2
import app.currency.CurrencyConstants
import java.time.temporal.ChronoUnit

/**
 * The terms of a contract's tariff as the contract details screen lists them, read from the
 * contract's offer: the first period is the initial duration, the second the automatic renewal
 * (the first period again when the offer names none). The monthly fee starts at [lowerFee] and
 * is [upperFee] from month [threshold] on; [fee] is the one-time setup fee.
 */
class TariffTerms(
    @JvmField val firstPeriod: TimeSpan,
    @JvmField val secondPeriod: TimeSpan,
    @JvmField val threshold: Int,
    @JvmField val lowerFee: ComposeRequestState,
    @JvmField val upperFee: ComposeRequestState,
    @JvmField val paymentPlan: PaymentPlan,
    @JvmField val fee: ComposeRequestState,
) {
    companion object {
        /** The terms of [offer]; its monthly fees are taken in the order of their first month. */
        fun of(offer: PelraDor): TariffTerms {
            val fees = offer.monthlyFeeList.sortedBy { it.fromMonth }
            val noFee = CurrencyAmount2(0.0, CurrencyConstants.DEFAULT_CURRENCY)
            return TariffTerms(
                firstPeriod = offer.initialDuration,
                secondPeriod = offer.automaticRenewalDuration ?: offer.initialDuration,
                // The month the second fee starts; with one fee the fee never changes.
                threshold = (fees.getOrNull(1) ?: fees.firstOrNull())?.fromMonth ?: 1,
                lowerFee = fees.firstOrNull()?.grossPrice ?: noFee,
                upperFee = fees.lastOrNull()?.grossPrice ?: noFee,
                paymentPlan = if (fees.isEmpty()) PaymentPlan.ONE_TIME else PaymentPlan.MONTHLY,
                fee = offer.setupFeeGross,
            )
        }
    }
}

/** How often a contract is paid: every month while it has monthly fees, else once. */
enum class PaymentPlan {
    MONTHLY,
    ONE_TIME,
}

/** The pricing text of a contract: the offer's additional information. */
class ContractPricing(@JvmField val description: String)

/** A span in whole months (30 days a month for units below a month). */
internal fun TimeSpan.inMonths(): Int = when (unit) {
    ChronoUnit.MONTHS -> duration
    ChronoUnit.YEARS -> duration * 12
    else -> (unit.duration.multipliedBy(duration.toLong()).toDays() / 30).toInt()
}
