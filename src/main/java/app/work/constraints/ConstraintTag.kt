/*
 * Holds the prefixed log tag used for general constraint tracking.
 */
package app.work.constraints

import androidx.work.Logger


object ConstraintTag {

    @JvmField
    val TAG: String = Logger.tagWithPrefix("ConstraintTracker")
}
