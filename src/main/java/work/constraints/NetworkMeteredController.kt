/*
 * Covers work specs whose requiredNetworkType is 5 and blocks them unless the tracked network is
 * both connected and metered; the scheduler limit is fixed at 7.
 */
package work.constraints

import app.work.constraints.BaseConstraintTracker
import androidx.work.impl.model.WorkSpec
import network.TrackerState
import androidx.work.Logger

internal class NetworkMeteredController(
    tracker: BaseConstraintTracker<TrackerState>,
) : ConstraintController<TrackerState>(tracker) {
    companion object {
        private val TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr")
    }

    override val schedulerLimit: Int = 7

    override fun matchesWorkSpec(workSpec: WorkSpec) = workSpec.constraints.requiredNetworkType == 5

    /**
     * A connected but unmetered network still blocks.
     */
    override fun isValueConstrained(value: TrackerState) = !value.connected || !value.metered
}
