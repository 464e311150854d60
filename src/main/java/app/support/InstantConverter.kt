package app.support

import java.time.Instant

/** Room type converter for the updated_at columns: an Instant is stored as epoch milliseconds. */
object InstantConverter {
    @JvmStatic
    fun toEpochMillis(instant: Instant?): Long? = instant?.toEpochMilli()
}
