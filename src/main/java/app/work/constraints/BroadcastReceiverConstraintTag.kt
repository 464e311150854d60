package app.work.constraints

import H3.z

/**
 * TAG is computed once, when the object is first loaded.
 */
object BroadcastReceiverConstraintTag {

    @JvmField
    val TAG: String = z.g("BrdcstRcvrCnstrntTrckr")
}
