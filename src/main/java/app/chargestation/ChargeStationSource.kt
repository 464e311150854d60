package app.chargestation

/** Finds the charging station (and charge point) that a scanned QR code stands for. */
interface ChargeStationSource {
    suspend fun fetchStation(qrCodeContent: String): StationTargetInfo
}
