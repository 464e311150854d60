/*
 * Tracks the current registration step as progress and keeps the entered billing address, shipping
 * address and payment data in a SavedStateHandle under fixed keys. Progress is derived Compose
 * state, so uiState readers update when goToStep changes stepIndex.
 */
package app.createcontract.registration

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlin.enums.EnumEntries
import timber.log.Timber

class RegistrationViewModel(
    internal val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    @JvmField internal val steps: EnumEntries<RegistrationStep> = RegistrationStep.entries
    @JvmField internal val stepIndex = mutableIntStateOf(0)
    /**
     * The fraction of steps reached, counting the current one; with four steps and index 1 it is 2
     * / 4 = 0.5.
     */
    @JvmField internal val stepsState = derivedStateOf { (stepIndex.intValue + 1).toFloat() / steps.size }
     val uiState: OnboardingProgress by derivedStateOf { OnboardingProgress(stepsState.value, stepIndex.intValue + 1, RegistrationStep.entries.size) }
     fun goToStep(step: RegistrationStep) {
        // steps holds every RegistrationStep entry, so indexOf always finds the argument and the
        // index stays between 0 and size minus 1.
        stepIndex.intValue = steps.indexOf(step)
    }

    fun setBillingAddress(billingAddress: BillingAddressInfo) {
        Timber.d("setBillingAddress $billingAddress")
        savedStateHandle["billing_address"] = billingAddress
    }


    fun setShippingAddress(shippingAddress: ShippingAddressInfo?) {
        Timber.d("setShippingAddress $shippingAddress")
        savedStateHandle["shipping_address"] = shippingAddress
    }

    fun setPaymentMethod(paymentMethod: PaymentData) {
        Timber.d("setPaymentMethod $paymentMethod")
        savedStateHandle["payment_method"] = paymentMethod
    }

}
