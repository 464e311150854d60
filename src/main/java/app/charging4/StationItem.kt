package app.charging4

/** Parking restriction of a parking spot. */
enum class StationItem {
    EVONLY,
    PLUGGED,
    DISABLED,
    CUSTOMERS,
    MOTORCYCLES,
    CARSHARING,
}
