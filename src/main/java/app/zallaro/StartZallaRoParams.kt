package app.zallaro

import app.api3.ZallaRoApi

/** What a contract charge start needs: the user's charging card, the charge point and the API. */
class StartZallaRoParams(
    val chargingCardId: String,
    val evseId: String,
    val zallaRoApi: ZallaRoApi,
)
