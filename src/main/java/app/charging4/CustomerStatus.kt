package app.charging4

/** State of a customer account at a provider. */
enum class CustomerStatus {
    ACTIVE,
    BLOCKED,
    ARCHIVED,
}
