package app.transactions.unauth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Screen: transactions of a guest (ad-hoc charging).
 */
@Serializable
@SerialName("de.syletec.ladeapp.screens.transactions.impl.unauth.NavRouteTransactionsUnauth")
data object TransactionsUnauthRoute
