package scanner

import androidx.lifecycle.ViewModel
import app.charging4.UserAddress
import app.charging4.Provider as ChargingVendor
import app.charging4.ContractId
import app.address.toAddressItem as toAddressModel
import kotlinx.collections.immutable.toPersistentList
import app.di.AppComponent
import kotlinx.collections.immutable.ImmutableList
import timber.log.Timber
import app.api3.ChargeStationApi
import app.di.ComponentHolder
import pricing.StationDetailFlow
import pricing.StationRepository
import app.charging.provider.ProviderChargeCard
import work.result.Loading as ChargesFlowCollector
import work.result.ErrorWithValue
import work.result.ScreenState
import work.result.Success
import app.charging.nav.StationDetailViewModel
import user.EventItem
import user.GuestUser
import java.util.Optional

// Variant 0 builds the address picker's list state, variant 1 picks the station detail source.
class ItemLookupCoroutine(val viewModel: ViewModel, val variant: Int) :
    suspend (Any?, Any?, Any?) -> Any? {

    override suspend fun invoke(
        first: Any?,
        second: Any?,
        result: Any?
    ): Any? {
        // Variant 0 receives the default address id, the provider list and the address state, in
        // that order.
        return if (variant == 0) {
            val itemCode = first as String?
            val route = (viewModel as ScannerViewModel).route
            // The route's itemName is the provider's id (ScanRequest of the address pickers), as the
            // addresses' providerId below. Throws NoSuchElementException when no vendor has it.
            val vendor = (second as List<ChargingVendor>).first { it.id.value == route.itemName }
            // Each state keeps its kind. Only addresses of the route's provider remain, each flagged
            // when it is the default address. A null value stays null.
            when (val state = result as ScreenState<List<UserAddress>>) {
                is Success -> {
                    Success(
                        state.value.filter { it.providerId == vendor.id.value }
                            .map { it.toAddressModel(it.id == itemCode, vendor) }
                            .toPersistentList()
                    )
                }

                is ErrorWithValue -> ErrorWithValue(
                    state.value?.filter { it.providerId == vendor.id.value }?.map {
                        it.toAddressModel(
                            it.id == itemCode,
                            vendor
                        )
                    }?.toPersistentList(),
                    state.error
                )

                is ChargesFlowCollector -> ChargesFlowCollector(state.value?.filter {
                    it.providerId == vendor.id.value
                }?.map { it.toAddressModel(it.id == itemCode, vendor) }
                    ?.toPersistentList())
            }
        } else {
            val detailViewModel = viewModel as StationDetailViewModel
            val event = first as EventItem
            val itemCode = second as String
            val state = result as ScreenState<*>
            // A guest (no cards) always loads through stationDetailFlow, whatever the current
            // state holds.
            if (event is GuestUser) {
                detailViewModel.stationDetailFlow(itemCode)
            } else {
                // A null value or an empty Optional yields a null card, which falls through to the
                // default flow.
                val card = (state.value as Optional<ProviderChargeCard>?)?.orElse(null)
                val address = card?.chargingCard
                val contractId = address?.contractId
                if (contractId != null) {
                    Timber.d("Charging card of contract %s selected", contractId)
                }
                Timber.d("Loading the detail of station %s", itemCode)
                // Without a contract id the station is loaded by item code alone.
                if (address?.contractId == null) {
                    detailViewModel.stationDetailFlow(itemCode)
                } else {
                    // Throws ClassCastException if the holder's component is not an AppComponent.
                    val component = (detailViewModel.stationFetch.get() as ComponentHolder).component.module as AppComponent
                    val repository = StationRepository(
                        component.createAppScope(),
                        component.chargeStationApi.get() as ChargeStationApi,
                        itemCode
                    )
                    // The card id goes along with the station id, so the detail carries that card's prices.
                    StationDetailFlow(repository, address.id, repository.scope)
                }
            }
        }
    }
}
