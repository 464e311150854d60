/*
 * Covers five constraints with one class, chosen by an integer kind. matchesWorkSpec and
 * isValueConstrained both branch on the kind and cast the untyped tracker value to Boolean or
 * TrackerState, so a tracker whose value type doesn't fit the kind throws ClassCastException.
 */
package work.constraints

import android.os.Build
import androidx.work.impl.model.WorkSpec
import app.work.constraints.BaseConstraintTracker
import app.work.constraints.NetworkStateTracker2
import network.TrackerState

internal class ConstraintKindController private constructor(
    tracker: BaseConstraintTracker<Any>,
    private val kind: Int,
    override val schedulerLimit: Int,
) : ConstraintController<Any>(tracker) {
    constructor(
        tracker: BaseConstraintTracker<Any>,
        kind: Int,
    ) : this(
        tracker = tracker,
        kind = kind,
        schedulerLimit =
            when (kind) {
                CONNECTED, UNMETERED -> 7
                STORAGE_NOT_LOW -> 9
                else -> 6
            },
    )

    constructor(
        tracker: NetworkStateTracker2,
    ) : this(
        tracker = tracker,
        kind = BATTERY_NOT_LOW,
        schedulerLimit = 5,
    )

    override fun matchesWorkSpec(workSpec: WorkSpec): Boolean =
        when (kind) {
            BATTERY_CHARGING -> workSpec.constraints.requiresCharging
            BATTERY_NOT_LOW -> workSpec.constraints.requiresBatteryNotLow
            CONNECTED -> workSpec.constraints.requiredNetworkType == 2
            // Kind 3 matches network type 3, and also type 6 on API 30 or later.
            UNMETERED -> workSpec.constraints.requiredNetworkType.let { networkType ->
                networkType == 3 || (Build.VERSION.SDK_INT >= 30 && networkType == 6)
            }
            else -> workSpec.constraints.requiresStorageNotLow
        }

    override fun isValueConstrained(value: Any): Boolean =
        when (kind) {
            // A true reading means the condition holds, so the work is not blocked.
            BATTERY_CHARGING -> !(value as Boolean)
            BATTERY_NOT_LOW -> !(value as Boolean)
            CONNECTED -> !(value as TrackerState).connected || !value.validated
            UNMETERED -> !(value as TrackerState).connected || value.metered
            else -> !(value as Boolean)
        }

    // which constraint this controller checks
    companion object {
        private const val BATTERY_CHARGING = 0
        private const val BATTERY_NOT_LOW = 1
        private const val CONNECTED = 2
        private const val UNMETERED = 3
        private const val STORAGE_NOT_LOW = 4
    }
}
