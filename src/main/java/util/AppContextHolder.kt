package util

import android.content.Context

/**
 * The application context, set by App at start for code that has no context of its own.
 */
object AppContextHolder {
    lateinit var appContext: Context
}
