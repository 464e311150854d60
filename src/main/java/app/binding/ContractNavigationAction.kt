/*
 * A callback that picks a payment-method or card-ordering route by kind and uses message as the
 * route argument. Every branch navigates only while the owning back-stack entry is at least
 * STARTED. Below that state, the invocation does nothing.
 */
package app.binding

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import createcontract.addcontract.nav.NavRouteAddContractPaymentMethodSelectionEdit
import app.createcontract.registration.NavRouteOrderCards
import app.createcontract.registration.NavRoutePaymentMethodSelectionEdit

class ContractNavigationAction(
    private val owner: NavBackStackEntry,
    private val navigator: NavController,
    private val message: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Lifecycle states are ordered DESTROYED < INITIALIZED < CREATED < STARTED <
                // RESUMED, so this check passes for STARTED and RESUMED only.
                if (owner.lifecycle.currentState >= Lifecycle.State.STARTED) {
                    navigator.navigate(NavRoutePaymentMethodSelectionEdit(message))
                }
            }
            // Kind 1 targets the add-contract variant of the payment-method edit route rather than
            // the registration one.
            1 -> {
                if (owner.lifecycle.currentState >= Lifecycle.State.STARTED) {
                    navigator.navigate(NavRouteAddContractPaymentMethodSelectionEdit(message))
                }
            }
            // Kinds 2 and 3 build the same NavRouteOrderCards, with null first, then message, then
            // true.
            2 -> {
                if (owner.lifecycle.currentState >= Lifecycle.State.STARTED) {
                    navigator.navigate(
                        NavRouteOrderCards(null, message, true)
                    )
                }
            }
            3 -> {
                if (owner.lifecycle.currentState >= Lifecycle.State.STARTED) {
                    navigator.navigate(
                        NavRouteOrderCards(null, message, true)
                    )
                }
            }
            else -> {
                // Any other kind, such as 4 or -1, falls back to the same route as kind 0.
                if (owner.lifecycle.currentState >= Lifecycle.State.STARTED) {
                    navigator.navigate(NavRoutePaymentMethodSelectionEdit(message))
                }
            }
        }
    }
}
