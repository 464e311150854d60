/*
 * A callback that runs once a payment method is chosen, if the owning back-stack entry is at least
 * STARTED. A credit-card payment opens the credit-card form graph for the provider's bdewId. Any
 * other payment method reports completion at once through onResult with null.
 */
package app.binding

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.charging4.PaymentMethod
import app.createcontract.registration.PaymentData
import app.createcontract.registration.ProviderData
import de.syletec.ladeapp.screens.creditcardform.NavRouteCreditCardFormGraph as CreditCardFormGraph

// Every kind runs the same action.
class LifecycleAction(
    private val owner: NavBackStackEntry,
    private val status: PaymentData,
    private val navigator: NavController,
    private val request: ProviderData,
    private val onResult: (Any?) -> Unit,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        // Returning here drops the invocation entirely, so neither navigation nor onResult happens
        // while the entry is below STARTED.
        if (owner.lifecycle.currentState < Lifecycle.State.STARTED) {
            return
        }
        if (status.paymentMethod == PaymentMethod.CREDIT_CARD) {
            navigator.navigate(CreditCardFormGraph(request.bdewId))
        } else {
            // For non-credit-card payment methods, notify the result callback immediately.
            onResult(null)
        }
    }
}
