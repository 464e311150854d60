/*
 * Holds a starting fee's start time and gross price, and isFree is set when the price equals
 * CardPaymentMethod.FREE. FREE and STANDARD, at 0.15, are the samples.
 */
package app.charging4

import app.currency.CardPaymentMethod
import app.currency.ComposeRequestState
import app.ui2.toPriceFromDecimal
import java.math.BigDecimal
import java.time.LocalTime

data class StartingFee(
	val startTime: LocalTime,
	val grossPrice: ComposeRequestState,
) {
	val isFree = grossPrice == CardPaymentMethod.FREE

	companion object {
		val FREE =
			StartingFee(
				startTime = LocalTime.of(0, 0),
				grossPrice = CardPaymentMethod.FREE,
			)

		val STANDARD =
			StartingFee(
				startTime = LocalTime.of(0, 0),
				grossPrice = BigDecimal("0.15").toPriceFromDecimal(),
			)
	}
}
