package app.filter.repository

import app.charging4.ChargingSpeed
import app.fenrelio.Filter
import kotlinx.coroutines.flow.StateFlow

/**
 * One saved station filter ("contract" or "adhoc"), loaded from database_filter and written back
 * on every change. The implementation is [FilterRepositoryImpl].
 */
interface FilterRepository {
    val stateFlow: StateFlow<Filter>

    /** Only stations with free spots; null leaves it unset. */
    fun setPrimaryFlag(b: Boolean?)

    /** Only stations in the provider's own network; null leaves it unset. */
    fun setSecondaryFlag(b: Boolean?)

    fun setChargingSpeed(chargingSpeed: ChargingSpeed?)

    /** Resets the filter, keeping only the amount of the maximum kWh price. */
    fun roundMaxPrice()
}
