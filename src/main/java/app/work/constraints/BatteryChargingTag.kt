/*
 * Holds the log tag, built by Logger.tagWithPrefix, for battery-charging tracking.
 */
package app.work.constraints

import androidx.work.Logger


object BatteryChargingTag {

    @JvmField
    val TAG: String = Logger.tagWithPrefix("BatteryChrgTracker")
}
