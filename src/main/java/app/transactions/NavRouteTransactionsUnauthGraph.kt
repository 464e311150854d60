package app.transactions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Graph of the transactions of a guest.
 */
@Serializable
@SerialName("de.syletec.ladeapp.screens.transactions.NavRouteTransactionsUnauthGraph")
data object NavRouteTransactionsUnauthGraph
