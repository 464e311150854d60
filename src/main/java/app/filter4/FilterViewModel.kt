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

class FilterViewModel(
    filterRepoFactory: EntryLookup,
    val settingsRepo: ComponentProvider,
    session: Session
) : ViewModel() {
    val contractFlag: StateFlow<Boolean> = (session as SessionManager).userState

    // Contract users and ad-hoc users keep separate filter repositories.
    val filterRepo: FilterRepository = filterRepoFactory.findEntry(if (contractFlag.value) "contract" else "adhoc")

    /**
     * mapLatest cancels an unfinished operator load when the contract flag changes.
     */
    val filterFlow = contractFlag.mapLatest { isContract -> if (isContract) (settingsRepo.get() as UserRepository).vendors.first().map { it.bdewId } else emptyList() }

    val filterState = (filterRepo as FilterRepositoryImpl).stateFlow
}
