/*
 * Describes the pricing for one time-of-day window: a usage-time price, an energy price and a
 * starting fee, each optional. The companion's invoke maps the sample plans' parameter names onto
 * these fields. FULL_DAY and PARTIAL_DAY are two sample windows.
 */
package app.charging4

import java.time.LocalTime

data class StartTimePricing(
	val startTime: LocalTime,
	val endTime: LocalTime,
	val usageTimePrice: UsageTimePrice?,
	val energyPrice: EnergyPrice?,
	val startingFee: StartingFee?,
) {

	/**
	 * True only when all three parts are present and free. With a null part, the safe call yields
	 * null, which never equals true.
	 */
	val hasUsageTimePrice: Boolean = usageTimePrice?.free == true && energyPrice?.isFree == true && startingFee?.isFree == true

	companion object {
		/** The window as the sample price plans name its parts. */
		operator fun invoke(
			startTime: LocalTime,
			endTime: LocalTime,
			usageTimePricing: UsageTimePrice?,
			energyPricing: EnergyPrice?,
			startingFee: StartingFee?,
		) = StartTimePricing(startTime, endTime, usageTimePrice = usageTimePricing, energyPrice = energyPricing, startingFee = startingFee)

		val FULL_DAY =
			StartTimePricing(
				startTime = LocalTime.of(0, 0),
				endTime = LocalTime.of(23, 59),
				usageTimePrice = UsageTimePrice.standard,
				energyPrice = EnergyPrice.DEFAULT_ENERGY,
				startingFee = StartingFee.STANDARD,
			)

		val PARTIAL_DAY =
			StartTimePricing(
				startTime = LocalTime.of(3, 50),
				endTime = LocalTime.of(13, 30),
				usageTimePrice = UsageTimePrice.noPricing,
				energyPrice = EnergyPrice.FREE_ENERGY,
				startingFee = StartingFee.FREE,
			)
	}
}
