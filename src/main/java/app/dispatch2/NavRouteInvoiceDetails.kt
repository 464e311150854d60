/*
 * Serializable route holding an invoice id; when it is encoded, the fixed SerialName names it, not
 * the class path.
 */
package app.dispatch2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.syletec.ladeapp.screens.transactions.impl.auth.invoice.NavRouteInvoiceDetails")
data class NavRouteInvoiceDetails(val invoiceId: String)
