/*
 * Returns the current local date-time in the system default zone on each call.
 */
package app.time

import java.time.LocalDateTime

object NowFunction : () -> LocalDateTime {
    override fun invoke(): LocalDateTime {
        return LocalDateTime.now()
    }
}
