package createcontract.addcontract.nav

import kotlinx.serialization.Serializable

/**
 * Screen: summary of a contract added by a logged-in customer.
 */
@Serializable
data class AddContractSummaryRoute(val pelraDorId: String)
