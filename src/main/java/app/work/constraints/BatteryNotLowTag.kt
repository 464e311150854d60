package app.work.constraints

import H3.z

object BatteryNotLowTag {

    @JvmField
    val TAG: String = z.g("BatteryNotLowTracker")
}
