package app.transactions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Graph of the invoices.
 */
@Serializable
@SerialName("de.syletec.ladeapp.screens.transactions.NavRouteInvoiceGraph")
data object InvoiceDetailsRoute
