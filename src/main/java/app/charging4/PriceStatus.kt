package app.charging4

/** Whether a transaction's price is calculated yet. */
enum class PriceStatus {
    NOT_CALCULATED_YET,
    BELOW_THRESHOLD,
    CALCULATED,
    NEGATIVE_COST,
}
