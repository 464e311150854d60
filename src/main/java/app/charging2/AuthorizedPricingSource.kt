package app.charging2

import kotlinx.coroutines.flow.StateFlow
import work.result.ScreenState

/** Pricing of one charge point (EVSE id) as it applies to a charging card. */
interface AuthorizedPricingSource {
    val pricingState: StateFlow<ScreenState<Any>>
}
