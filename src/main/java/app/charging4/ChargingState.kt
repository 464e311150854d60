package app.charging4

/** State of a charge at the charge point, as its status message shows it. */
enum class ChargingState {
    PENDING,
    BLOCKED,
    ACTIVE,
    WARNING,
    FAILED,
    REJECTED,
}
