package app.charging4

/** Whether a station is open now or is about to open or close. */
enum class OpeningState {
    OPEN,
    CLOSED,
    OPENS_SOON,
    CLOSES_SOON,
}
