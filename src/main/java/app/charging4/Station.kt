/*
 * Describes a charging station by id, coordinates, opening state, live status, roaming and
 * reduced-price flags, and charge point counts. All four sample stations sit at latitude and
 * longitude 0.0 passed through roundToSixDecimals. Each has UNKNOWN live status, no reduced price
 * and charge point counts of zero.
 */
package app.charging4

import app.ui2.roundToSixDecimals

data class Station(
	val stationId: StationId,
	val coordinates: Coordinates,
	val openingState: OpeningState,
	val liveStatus: ChargePointStatus,
	val roaming: Boolean,
	val hasReducedPrice: Boolean,
	val chargePointCounts: ChargePointCounts,
) {
	companion object {
		/**
		 * This is the only sample with roaming set to true.
		 */
		val CLOSED_STATION_MOCK =
			Station(
				stationId = StationId(value = "id1"),
				coordinates =
					Coordinates(
						latitude = 0.0.roundToSixDecimals(),
						longitude = 0.0.roundToSixDecimals(),
					),
				openingState = OpeningState.CLOSED,
				liveStatus = ChargePointStatus.UNKNOWN,
				roaming = true,
				hasReducedPrice = false,
				chargePointCounts = ChargePointCounts(0, 0),
			)

		/**
		 * It shares the CLOSED opening state with CLOSED_STATION_MOCK; only the id and the roaming
		 * flag tell the two apart.
		 */
		val OUT_OF_OPENING_HOURS_STATION_MOCK =
			Station(
				stationId = StationId(value = "id2"),
				coordinates =
					Coordinates(
						latitude = 0.0.roundToSixDecimals(),
						longitude = 0.0.roundToSixDecimals(),
					),
				openingState = OpeningState.CLOSED,
				liveStatus = ChargePointStatus.UNKNOWN,
				roaming = false,
				hasReducedPrice = false,
				chargePointCounts = ChargePointCounts(0, 0),
			)

		val OPENS_SOON_STATION_MOCK =
			Station(
				stationId = StationId(value = "id3"),
				coordinates =
					Coordinates(
						latitude = 0.0.roundToSixDecimals(),
						longitude = 0.0.roundToSixDecimals(),
					),
				openingState = OpeningState.OPENS_SOON,
				liveStatus = ChargePointStatus.UNKNOWN,
				roaming = false,
				hasReducedPrice = false,
				chargePointCounts = ChargePointCounts(0, 0),
			)

		/**
		 * Matches OPENS_SOON_STATION_MOCK except for its id and the CLOSES_SOON opening state.
		 */
		val CLOSES_SOON_STATION_MOCK =
			Station(
				stationId = StationId(value = "id4"),
				coordinates =
					Coordinates(
						latitude = 0.0.roundToSixDecimals(),
						longitude = 0.0.roundToSixDecimals(),
					),
				openingState = OpeningState.CLOSES_SOON,
				liveStatus = ChargePointStatus.UNKNOWN,
				roaming = false,
				hasReducedPrice = false,
				chargePointCounts = ChargePointCounts(0, 0),
			)
	}
}
