package app.contract2

import app.charging4.UserAddress

/** The shipping address chosen for an order (null while none is) and the action that picks one. */
data class ContractAddressData(
    val shippingAddress: UserAddress?,
    val onSelectShippingAddress: () -> Unit,
)
