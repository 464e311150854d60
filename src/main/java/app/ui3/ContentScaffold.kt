package app.ui3

import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId

/** Date conversion of the list screens. */
object ContentScaffold {
    /** The calendar day of [dateTime] in the system default zone. */
    @JvmStatic
    fun toLocalDate(dateTime: OffsetDateTime): LocalDate =
        dateTime.atZoneSameInstant(ZoneId.systemDefault()).toLocalDate()
}
