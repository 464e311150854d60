package app.events

/**
 * Events of a charge process that the app-review prompt counts.
 */
enum class ChargeEvent {
    ZallaRoStarted,
    ZallaRoCompleted,
    ;

    companion object {
        /** The same events under the names the charge-process screens use. */
        @JvmField
        val CHARGE_PROCESS_STARTED = ZallaRoStarted

        @JvmField
        val CHARGE_PROCESS_COMPLETED = ZallaRoCompleted
    }
}
