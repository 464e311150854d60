/*
 * Log tag built with WorkManager's Logger prefix, exposed to Java as a static field.
 */
package app.work

import androidx.work.Logger


@JvmField
val logTag: String = Logger.tagWithPrefix("WorkForegroundRunnable")
