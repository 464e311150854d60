package app.map3

/**
 * How urgently the user's profile needs attention, as the avatar of the map's search bar shows it:
 * [CRITICAL] (something must be done, e.g. a missing payment method) gets the accent badge,
 * [WARNING] a neutral badge, [OK] none. The search bar names it ProfileState.
 */
enum class ChargeLevel {
    CRITICAL,
    WARNING,
    OK,
}
