/*
 * Holds the state of the invoice address form. Each field lives in the SavedStateHandle so it
 * outlives process death, and the validity flags derive from the fields. When the route carries an
 * address id, the stored address is loaded into the fields. Submit and delete both run through
 * runThenClose, which raises isLoading during the work and pops the form afterwards only if it is
 * still resumed.
 */
package addressform.unauth

import android.util.Patterns
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import androidx.navigation.toRoute
import app.charging4.Country
import app.invoice2.InvoiceRepository
import kotlinx.coroutines.launch
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import java.util.UUID
import addressform.unauth.AddressNavKey as EditInvoiceAddressRoute

@OptIn(SavedStateHandleSaveableApi::class)
internal class InvoiceAddressViewModel(
  savedStateHandle: SavedStateHandle,
  invoiceAddressRepo: InvoiceRepository
): ViewModel() {
  
  internal val repo = invoiceAddressRepo
  /**
   * Null when the route has no id, which means a new address; a malformed id string makes
   * UUID.fromString throw IllegalArgumentException.
   */
  internal val addressId = savedStateHandle.toRoute<EditInvoiceAddressRoute>().addressId?.let {
    UUID.fromString(it)
  }

  init {
    if (addressId != null) {
      viewModelScope.launch {
        val s = repo
        // Refreshes the repository before fetching, then copies each stored value into its form
        // field.
        s.refreshInvoices()
        val saved = s.fetchInvoice(addressId)
        firstName = TextFieldValue(saved.firstName)
        lastName = TextFieldValue(saved.lastName)
        isCompanyUser = saved.isCompanyUser
        // A missing company name or tax id shows as an empty field.
        company = TextFieldValue(saved.companyName.orEmpty())
        taxId = TextFieldValue(saved.taxId.orEmpty())
        street = TextFieldValue(saved.address.streetName)
        postalCode = TextFieldValue(saved.address.zipCode)
        city = TextFieldValue(saved.address.city)
        email = TextFieldValue(saved.email)
        country = saved.address.country
      }
    }
  }

  var firstName by savedStateHandle.saveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
  var lastName by savedStateHandle.saveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
  var email by savedStateHandle.saveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
  /**
   * Boolean and Country use the default saver.
   */
  var isCompanyUser by savedStateHandle.saveable { mutableStateOf(false) }
  var company by savedStateHandle.saveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
  var taxId by savedStateHandle.saveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
  var street by savedStateHandle.saveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
  var postalCode by savedStateHandle.saveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
  var city by savedStateHandle.saveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
  /**
   * Stays null until it is loaded or chosen; saving with a null country fails in checkNotNull.
   */
  var country by savedStateHandle.saveable { mutableStateOf<Country?>(null) }
  
  /**
   * Any non-empty text passes, so a single space counts as valid.
   */
  val firstNameValid by derivedStateOf { firstName.text.isNotEmpty() }
  val lastNameValid by derivedStateOf { lastName.text.isNotEmpty() }
  /**
   * The whole email text must match the platform email pattern, so an empty field fails.
   */
  private val emailValid by derivedStateOf {
    Patterns.EMAIL_ADDRESS.matcher(email.text).matches()
  }
  /**
   * The company name is required only for company users: with isCompanyUser false, an empty
   * company is valid.
   */
  private val companyValid by derivedStateOf {
    !isCompanyUser || company.text.isNotEmpty()
  }

  // The form screen's view of this state (AddressFormScreens.AddressFormScreen).

  val isFirstNameValid: Boolean get() = firstNameValid
  val isLastNameValid: Boolean get() = lastNameValid
  val isEmailValid: Boolean get() = emailValid

  /** Whether the company part of the form may be saved. */
  val isCompanyValid: Boolean get() = companyValid

  /** True while the address is being saved or deleted. */
  val isLoading = mutableStateOf(false)

  /** Saves the form; once saved, the form closes if it is still in front. */
  fun onSubmit(entry: NavBackStackEntry, navController: NavController) =
    runThenClose(entry, navController) { SaveInvoiceAddress(this)() }

  /** Deletes the stored address; then the form closes if it is still in front. */
  fun onDelete(entry: NavBackStackEntry, navController: NavController) =
    runThenClose(entry, navController) { deleteAddress() }

  /**
   * Launches the action in viewModelScope; isLoading is reset in finally even when the action
   * throws, but a thrown exception then leaves the coroutine before the pop.
   */
  private fun runThenClose(entry: NavBackStackEntry, navController: NavController, action: suspend () -> Unit) {
    viewModelScope.launch {
      isLoading.value = true
      try {
        action()
      } finally {
        isLoading.value = false
      }
      // If the user has moved away from the form meanwhile, its entry is below RESUMED and no pop
      // happens, so the screen now in front stays.
      if (entry.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        navController.popBackStack()
      }
    }
  }
}
