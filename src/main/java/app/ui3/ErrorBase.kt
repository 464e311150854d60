package app.ui3

import app.error2.ApiException

/** Why a [work.result.ScreenState] failed: the throwable and how to word it. */
abstract class ErrorBase {
    abstract val throwable: Throwable

    fun throwable(): Throwable = throwable

    /** Same as [throwable]. */
    fun exception(): Throwable = throwable

    /** Text for the user: the server's reason for API errors, else the throwable's message. */
    fun message(): String {
        val t = throwable
        if (t is ApiException) {
            t.reason?.takeIf { it.isNotBlank() }?.let { return it }
        }
        return t.localizedMessage ?: t.javaClass.simpleName
    }
}
