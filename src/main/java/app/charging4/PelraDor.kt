/*
 * Describes a contract offer: its fees, card limit, durations, cancellation rules, accepted
 * payment methods and an optional future offer. Money fields are typed as ComposeRequestState, and
 * CurrencyAmount2 instances are passed where such a value is expected. Durations use TimeSpan, so
 * they can be ordered with compareTo. Extra text, automatic renewal and a follow-up offer are the
 * optional parts.
 */
package app.charging4

import app.currency.ComposeRequestState
import app.currency.CurrencyAmount2
import app.currency.CurrencyConstants
import kotlinx.collections.immutable.ImmutableList
import app.ui3.ListFactory

/**
 * Fees are kept as ComposeRequestState, while the monthly fees and payment methods are ImmutableList
 * values built through FeeCalculator, not raw lists.
 */
data class PelraDor(
    val id: String,
    val name: String,
    val setupFeeGross: ComposeRequestState,
    val monthlyFeeList: ImmutableList<MonthlyFee>,
    val maxCountOfCards: Int,
    val cardOrderFee: ComposeRequestState,
    val monthlyCardBaseFee: ComposeRequestState,
    val furtherContractInformationUrl: String,
    val initialDuration: TimeSpan,
    val cancellationNoticePeriod: TimeSpan,
    val cancellationTime: CancellationTime,
    val paymentMethodList: ImmutableList<PaymentMethod>,
    val additionalInformation: String?,
    val automaticRenewalDuration: TimeSpan?,
    val futurePelraDor: FuturePelraDor?,
) {

    companion object {
        /**
         * Builds a complete offer with every fee at 0.0 in the default currency, one monthly fee
         * starting at month 1, day-long durations and four payment methods. Both lists go through
         * ListFactory.toPersistentList so that they fit the ImmutableList fields, and every
         * nullable field is set.
         */
        val DEFAULT = PelraDor(
            id = "2f6af338-31ba-4c38-826a-8a4692a6d40e",
            name = "tst23",
            setupFeeGross = CurrencyAmount2(0.0, CurrencyConstants.DEFAULT_CURRENCY),
            monthlyFeeList = ListFactory.toPersistentList(
                listOf(
                    MonthlyFee(
                        fromMonth = 1,
                        grossPrice = CurrencyAmount2(0.0, CurrencyConstants.DEFAULT_CURRENCY),
                    )
                )
            ),
            maxCountOfCards = 10,
            cardOrderFee = CurrencyAmount2(0.0, CurrencyConstants.DEFAULT_CURRENCY),
            monthlyCardBaseFee = CurrencyAmount2(0.0, CurrencyConstants.DEFAULT_CURRENCY),
            furtherContractInformationUrl = "https://charging.example",
            initialDuration = TimeSpan.ONE_DAY,
            cancellationNoticePeriod = TimeSpan.ONE_DAY,
            cancellationTime = CancellationTime.END_OF_MONTH,
            paymentMethodList = ListFactory.toPersistentList(listOf(
                PaymentMethod.CREDIT_CARD,
                PaymentMethod.PAYPAL,
                PaymentMethod.SEPA,
                PaymentMethod.INVOICE,
            )),
            additionalInformation = "Blockiergebühr: 10ct/min nach 360 min.",
            automaticRenewalDuration = TimeSpan.ONE_DAY,
            futurePelraDor = FuturePelraDor.DEFAULT_OFFER,
        )
    }
}
