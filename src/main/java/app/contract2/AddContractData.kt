/*
 * Holds a contract's optional shipping address together with the callback that opens its
 * selection.
 */
package app.contract2

import app.charging4.Address

data class AddContractData(
    val shippingAddress: Address?,
    val onSelectShippingAddress: () -> Unit
)
