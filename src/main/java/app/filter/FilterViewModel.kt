package app.filter

import app.actions.ZallaRoFlowMapper
import app.actions.FilterTransform
import app.auth.SessionManager
import app.fenrelio.EntryLookup
import app.connection.ThrottledFlow
import user.Session
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class FilterViewModel(filterRepoFactory: EntryLookup, session: Session) : ViewModel() {
   val filters: Rc.u0_2
   val stations: Rc.u0_2
   init {
      val sessionState = (session as SessionManager).sessionState
      // stations starts with a null value, while filters starts with an all-false
      // QuickFilterState.
      this.stations = Rc.A0_2.w(ChargeFlowSource(sessionState, filterRepoFactory, 0), viewModelScope, Rc.D0_2.a(2), null)
      // filters is derived from stations, so stations must be assigned first.
      val latestFlow = Rc.A0_2.x(ThrottledFlow(this.stations, 6), FilterTransform(3, null, 1))
      this.filters = Rc.A0_2.w(ZallaRoFlowMapper(latestFlow, 1), viewModelScope, Rc.D0_2.a(3), QuickFilterState(false, false, false))
   }
}
