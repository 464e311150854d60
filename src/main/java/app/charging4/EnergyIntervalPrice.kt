package app.charging4

import app.currency.ComposeRequestState
import app.ui2.toPriceFromDecimal
import java.math.BigDecimal

data class EnergyIntervalPrice(
	val startsAt: Kwh,
	val grossPrice: ComposeRequestState,
) {
	companion object {
		/** A tier as the sample price plans name it: from [kwhLowerBound] on, [centPerKwh]. */
		operator fun invoke(kwhLowerBound: Kwh, centPerKwh: ComposeRequestState) =
			EnergyIntervalPrice(startsAt = kwhLowerBound, grossPrice = centPerKwh)

		/**
		 * A single interval starting at 0 kWh, priced at 0.25 gross.
		 */
		val DEFAULT =
			EnergyIntervalPrice(
				startsAt = Kwh(BigDecimal("0")),
				grossPrice = BigDecimal("0.25").toPriceFromDecimal(),
			)
	}
}
