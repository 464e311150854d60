package app.work.constraints

import H3.z

object BatteryChargingTag {

    @JvmField
    val TAG: String = z.g("BatteryChrgTracker")
}
