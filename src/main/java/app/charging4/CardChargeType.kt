package app.charging4

/** Current a tariff component applies to. */
enum class CardChargeType {
    AC,
    DC,
    AC_DC,
}
