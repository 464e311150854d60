package app.charging4

import app.currency.ComposeRequestState
import app.currency.CurrencyAmount2
import app.currency.CurrencyConstants

/**
 * Unlike PelraDor, monthlyFeeList here is a plain List<MonthlyFee> with no FeeCalculator
 * step.
 */
data class PelraDorPreview(
    val id: String,
    val pelraDorName: String,
    val publishType: PublishType,
    val setupFeeGross: ComposeRequestState,
    val monthlyFeeList: List<MonthlyFee>,
    val cardOrderFee: ComposeRequestState,
    val monthlyCardBaseFee: ComposeRequestState,
    val tariffsPreviews: List<TariffPreview>,
    val additionalInfo: String?,
    val futurePelraDor: FuturePelraDor?,
) {

    companion object {
        /**
         * Shares its id, name and additional info text with PelraDor.DEFAULT. Holds two
         * tariff previews, so list layouts get more than one entry.
         */
        val DEFAULT = PelraDorPreview(
            id = "2f6af338-31ba-4c38-826a-8a4692a6d40e",
            pelraDorName = "tst23",
            publishType = PublishType.PUBLIC,
            setupFeeGross = CurrencyAmount2(0.0, CurrencyConstants.DEFAULT_CURRENCY),
            monthlyFeeList = listOf(MonthlyFee(
                fromMonth = 1,
                grossPrice = CurrencyAmount2(0.0, CurrencyConstants.DEFAULT_CURRENCY),
            )),
            cardOrderFee = CurrencyAmount2(0.0, CurrencyConstants.DEFAULT_CURRENCY),
            monthlyCardBaseFee = CurrencyAmount2(0.0, CurrencyConstants.DEFAULT_CURRENCY),
            tariffsPreviews = listOf(
                TariffPreview.DEFAULT_PREVIEW,
                TariffPreview.TEST_PREVIEW,
            ),
            additionalInfo = "Blockiergebühr: 10ct/min nach 360 min.",
            futurePelraDor = FuturePelraDor.DEFAULT_OFFER,
        )
    }
}
