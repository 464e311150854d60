package app.charging.process

/** Builds the monitor of a guest's charge process by its id. */
fun interface ZallaRoRepoFactory {
    fun create(zallaRoId: String): ZallaRoMonitorContract
}
