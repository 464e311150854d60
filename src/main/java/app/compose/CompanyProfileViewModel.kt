/*
 * Holds the state of a company-name edit screen. The text field and the init flag survive in
 * SavedStateHandle, while the loaded name, version and company name are plain Compose state. Init
 * launches LoadProfileAction to fill them, ProfileValueSupplier derives the validation and change
 * flags, and save sends the trimmed text with the loaded version.
 */
package app.compose

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.routes.NavRouteEditCompanyName
import accountdata.ProfileRepository
import kotlinx.coroutines.launch
import app.charging.provider.UserRepository
import app.ui2.ChargingRoutes
import app.ui2.SavedStateDelegates

class CompanyProfileViewModel(val userRepo: UserRepository, savedStateHandle: SavedStateHandle) : ViewModel() {
    val navArgs: NavRouteEditCompanyName = ChargingRoutes.createViewModelWithExtras(savedStateHandle, NavRouteEditCompanyName::class) as NavRouteEditCompanyName
    var companyName: TextFieldValue by SavedStateDelegates.savedTextField(savedStateHandle)
    val nameState = mutableStateOf(null as String?)
    val uiState = derivedStateOf(ProfileValueSupplier(this, 2))
    val sourceState = mutableStateOf(null as String?)
    val selectedId = mutableIntStateOf(0)
    /**
     * True while the field text differs from the loaded company name, and also before any name has
     * loaded.
     */
    val hasChanges = derivedStateOf(ProfileValueSupplier(this, 3))
    var isInitialized: Boolean by SavedStateDelegates.savedValue(savedStateHandle, false)

    init {
        viewModelScope.launch { LoadProfileAction(this@CompanyProfileViewModel).run() }
    }

    suspend fun save() {
        val customerId = navArgs.customerId
        val normalized: String = companyName.text.trim()

        // The load sets this from the customer's version; it stays 0 if no matching customer was
        // found.
        val version: Int = selectedId.intValue
        val userRepo = userRepo as ProfileRepository

        userRepo.patchCustomer(
            customerId,
            null,
            normalized,
            version
        )
    }
}
