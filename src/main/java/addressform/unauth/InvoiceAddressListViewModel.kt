package addressform.unauth

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.invoice2.InvoiceRepository
import app.invoice3.InvoiceAddress
import app.ui2.toDtoModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import navroutes.AddressGraphRoute as ShowEvent
import java.util.UUID
import kotlinx.coroutines.launch

internal class InvoiceAddressListViewModel(
  savedStateHandle: SavedStateHandle,
  invoiceAddressRepo: InvoiceRepository
) : ViewModel(){
  
  internal val repo = invoiceAddressRepo
  val isCompanyUser = savedStateHandle.toRoute<ShowEvent>().isCompanyUser
  /**
   * Ids listed here are filtered out of uiState without touching the repository.
   */
  internal val addresses = MutableStateFlow(emptyList<UUID>())
  /**
   * Recomputed whenever either the repository list or the hidden ids change. Upstream collection
   * stops when there are no subscribers, and an empty list shows until the first emission.
   */
  val uiState: StateFlow<List<InvoiceAddress>> = repo.observeInvoiceAddress()
    .combine(addresses) { invoices, hidden -> invoices.filterNot { it.id in hidden } }
    .stateIn(
      scope = viewModelScope, 
      started = SharingStarted.WhileSubscribed(),
      initialValue = persistentListOf()
    )
  
  /**
   * Only isValid changes; the other fields come from the fetch, which runs before the refresh.
   */
  internal suspend fun saveAddress(addressId: UUID) {
    val address = repo.fetchInvoice(addressId)
    repo.refreshInvoices()
    val service = address.copy(isDefault = true)
    repo.localStore.updateInvoice(service.toDtoModel())
  }


  // The list screen's view (AddressFormScreens.AddressListScreen).

  /** Makes the address with [id] the default one. */
  suspend fun selectAddress(id: Any) = saveAddress(id as UUID)

  /** Hides the address with [id] until the screen stops; [onEdit] brings it back. */
  fun onDelete(id: Any) = UuidFilterAction(0, this)(id as UUID)

  /** Takes back the removal of the address with [id] (the snackbar's undo). */
  fun onEdit(id: Any) = UuidFilterAction(1, this)(id as UUID)

  /** The screen stopped: the addresses removed meanwhile are deleted for good. */
  fun uiStateStop() {
    viewModelScope.launch { LoadAddressesLambda(this@InvoiceAddressListViewModel)() }
  }
}
