package app.charging4

/**
 * How charging can be authorised at a station: through the app or with a charging card.
 */
enum class StationAuthMethod {
    APP,
    CHARGING_CARD,
}
