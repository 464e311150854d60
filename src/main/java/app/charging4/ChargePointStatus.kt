package app.charging4

/** Live availability of a charge point. */
enum class ChargePointStatus {
    AVAILABLE,
    NOT_AVAILABLE,
    UNKNOWN,
}
