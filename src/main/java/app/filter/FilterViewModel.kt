/*
 * Keeps the map's quick-filter chip state in step with the filter repository for the current user
 * kind. The user-state flow is mapped to a repository looked up under "contract" or "adhoc".
 * flatMapLatest swaps in each new repository's state flow, and its values are reduced to a
 * QuickFilterState. Writes through setQuickFilter go to a repository looked up afresh from the
 * current user value.
 */
package app.filter

import app.charging4.ChargingSpeed
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import app.auth.SessionManager
import app.fenrelio.EntryLookup
import app.filter.repository.FilterRepository
import user.Session
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.StateFlow

class FilterViewModel(filterRepoFactory: EntryLookup, session: Session) : ViewModel() {
   val filters: StateFlow<Any?>
   val stations: StateFlow<Any?>

   private val entryLookup = filterRepoFactory
   /**
    * Declared before init, so it is already set when init reads it. The session must be a
    * SessionManager or the cast throws.
    */
   private val contractUser = (session as SessionManager).userState

   /** The state of the map's quick-filter chips. */
   @Suppress("UNCHECKED_CAST")
   val uiState: StateFlow<QuickFilterState> get() = filters as StateFlow<QuickFilterState>

   /** Writes one chip's new value into the filter of the current user kind ("contract" or "adhoc"). */
   fun setQuickFilter(change: AddressRewriter) {
      // The repository is chosen from contractUser at call time rather than taken from stations.
      val repository = entryLookup.findEntry(if (contractUser.value) "contract" else "adhoc")
      // Turning fast charging off writes null instead of a speed, which clears that criterion.
      // Change types not listed here do nothing.
      when (change) {
         is FastChargingFilter -> repository.setChargingSpeed(if (change.fastCharging) ChargingSpeed.FAST else null)
         is FreeSpotsOnlyFilter -> repository.setPrimaryFlag(change.freeSpotsOnly)
         is InNetworkOnlyFilter -> repository.setSecondaryFlag(change.inNetworkOnly)
      }
   }

   init {
      val sessionState = contractUser
      // Starts as null and stops upstream collection five seconds after the last subscriber
      // leaves; filters skips the null start.
      this.stations = sessionState.map { contract -> filterRepoFactory.findEntry(if (contract) "contract" else "adhoc") }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)
      val latestFlow = this.stations.filterNotNull().flatMapLatest { (it as FilterRepository).stateFlow }
      // ULTRA_FAST also turns the fast chip on, and null flags read as false. Before the first
      // repository state arrives, all three chips are off.
      this.filters = latestFlow.map { QuickFilterState(it.powerInterval == ChargingSpeed.FAST || it.powerInterval == ChargingSpeed.ULTRA_FAST, it.freeSpotsOnly == true, it.inNetworkOnly == true) }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), QuickFilterState(false, false, false))
   }
}
