/*
 * Pairs a contract preview with its provider's display name; toString prints it under the label
 * ContractUI.
 */
package app.contracts

import app.charging4.ContractPreview

data class ContractUi(
    val contract: ContractPreview,
    val providerName: String,
) {
    override fun toString(): String = "ContractUI(contract=$contract, providerName=$providerName)"
}
