/*
 * Holds the phone editing state for one customer, chosen by the customer id in the navigation
 * arguments. On first creation a coroutine loads that customer's phone, version and provider name
 * into state. submitPhone later sends the normalized entry back together with that version.
 */
package app.phone

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.charging.provider.UserRepository
import app.ui2.ChargingRoutes
import app.ui2.SavedStateDelegates
import app.navigation.routes.NavRouteEditPhone
import app.text.StringsKt2
import kotlinx.coroutines.launch

class PhoneViewModel(val userRepo: UserRepository, savedStateHandle: SavedStateHandle) : ViewModel() {
    val navArgs: NavRouteEditPhone = ChargingRoutes.createViewModelWithExtras(savedStateHandle, NavRouteEditPhone::class)
    var phoneNumber: TextFieldValue by SavedStateDelegates.savedPhoneNumber(savedStateHandle)
    val countryName: MutableState<String?> = mutableStateOf(null)
    val formattedPhone: MutableState<String?> = mutableStateOf(null)
    val attemptCounter: MutableIntState = mutableIntStateOf(0)
    /**
     * Recomputes from PhoneInputLambda kind 1. It is true whenever formattedPhone differs from the
     * typed text, including while formattedPhone is still null.
     */
    val submitEnabled: State<Any?> = derivedStateOf(PhoneInputLambda(this, 1))
    var isInitialized: Boolean by SavedStateDelegates.savedFlag(savedStateHandle, false)

    init {
        // Loads the customer's stored phone number once per saved state
        viewModelScope.launch {
            // The flag lives in saved state, so after recreation the load is skipped and the
            // restored entry is kept.
            if (isInitialized) {
                return@launch
            }
            val profile = userRepo.loadCurrentUserEntity()
            if (profile != null) {
                val customer = profile.customers.firstOrNull { it.id == navArgs.customerId }
                if (customer != null) {
                    val phone = customer.phoneNumber
                    // The version is kept here and later passed as the last argument of
                    // patchCustomer.
                    attemptCounter.intValue = customer.version
                    formattedPhone.value = phone
                    countryName.value = customer.provider.name
                    // A null stored phone becomes an empty field.
                    phoneNumber = TextFieldValue(phone ?: "")
                }
            }
            // This is set even when no profile or matching customer was found, so the load is not
            // retried.
            isInitialized = true
        }
    }

    suspend fun submitPhone(): Unit {
        val customerId = navArgs.customerId
        // Only the raw text is normalized; selection and composition in the TextFieldValue are
        // dropped. Failures from patchCustomer propagate to the caller.
        val normalized = StringsKt2.normalizePhone(phoneNumber.annotatedString.text).toString()
        userRepo.patchCustomer(customerId, normalized, null, attemptCounter.intValue)
    }
}
