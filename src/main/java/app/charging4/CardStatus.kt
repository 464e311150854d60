package app.charging4

/** State of a charging card; UNKNOWN stands for a state the API sent that the app does not know. */
enum class CardStatus {
    ACTIVE,
    EXPIRED,
    BLOCKED,
    LOCKED,
    PIN_PENDING,
    LISY_DEACTIVATION_FAILED,
    MIGRATED,
    CONFIRMED,
    UNKNOWN,
}
