package app.charging.nav

/** The steps of starting a charge at a station: choose, check the summary, connect, done. */
enum class EventType {
    SELECTION,
    SUMMARY,
    CONNECTION,
    FINISHED,
}
