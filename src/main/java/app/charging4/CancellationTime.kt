package app.charging4

/** When a cancelled contract ends: at the end of the month or on the day of termination. */
enum class CancellationTime {
    END_OF_MONTH,
    DATE_OF_TERMINATION,
}
