package app.station.actions

import app.charging.nav.StationDetailViewModel
import pricing.StationDetailRepository

/**
 * What the station detail does when a charging screen becomes active: it loads the station's
 * details again, so prices and availability are current. [kind] is the action's slot in the
 * compiled dispatch (14: the station detail of [viewModel]).
 */
class StationDetailActionLambda(
    val kind: Int,
    private val viewModel: StationDetailViewModel,
    private val repository: StationDetailRepository,
) : (Boolean) -> Unit {
    override fun invoke(active: Boolean) {
        if (active) repository.detailFlow.refresh()
    }
}
