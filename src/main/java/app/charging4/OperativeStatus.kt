package app.charging4

/** Technical state of a charge point. */
enum class OperativeStatus {
    OPERATIVE,
    INOPERATIVE,
    UNKNOWN,
}
