package app.charging4

/** Settlement state of a transaction. */
enum class BillingStatus {
    PENDING,
    REFUNDED,
    ANNULLED,
    SKIPPED,
    SETTLED,
    NOT_SETTLED,
    COMPLETED,
    CANCELLED,
    UNKNOWN,
}
