package app.format

import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId

/** The calendar day of this instant in the device's time zone (what the user sees as the date). */
fun OffsetDateTime.asLocalDate(): LocalDate = atZoneSameInstant(ZoneId.systemDefault()).toLocalDate()
