/*
 * Holds the prefixed log tag used for battery-not-low tracking messages.
 */
package app.work.constraints

import androidx.work.Logger


object BatteryNotLowTag {

    @JvmField
    val TAG: String = Logger.tagWithPrefix("BatteryNotLowTracker")
}
