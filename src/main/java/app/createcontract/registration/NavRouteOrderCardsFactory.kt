package app.createcontract.registration

import de.syletec.ladeapp.model.CustomerType

/** The order-cards route, with the arguments in the order the contract flows pass them. */
fun NavRouteOrderCards(customerType: CustomerType?, pelraDorId: String, isEditMode: Boolean): NavRouteOrderCards =
    NavRouteOrderCards(pelraDorId, customerType, isEditMode)
