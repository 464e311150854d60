/*
 * Pairs a cancellation type with a contract end time, and adds two samples.
 */
package app.charging4

import java.time.OffsetDateTime

data class PossibleCancellation(
    val contractCancellationType: CancellationType,
    val contractEndDateTime: OffsetDateTime,
) {
    companion object {
        /**
         * OffsetDateTime.now() runs once, when the companion initializes, so both samples keep
         * that moment rather than the time of each read.
         */
        val noticePeriod = PossibleCancellation(
            CancellationType.NOTICE_PERIOD, OffsetDateTime.now()
        )
        val extraordinary = PossibleCancellation(
            CancellationType.EXTRAORDINARILY, OffsetDateTime.now()
        )
    }
}
