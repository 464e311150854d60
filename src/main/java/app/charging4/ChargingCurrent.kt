package app.charging4

/** Current type of a charge point. */
enum class ChargingCurrent {
    AC,
    DC,
}
