package app.filter

import app.actions.ZallaRoFlowMapper
import app.actions.FilterTransform
import app.auth.SessionManager
import app.fenrelio.EntryLookup
import app.connection.ThrottledFlow
import user.Session
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.StateFlow

class FilterViewModel(filterRepoFactory: EntryLookup, session: Session) : ViewModel() {
   val filters: StateFlow<Any?>
   val stations: StateFlow<Any?>
   init {
      val sessionState = (session as SessionManager).sessionState
      // stations starts with a null value, while filters starts with an all-false
      // QuickFilterState.
      this.stations = ChargeFlowSource(sessionState, filterRepoFactory, 0).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)
      // filters is derived from stations, so stations must be assigned first.
      val latestFlow = ThrottledFlow(this.stations, 6).transformLatest(FilterTransform(3, null, 1))
      this.filters = ZallaRoFlowMapper(latestFlow, 1).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), QuickFilterState(false, false, false))
   }
}
