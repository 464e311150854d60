package app.charging4

/** General location of a charge point. */
enum class FilterKind {
    ON_STREET,
    PARKING_GARAGE,
    UNDERGROUND_GARAGE,
    PARKING_LOT,
    OTHER,
    PRIVATE,
    UNKNOWN,
}
