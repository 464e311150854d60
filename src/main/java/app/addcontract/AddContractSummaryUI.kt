package app.addcontract

import app.charging4.PelraDor

/**
 * Pairs the user's addresses with the loaded offer for the summary screen.
 */
data class AddContractSummaryUI(
    val addresses: List<Address>,
    val pelraDor: PelraDor,
)
