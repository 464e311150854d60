package app.store

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's crash reporter: log lines and non-fatal errors go to Firebase Crashlytics.
 */
class ErrorReporter private constructor(private val crashlytics: FirebaseCrashlytics) {

    /** The reporter itself; some callers reach the reporting calls through it. */
    val client: ErrorReporter
        get() = this

    fun log(message: String) {
        crashlytics.log(message)
    }

    /** Records [error] as a non-fatal, with [keys] set as custom keys first. */
    fun report(error: Throwable, keys: Map<String, String> = emptyMap()) {
        for ((key, value) in keys) {
            crashlytics.setCustomKey(key, value)
        }
        crashlytics.recordException(error)
    }

    fun capture(error: Throwable) = report(error)

    companion object {
        @JvmStatic
        fun getInstance(): ErrorReporter = ErrorReporter(FirebaseCrashlytics.getInstance())

        @JvmStatic
        fun instance(): ErrorReporter = getInstance()

        @JvmStatic
        fun current(): ErrorReporter = getInstance()
    }
}
