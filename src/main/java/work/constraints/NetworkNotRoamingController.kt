/*
 * Covers work specs whose requiredNetworkType is 4 and blocks them unless the tracked network is
 * connected and not roaming; the scheduler limit is fixed at 7.
 */
package work.constraints

import app.work.constraints.BaseConstraintTracker
import androidx.work.impl.model.WorkSpec
import network.TrackerState
import androidx.work.Logger

internal class NetworkNotRoamingController(
    tracker: BaseConstraintTracker<TrackerState>,
) : ConstraintController<TrackerState>(tracker) {
    companion object {
        private val TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr")
    }

    override val schedulerLimit: Int = 7

    override fun matchesWorkSpec(workSpec: WorkSpec): Boolean = workSpec.constraints.requiredNetworkType == 4

    /**
     * A connected but roaming network still blocks.
     */
    override fun isValueConstrained(value: TrackerState): Boolean = !value.connected || !value.notRoaming
}
