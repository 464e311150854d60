/*
 * Keeps the add-contract flow's state: the current step as an index into AddContractStep.entries,
 * derived progress and offers, and each entry the user makes, written to SavedStateHandle under
 * add_contract_ keys so it survives process recreation. Shipping and billing ids are also read
 * back as StateFlows. Call saveBillingAddressId before saveShippingAddressId, since the latter
 * compares against the billing id stored at that moment.
 */
package createcontract.addcontract.nav

import kotlinx.coroutines.flow.WhileSubscribed
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.charging.provider.UserRepository
import app.createcontract.registration.BillingAddressInfo
import app.createcontract.registration.OnboardingProgress
import app.createcontract.registration.PaymentData
import app.createcontract.registration.ProviderData
import app.createcontract.registration.ShippingAddressInfo
import timber.log.Timber
import createcontract.addcontract.nav.AddContractStep
import app.ui2.savedState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlin.time.Duration.Companion.seconds
import user.Session

class AddContractViewModel(
    val session: Session,
    val userRepo: UserRepository,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Equals the entry count, so it is one past the last valid index of AddContractStep.entries.
     */
    val stepCount = AddContractStep.entries.size

    /**
     * Starts at 0, the first step; in this class only selectItem writes it.
     */
    val indexState = mutableIntStateOf(0)

    val progress = derivedStateOf(ProgressLambda(this@AddContractViewModel, 0))

    /**
     * Returns null until the key is set; nothing in this class writes it.
     */
    fun getProviderData(): ProviderData? {
        return savedStateHandle["add_contract_provider_data"]
    }

    val offers by derivedStateOf(ProgressLambda(this@AddContractViewModel, 1))

    fun getTariffs(): OnboardingProgress {
        // Unchecked cast: throws ClassCastException if the derived offers value is not an
        // OnboardingProgress.
        return offers as OnboardingProgress
    }

    fun saveBillingAddress(billingAddress: BillingAddressInfo) {
        Timber.d("saveBillingAddress: $billingAddress")
        savedStateHandle["add_contract_billing_address"] = billingAddress
    }

    fun saveBillingAddressId(billingAddressId: String) {
        Timber.d("saveBillingAddressId: $billingAddressId")
        savedStateHandle["add_contract_billing_address_id"] = billingAddressId
    }


    fun savePaymentMethod(paymentelectedPelraDor: PaymentData) {
        Timber.d("savePaymentMethod: $paymentelectedPelraDor")
        savedStateHandle["add_contract_payment_method"] = paymentelectedPelraDor
    }

    fun saveShippingAddress(shippingAddress: ShippingAddressInfo?) {
        Timber.d("saveShippingAddress: $shippingAddress")
        savedStateHandle["add_contract_shipping_address"] = shippingAddress
    }

    fun saveShippingAddressId(shippingAddressId: String) {
        Timber.d("saveShippingAddressId: $shippingAddressId")
        savedStateHandle["add_contract_shipping_address_id"] = shippingAddressId
        // Records whether shipping and billing use the same address
        savedStateHandle["add_contract_shipping_billing_identical"] = shippingAddressId == savedStateHandle.get<String>("add_contract_billing_address_id")
    }

    /**
     * Mirrors the saved key, null until set; the upstream subscription lingers five seconds after
     * the last collector leaves, so brief gaps such as a rotation don't restart it.
     */
    val shippingAddressId: StateFlow<String?> = savedStateHandle.getStateFlow<String?>("add_contract_shipping_address_id", null).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), null)
    val billingAddressId: StateFlow<String?> = savedStateHandle.getStateFlow<String?>("add_contract_billing_address_id", null).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), null)

    var isNewCustomer: Boolean by savedStateHandle.savedState(
        false
    )

    /**
     * Stores the entry's position in declaration order, so reordering AddContractStep changes
     * which index each item maps to.
     */
    fun goToStep(step: AddContractStep) = selectItem(step)

    fun selectItem(item: AddContractStep) {
        // entries holds every constant, so indexOf never returns -1 here.
        val newIndex = AddContractStep.entries.indexOf(item)
        indexState.intValue = newIndex
    }
}
