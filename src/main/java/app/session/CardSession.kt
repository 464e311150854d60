package app.session

import app.charging4.ChargingCard

/** A charge session and the charging card it runs with. */
data class CardSession(val card: ChargingCard)
