/*
 * Value-taking counterpart of LifecycleNavigationAction: an (Any?) -> Unit whose kind picks how
 * the incoming value is cast and which route it feeds. The owner is a NavBackStackEntry, which as
 * a LifecycleOwner goes through the same runWhenStarted guard, so a call outside STARTED or
 * RESUMED does nothing.
 */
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
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Casts run before the lifecycle check, so a null or wrong-typed value throws even
                // when the navigation would have been skipped.
                val id = value as String
                owner.runWhenStarted { navigator.navigate(NavRouteChargingCards(id)) }
            }
            1 -> {
                val id = value as String
                owner.runWhenStarted { navigator.navigate(NavRouteUnacceptedDoc(id)) }
            }
            2 -> {
                val id = value as String
                owner.runWhenStarted { navigator.navigate(NavRouteContractDetails(id)) }
            }
            3 -> {
                val text = value as String
                owner.runWhenStarted { navigator.navigate(NavRouteEditPhone(text)) }
            }
            4 -> {
                val text = value as String
                owner.runWhenStarted { navigator.navigate(NavRouteEditCompanyName(text)) }
            }
            5 -> {
                val id = value as String
                owner.runWhenStarted { navigator.navigate(NavRouteContractDetails(id)) }
            }
            6 -> {
                // Kinds 6 and 7 take the id out of an InvoicePreview or Transaction object instead
                // of receiving a String.
                val invoice = value as InvoicePreview
                owner.runWhenStarted { navigator.navigate(NavRouteInvoiceDetails(invoice.id)) }
            }
            7 -> {
                val transaction = value as Transaction
                owner.runWhenStarted { navigator.navigate(NavRouteTransactionsAuthDetails(transaction.id)) }
            }
            else -> {
                val invoiceId = value as String
                owner.runWhenStarted {
                    // Any kind outside 0 to 7 builds a deep link from invoicesUri plus a "details"
                    // path segment and an invoiceId query parameter, e.g. id 42 adds
                    // details?invoiceId=42; navigate(Uri) needs a matching deep link in the graph.
                    val uri = DeepLinks.invoicesUri.buildUpon().appendPath("details")
                        .appendQueryParameter("invoiceId", invoiceId).build()
                    navigator.navigate(uri)
                }
            }
        }
    }
}
