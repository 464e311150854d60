/*
 * Navigation route to a transaction's details, carried by its id alone.
 */
package app.transactions2

import kotlinx.serialization.Serializable

@Serializable(with = NavRouteTransactionsAuthDetailsSerializer::class)
internal data class NavRouteTransactionsAuthDetails(val transactionId: String)
