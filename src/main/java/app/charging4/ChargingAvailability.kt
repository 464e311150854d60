package app.charging4

/**
 * Whether charging through the app is possible at a station, and when it is not, why.
 */
data class ChargingAvailability(
    val chargingPossible: ChargeStatus,
    val reason: DataSource?,
) {
    /** Same as [chargingPossible]. */
    val status: ChargeStatus
        get() = chargingPossible
}
