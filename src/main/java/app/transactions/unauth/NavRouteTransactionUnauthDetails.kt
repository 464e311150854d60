/*
 * Serializable navigation route to one unauthenticated transaction's details, keyed by its id.
 */
package app.transactions.unauth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.syletec.ladeapp.screens.transactions.impl.unauth.NavRouteTransactionUnauthDetails")
data class NavRouteTransactionUnauthDetails(
    val transactionId: String
)
