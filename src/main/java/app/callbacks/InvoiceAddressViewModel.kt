package app.callbacks

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.charging.nav.NavRouteChargingSummaryAuth
import app.invoice2.InvoiceRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/**
 * Holds the charge point id from the navigation route and exposes the
 * invoice addresses as a state flow.
 */
class InvoiceAddressViewModel(savedStateHandle: SavedStateHandle, invoiceAddressRepo: InvoiceRepository) : ViewModel() {
  /**
   * Read from the route arguments in the saved state, so the id survives process recreation.
   */
  val invoiceId: String = savedStateHandle.toRoute<NavRouteChargingSummaryAuth>().chargePointIdRaw
  /**
   * Starts as null until the first mapped value arrives; upstream stays collected for 5 seconds
   * after the last subscriber leaves, so a rotation does not restart it.
   */
  internal val addressFlow = invoiceAddressRepo.observeInvoiceAddress()
          .stateIn(
              scope = viewModelScope,
              started = SharingStarted.WhileSubscribed(5_000),
              initialValue = null,
          )
}
