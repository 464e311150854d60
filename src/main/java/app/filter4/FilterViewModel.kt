package app.filter4

import androidx.lifecycle.ViewModel
import app.auth.SessionManager
import app.fenrelio.EntryLookup
import fenrelio.FilterRepository
import app.di.ComponentProvider
import filterrepo.FilterRepositoryImpl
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
    val filterRepo: FilterRepository = filterRepoFactory.create(if (contractFlag.value) "contract" else "adhoc")

    /**
     * mapLatest cancels an unfinished operator load when the contract flag changes.
     */
    val filterFlow = contractFlag.mapLatest { isContract -> settingsRepo.loadOperators(isContract) }

    val filterState = (filterRepo as FilterRepositoryImpl).stateFlow
}
