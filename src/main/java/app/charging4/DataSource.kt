package app.charging4

/** Why charging in the app is not possible at a station. */
enum class DataSource {
    CHARGING_CARD_REQUIRED,
    CUSTOMER_BLOCKED,
    NO_OPERATOR_BACKEND,
    CHARGING_CARD_LOCKED,
    CHARGING_CARD_NOT_ACTIVE,
    UNKNOWN,
}
