package app.charging

import app.theme.LocalizedResources

/** Formatters of [LocalizedResources] that Java callers cannot reach (internal members). */
object ChargingFormats {
    /** The time formatter of the charging card's time rows (an internal TimeFormatter, hence Any). */
    @JvmStatic
    fun timeFormatter(resources: LocalizedResources): Any = resources.dateTimeFormatter
}
