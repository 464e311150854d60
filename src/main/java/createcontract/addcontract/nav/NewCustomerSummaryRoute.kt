package createcontract.addcontract.nav

import kotlinx.serialization.Serializable

/**
 * Screen: summary of a contract added by a user who is not yet a customer of the provider.
 */
@Serializable
data class NewCustomerSummaryRoute(val pelraDorId: String)
