package app.navigation.routes

import app.charging4.InvoicePreview
import app.charging4.Transaction
import app.createcontract.registration.NavRouteContractDetails
import app.deeplink.DeepLinks
import app.dispatch2.NavRouteInvoiceDetails
import app.transactions2.NavRouteTransactionsAuthDetails
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry

// Navigation callback taking a value; [kind] selects the destination.
class LifecycleValueAction(
    private val owner: NavBackStackEntry,
    private val navigator: NavController,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * Each cast runs before the lifecycle check, so a null or wrongly typed value throws even when
     * the owner is not started.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val id = value as String
                owner.runWhenStarted { X2.n_2.d(navigator, NavRouteChargingCards(id), null, 6) }
            }
            1 -> {
                val id = value as String
                owner.runWhenStarted { X2.n_2.d(navigator, NavRouteUnacceptedDoc(id), null, 6) }
            }
            // Kinds 2 and 5 both open contract details with the given id.
            2 -> {
                val id = value as String
                owner.runWhenStarted { X2.n_2.d(navigator, NavRouteContractDetails(id), null, 6) }
            }
            3 -> {
                val text = value as String
                owner.runWhenStarted { X2.n_2.d(navigator, NavRouteEditPhone(text), null, 6) }
            }
            4 -> {
                val text = value as String
                owner.runWhenStarted { X2.n_2.d(navigator, NavRouteEditCompanyName(text), null, 6) }
            }
            5 -> {
                val id = value as String
                owner.runWhenStarted { X2.n_2.d(navigator, NavRouteContractDetails(id), null, 6) }
            }
            6 -> {
                // Only the invoice's id reaches the route, not the whole preview object.
                val invoice = value as InvoicePreview
                owner.runWhenStarted { X2.n_2.d(navigator, NavRouteInvoiceDetails(invoice.id), null, 6) }
            }
            7 -> {
                val transaction = value as Transaction
                owner.runWhenStarted { X2.n_2.d(navigator, NavRouteTransactionsAuthDetails(transaction.id), null, 6) }
            }
            else -> {
                // Unknown kinds expect an invoice id String and navigate through a deep-link URI
                // instead of a route object.
                val invoiceId = value as String
                owner.runWhenStarted {
                    // Appends a "details" segment and an invoiceId query to invoicesUri; for id 42
                    // the result ends in /details?invoiceId=42.
                    val uri = DeepLinks.invoicesUri.buildUpon().appendPath("details")
                        .appendQueryParameter("invoiceId", invoiceId).build()
                    navigator.c(uri)
                }
            }
        }
    }
}
