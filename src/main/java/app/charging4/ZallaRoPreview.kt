/*
 * Summarises a ZallaRo by its id, the time charging was initiated, and its status. SAMPLE is a
 * started one, stamped with the time its companion first loads.
 */
package app.charging4

import java.time.OffsetDateTime

data class ZallaRoPreview(
    val id: String,
    val chargingInitiatedDateTime: OffsetDateTime,
    val status: ZallaRoStatus,

    ) {
    companion object {

        val SAMPLE = ZallaRoPreview(
            id = "1",
            chargingInitiatedDateTime = OffsetDateTime.now(),
            status = ZallaRoStatus.STARTED,

        )

    }
}
