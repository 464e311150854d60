package app.charging2

import kotlinx.coroutines.flow.StateFlow
import work.result.ScreenState

/** Pricing details of one charge point (EVSE id), loaded without a charging card. */
interface PricingSource {
    val pricingState: StateFlow<ScreenState<Any>>
}
