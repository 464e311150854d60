package timeout

/**
 * An owner of a step that can fail: account.delete.ReferenceInvoker (kind 1) hands out a reference
 * to [fail] as the step's error callback.
 */
fun interface NavigationOwner {
    /** The step failed with [error] (null when no cause is known). */
    fun fail(error: Throwable?)
}
