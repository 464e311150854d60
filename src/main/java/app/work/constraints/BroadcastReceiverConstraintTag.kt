/*
 * Holds the prefixed log tag for broadcast-receiver constraint tracking code.
 */
package app.work.constraints

import androidx.work.Logger


object BroadcastReceiverConstraintTag {

    @JvmField
    val TAG: String = Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
}
