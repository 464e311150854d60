/*
 * Turns a list click into navigation. Kinds 0 and 2 build deep-link URIs, while kind 1 and every
 * other kind navigate to typed routes. Kinds 0 to 2 expect a String id; the other kinds expect a
 * Transaction and use its id. A call made while the owner is below STARTED is dropped, not queued.
 */
package app.screens

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import app.charging4.Transaction
import app.deeplink.DeepLinks
import app.navigation.routes.NavRouteChargingCardDetails
import app.transactions.unauth.NavRouteTransactionUnauthDetails as TransactionUnauthDetails

// kind selects which navigation target is opened; navigation only happens while the owner is at least STARTED
class ScreenNavigationHandler(val lifecycleOwner: LifecycleOwner, val navigator: NavController, val kind: Int) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val id = input as String
                if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.STARTED) {
                    // Appends a details segment to the transaction deep-link base and adds the id
                    // as an encoded query parameter, as in .../details?transactionId=42.
                    val uri = DeepLinks.transactionUri.buildUpon().appendPath("details").appendQueryParameter("transactionId", id).build()
                    navigator.navigate(uri)
                }
            }
            1 -> {
                val cardId = input as String
                if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.STARTED) {
                    navigator.navigate(NavRouteChargingCardDetails(cardId))
                }
            }
            2 -> {
                val invoiceId = input as String
                if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.STARTED) {
                    // Same shape as the transaction link, using the invoice base and an invoiceId
                    // parameter.
                    val uri = DeepLinks.invoiceUri.buildUpon().appendPath("details").appendQueryParameter("invoiceId", invoiceId).build()
                    navigator.navigate(uri)
                }
            }
            else -> {
                val transaction = input as Transaction
                if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.STARTED) {
                    navigator.navigate(TransactionUnauthDetails(transaction.id))
                }
            }
        }
    }
}
