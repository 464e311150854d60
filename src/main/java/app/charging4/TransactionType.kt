package app.charging4

/** Fee type of a contract transaction; UNKNOWN is one the app does not know. */
enum class TransactionType {
    CHARGING_SESSIONS,
    SETUP_FEE,
    ORDER_FEE,
    MONTHLY_CONTRACT_FEE,
    MONTHLY_CHARGING_CARD_FEE,
    MONTHLY_CONTRACT_FEE_OFFSET,
    MONTHLY_CHARGING_CARD_FEE_OFFSET,
    UNKNOWN,
}
