package app.charging4

/** Whether charging in the app is possible at a station, or only its prices can be seen. */
enum class ChargeStatus {
    POSSIBLE,
    VIEW_PRICES,
    NOT_POSSIBLE,
}
