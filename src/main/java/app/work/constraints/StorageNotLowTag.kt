/*
 * Holds the prefixed log tag used for storage-not-low tracking messages.
 */
package app.work.constraints

import androidx.work.Logger


object StorageNotLowTag {

    @JvmField
    val TAG: String = Logger.tagWithPrefix("StorageNotLowTracker")
}
