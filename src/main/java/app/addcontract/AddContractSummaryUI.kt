/*
 * Holds the user addresses and offer data that the contract summary screen renders.
 */
package app.addcontract

import app.charging4.PelraDor
import app.charging4.UserAddress

data class AddContractSummaryUI(
    val addresses: List<UserAddress>,
    val pelraDor: PelraDor,
)
