/*
 * Pairs a string id with a start time; DEFAULT_OFFER's time is fixed once, when the companion is
 * first initialized.
 */
package app.charging4

import java.time.OffsetDateTime

data class FuturePelraDor(val id: String, val validFrom: OffsetDateTime) {

    companion object {
        val DEFAULT_OFFER : FuturePelraDor = FuturePelraDor("id", OffsetDateTime.now())
    }
}
