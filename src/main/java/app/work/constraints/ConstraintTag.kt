package app.work.constraints

import H3.z

object ConstraintTag {

    @JvmField
    val TAG: String = z.g("ConstraintTracker")
}
