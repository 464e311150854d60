package app.work.constraints

import H3.z

object StorageNotLowTag {

    @JvmField
    val TAG: String = z.g("StorageNotLowTracker")
}
