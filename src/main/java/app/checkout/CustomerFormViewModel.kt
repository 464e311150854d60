/*
 * Holds the checkout personal-data form, keeping each field in the SavedStateHandle so entries
 * survive process death, and exposing derived hint flags that recompute whenever the fields they
 * read change. Fields are filled two ways. loadCustomer, launched from init only for a logged-in
 * session, copies a fetched customer form. prefill copies a PersonalData object and then sets
 * loaded, so later prefill calls, and loadCustomer once its fetch returns, leave the fields alone.
 */
package app.checkout

import app.charging4.Salutation
import app.charging.provider.UserRepository
import app.createcontract.registration.PersonalData
import javax.inject.Provider
import app.ui2.saved
import app.ui2.savedLazy
import app.ui2.savedTextField
import app.createcontract.registration.NavRoutePersonalData
import androidx.compose.runtime.derivedStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.compose.ui.text.input.TextFieldValue
import de.syletec.ladeapp.model.CustomerType
import user.Session
import kotlinx.coroutines.launch

class CustomerFormViewModel(
    savedStateHandle: SavedStateHandle,
    session: Session,
    val repositoryProvider: Provider<UserRepository>
) : ViewModel() {

    // ── NavArgs ──────────────────────────────────────────────────────────────

    val isEditMode: Boolean = savedStateHandle.toRoute<NavRoutePersonalData>().isEditMode

    // ── SavedState fields (must persist across process death) ────────────────
    var customerType: CustomerType by savedStateHandle.saved(CustomerType.PRIVATE)

    /**
     * Starts as null, so salutationHint is true until a salutation is chosen or filled in.
     */
    var salutation: Salutation? by savedStateHandle.savedLazy { null }

    var companyName: TextFieldValue by savedStateHandle.savedTextField()

    var firstName: TextFieldValue by savedStateHandle.savedTextField()

    var lastName: TextFieldValue by savedStateHandle.savedTextField()

    var email: TextFieldValue by savedStateHandle.savedTextField()

    var emailConfirmation: TextFieldValue by savedStateHandle.savedTextField()

    var phoneNumber: TextFieldValue by savedStateHandle.savedTextField()

    // ── Helpers ──────────────────────────────────────────────────────────────

    val companyNameHint = derivedStateOf { customerType != CustomerType.PRIVATE && companyName.text.isBlank() }

    val firstNameHint = derivedStateOf { firstName.text.isBlank() }

    val lastNameHint = derivedStateOf { lastName.text.isBlank() }

    val emailHint = derivedStateOf { email.text.isBlank() }

    val emailConfirmationHint = derivedStateOf { emailConfirmation.text != email.text }

    val phoneNumberHint = derivedStateOf { phoneNumber.text.isBlank() }

    val salutationHint = derivedStateOf { salutation == null }

    /**
     * True for every customer type except PRIVATE.
     */
    val customerTypeHint = derivedStateOf { customerType != CustomerType.PRIVATE }

    // ── Hydration from API ───────────────────────────────────────────────────

    // Set once the form has been prefilled, so later calls leave user edits alone
    private var loaded = false

    /**
     * The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared; a
     * logged-out session never fetches.
     */
    init {
        if (session.loggedIn) {
            viewModelScope.launch {
                loadCustomer()
            }
        }
    }

    suspend fun loadCustomer() {
        // A null form returns without touching any field. The fetch runs before the loaded check,
        // so after prefill its result is discarded.
        val form = repositoryProvider.get().getCustomerForm() ?: return
        if (loaded) return
        salutation = form.salutation
        firstName = TextFieldValue(form.firstName)
        lastName = TextFieldValue(form.lastName)
        email = TextFieldValue(form.email)
        // The confirmation is copied from the same email, so emailConfirmationHint starts false;
        // companyName and phoneNumber keep whatever was saved.
        emailConfirmation = TextFieldValue(form.email)
    }

    fun prefill(personalData: PersonalData) {
        if (loaded) return
        salutation = personalData.contactInfo.salutation
        firstName = TextFieldValue(personalData.contactInfo.firstName)
        lastName = TextFieldValue(personalData.contactInfo.lastName)
        // A missing company becomes empty text, which raises companyNameHint for a business customer.
        companyName = TextFieldValue(personalData.companyInfo?.name ?: "")
        email = TextFieldValue(personalData.email)
        emailConfirmation = TextFieldValue(personalData.email)
        // A missing phone number becomes empty text, which makes phoneNumberHint true.
        phoneNumber = TextFieldValue(personalData.contactInfo.phoneNumber ?: "")
        loaded = true
    }
}
