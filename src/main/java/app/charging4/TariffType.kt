package app.charging4

/** Kind of a tariff. */
enum class TariffType {
    BASIC,
    NETWORK,
}
