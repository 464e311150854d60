package app.filter5

/** Power class stored in a saved filter. Stored by constant name in the filter JSON. */
enum class SpeedFilter {
    NORMAL,
    FAST,
    ULTRA_FAST,
}
