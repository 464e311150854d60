/*
 * Records a payment status together with the time it changed.
 */
package app.charging4

import app.charging4.PaymentStatus

import java.time.OffsetDateTime

data class StatusHistory(
        val status: PaymentStatus,
        val changeDateTime: OffsetDateTime
) {

    companion object {
        /**
         * A single PAID entry stamped once at class initialization and exposed to Java as a static
         * field.
         */
        @JvmField
        val CURRENT: StatusHistory = StatusHistory(PaymentStatus.PAID, OffsetDateTime.now())
    }
}
