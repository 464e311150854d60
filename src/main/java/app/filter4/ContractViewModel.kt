package app.filter4

import accountdata.ProfileRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.charging.provider.UserRepository
import app.charging4.PelraDorTariffs
import app.charging4.Provider
import app.fenrelio.EntryLookup
import app.fenrelio.FilteredTariff
import app.filter.repository.FilterRepository
import app.filter.repository.FilterRepositoryImpl
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import work.result.ErrorWithValue
import work.result.Loading
import work.result.ScreenState
import work.result.Success

/**
 * The tariff filter of the map: the tariffs of the signed-in user's contract offers, each marked
 * when the saved contract filter holds it.
 */
class ContractViewModel(
    @Suppress("UNUSED_PARAMETER") savedStateHandle: SavedStateHandle,
    filterRepoFactory: EntryLookup,
    private val userRepository: UserRepository,
) : ViewModel() {

    // Only contract users have tariffs, so this is always the contract filter.
    val repository: FilterRepository = filterRepoFactory.findEntry("contract")

    @Suppress("UNCHECKED_CAST")
    val tariffs: StateFlow<ScreenState<ImmutableList<SelectableTariff>>> = combine(
        (userRepository as ProfileRepository).userTariffsFlow,
        repository.stateFlow,
        userRepository.vendors,
    ) { tariffState, filter, providers ->
        val picked = filter.tariffs.orEmpty()
        val toItems = { list: List<PelraDorTariffs> ->
            list.flatMap { offer ->
                offer.tariffNames.distinct().map { tariffName ->
                    SelectableTariff(
                        pelraDorId = offer.pelraDorId,
                        pelraDorName = offer.pelraDorName,
                        tariffName = tariffName,
                        providerId = offer.providerId,
                        providerName = providers.firstOrNull { it.id.value == offer.providerId }?.name,
                        isSelected = picked.any { it.pelraDorId == offer.pelraDorId && it.name == tariffName },
                    )
                }
            }.sortedBy { it.tariffName }.toImmutableList()
        }
        val state = tariffState as ScreenState<*>
        val items = (state.value as List<PelraDorTariffs>?)?.let(toItems)
        when (state) {
            is Success -> Success(items!!)
            is ErrorWithValue -> ErrorWithValue(items, state.error)
            else -> Loading(items)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), Loading(null))

    /** Loads the profile, and with it the user's providers and their tariffs, again. */
    suspend fun reload() {
        userRepository.syncProfile()
    }

    fun refreshTariffs() {
        viewModelScope.launch { runCatching { reload() } }
    }

    fun addFilteredTariff(tariff: SelectableTariff) {
        val filtered = FilteredTariff(tariff.pelraDorId, tariff.pelraDorName, tariff.providerId, tariff.name)
        (repository as FilterRepositoryImpl).state.update { filter ->
            filter.copy(tariffs = (filter.tariffs.orEmpty() + filtered).toImmutableList())
        }
    }

    fun removeFilteredTariff(tariff: SelectableTariff) {
        (repository as FilterRepositoryImpl).state.update { filter ->
            filter.copy(
                tariffs = filter.tariffs
                    ?.filterNot { it.pelraDorId == tariff.pelraDorId && it.name == tariff.name }
                    ?.toImmutableList()
            )
        }
    }

    fun resetFilteredTariffs() {
        (repository as FilterRepositoryImpl).state.update { it.copy(tariffs = null) }
    }
}
