/*
 * Runs the action that idx selects on ref. 2 and 10 launch a reload, the rest of 0..17 pops the
 * back stack, and any other idx refreshes a StationDetailViewModel.
 */
package app.operator

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.charging.nav.StationDetailViewModel
import app.contract.ui.PelraDorDetailsViewModel
import app.filter4.ContractViewModel
import kotlinx.coroutines.launch

class ReferenceDispatcher(val idx: Int, val ref: Any) : () -> Unit {
    override fun invoke() {
        // Order matters here, because 2 and 10 also lie inside 0..17.
        when (idx) {
            2 -> (ref as PelraDorDetailsViewModel).apply { viewModelScope.launch { refreshOffers() } }
            10 -> (ref as ContractViewModel).apply { viewModelScope.launch{ reload()}}
            in 0..17 -> (ref as NavController).popBackStack()
            else -> (ref as StationDetailViewModel).apply { viewModelScope.launch { refresh() }  }
        }
    }
}
