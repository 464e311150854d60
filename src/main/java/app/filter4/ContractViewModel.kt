package app.filter4

import accountdata.ProfileRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.charging.provider.UserRepository
import app.charging.EntryTransformLambda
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
import work.result.Loading
import work.result.ScreenState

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
        // The first commit's transform of the tariff filter (EntryTransformLambda case 2).
        EntryTransformLambda(2)(tariffState, filter, providers) as ScreenState<ImmutableList<SelectableTariff>>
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
