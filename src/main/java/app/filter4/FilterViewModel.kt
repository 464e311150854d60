package app.filter4

import androidx.lifecycle.ViewModel
import app.auth.SessionManager
import app.fenrelio.EntryLookup
import app.filter.repository.FilterRepository
import app.charging.provider.UserRepository
import kotlinx.coroutines.flow.first
import app.di.ComponentProvider
import app.filter.repository.FilterRepositoryImpl
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import user.Session
import androidx.lifecycle.viewModelScope
import app.charging4.ChargingSpeed
import app.charging4.PlugType
import app.fenrelio.CardInfo
import app.fenrelio.Filter
import app.fenrelio.MaxKWHPrice
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FilterViewModel(
    filterRepoFactory: EntryLookup,
    val settingsRepo: ComponentProvider,
    session: Session
) : ViewModel() {
    val contractFlag: StateFlow<Boolean> = (session as SessionManager).userState

    // Contract users and ad-hoc users keep separate filter repositories.
    val filterRepo: FilterRepository = filterRepoFactory.findEntry(if (contractFlag.value) "contract" else "adhoc")

    /**
     * mapLatest cancels an unfinished operator load when the contract flag changes. The providers
     * are read once the profile has loaded (before, they are empty).
     */
    val filterFlow = contractFlag.mapLatest { isContract -> if (isContract) (settingsRepo.get() as UserRepository).run { profileFlow.first { it.value != null }; vendors.first() }.map { it.bdewId } else emptyList() }

    val filterState = (filterRepo as FilterRepositoryImpl).stateFlow

    // The filter screen's view (FilterScreensKt.filterRoute).

    private val repository: FilterRepositoryImpl get() = filterRepo as FilterRepositoryImpl

    /** The options of the user's providers are offered to users with a contract. */
    val showProviderFilters: StateFlow<Boolean> get() = contractFlag

    /** The stored filter as the screen shows it. */
    val filter: StateFlow<FilterUiState> = filterState
        .map { it.toUiState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, filterState.value.toUiState())

    fun filterChargePointPlugTypes(plugTypes: List<SelectablePlugType>) = update {
        copy(chargePointPlugTypes = plugTypes.filter { it.isSelected }.map { it.plugType }.toImmutableList().takeIf { it.isNotEmpty() })
    }

    /** Picks [speed]; picking the picked one again drops it. */
    fun filterPowerInterval(speed: ChargingSpeed) = update { copy(powerInterval = if (powerInterval == speed) null else speed) }

    fun filterAdhocPaymentMethod(methods: List<SelectableAdhocPaymentMethod>) = update {
        copy(adhocPaymentMethods = methods.filter { it.isSelected }.map { it.paymentMethod }.toImmutableList().takeIf { it.isNotEmpty() })
    }

    fun filterAppChargingPossible(on: Boolean) = update { copy(appChargingPossible = on) }
    fun filterOpenAtDateTime(on: Boolean) = update { copy(openAtDateTime = on) }
    fun filterFreeSpotsOnly(on: Boolean) = update { copy(freeSpotsOnly = on) }
    fun filterReducedPrice(on: Boolean) = update { copy(reducedPrice = on) }
    fun filterMaxKWHPrice(price: MaxKWHPrice) = update { copy(maxKWHPrice = price) }
    fun filterNoTimePrice(on: Boolean) = update { copy(noTimePrice = on) }
    fun filterCarSharing(on: Boolean) = update { copy(carSharing = on) }

    /** Only charge points with an in-network tariff (no roaming). */
    fun filterRoaming(on: Boolean) = update { copy(inNetworkOnly = on) }

    /** Only the user's providers: their ids as they are when switched on. */
    fun filterProviderOnly(on: Boolean) {
        viewModelScope.launch { FilterResultsUpdater(this@FilterViewModel, on)(this) }
    }

    /** Clears every option; the filter keeps its id. */
    fun resetFilter() = update { Filter(filterId = filterId) }

    private fun update(change: Filter.() -> Filter) {
        repository.state.update { it.change() }
    }

    private fun Filter.toUiState(): FilterUiState {
        val plugTypes = chargePointPlugTypes.orEmpty()
        val methods = adhocPaymentMethods.orEmpty()
        return FilterUiState(
            chargePointPlugTypes = FILTER_PLUG_TYPES.map { SelectablePlugType(it, it in plugTypes) }.toImmutableList(),
            powerInterval = powerInterval,
            adhocPaymentMethods = CardInfo.entries.map { SelectableAdhocPaymentMethod(it, it in methods) }.toImmutableList(),
            appChargingPossible = appChargingPossible == true,
            openAtDateTime = openAtDateTime == true,
            freeSpotsOnly = freeSpotsOnly == true,
            reducedPrice = reducedPrice == true,
            noTimePrice = noTimePrice == true,
            inNetworkOnly = inNetworkOnly == true,
            myProvidersOnly = myProviders != null,
            carSharing = carSharing == true,
            maxKWHPrice = maxKWHPrice,
            filteredOperators = operators ?: persistentListOf(),
            filteredTariffs = tariffs.orEmpty()
                .map { SelectableTariff(it.pelraDorId, it.pelraDorName, it.name, it.providerId, null, true) }
                .toImmutableList(),
        )
    }

    private companion object {
        /** The plug types the filter offers (AC and DC rows of the screen). */
        val FILTER_PLUG_TYPES = listOf(PlugType.TYPE_1, PlugType.TYPE_2, PlugType.SCHUKO_SOCKET, PlugType.CHADEMO, PlugType.CCS)
    }
}
