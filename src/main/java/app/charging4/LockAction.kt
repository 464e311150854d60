package app.charging4

/** Locks or unlocks a charging card. */
enum class LockAction {
    LOCK,
    UNLOCK,
}
