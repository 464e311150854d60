/*
 * Models an energy price that starts at a time of day, with a gross price and a list of kWh tiers.
 * The companion's invoke passes its discount argument on as grossPrice. FREE_ENERGY and
 * DEFAULT_ENERGY are fixed sample prices.
 */
package app.charging4

import app.currency.CardPaymentMethod
import app.currency.ComposeRequestState
import app.ui2.toPriceFromDecimal
import app.ui3.ListFactory.singletonList as listOfOne
import java.math.BigDecimal
import java.time.LocalTime

data class EnergyPrice(
	val startTime: LocalTime,
	val grossPrice: ComposeRequestState,
	val energyIntervalPrices: List<EnergyIntervalPrice>,
) {
	/**
	 * Uses equals against CardPaymentMethod.FREE, so only a price equal to that value counts as
	 * free.
	 */
	val isFree = grossPrice == CardPaymentMethod.FREE

	companion object {
		/** The price as the sample price plans name its parts: the base price per kWh and the tiers. */
		operator fun invoke(
			startTime: LocalTime,
			discount: ComposeRequestState,
			intervals: List<EnergyIntervalPrice>,
		) = EnergyPrice(startTime, grossPrice = discount, energyIntervalPrices = intervals)

		val FREE_ENERGY =
			EnergyPrice(
				startTime = LocalTime.of(0, 0),
				grossPrice = CardPaymentMethod.FREE,
				energyIntervalPrices = emptyList(),
			)

		/**
		 * Has a base of 0.15 with one tier, EnergyIntervalPrice.DEFAULT.
		 */
		val DEFAULT_ENERGY =
			EnergyPrice(
				startTime = LocalTime.of(0, 0),
				grossPrice = BigDecimal("0.15").toPriceFromDecimal(),
				energyIntervalPrices = listOfOne(EnergyIntervalPrice.DEFAULT),
			)
	}
}
