package app.transactions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Graph of the transactions of a logged-in user.
 */
@Serializable
@SerialName("de.syletec.ladeapp.screens.transactions.NavRouteTransactionsAuthGraph")
data object NavRouteTransactionsAuthGraph
