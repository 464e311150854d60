/*
 * Takes a picked result for AddressEditViewModel. Id 0 stores the provider's id value in
 * providerId, any other id stores the salutation, and a value of the wrong type throws.
 */
package app.address

import app.charging4.Provider
import app.charging4.Salutation

class ResultHandlerLambda(val viewModel: AddressEditViewModel, val id: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                val provider = value as Provider
                viewModel.providerId = provider.id.value
            }
            else -> {
                val salutation = value as Salutation
                viewModel.salutation = salutation
            }
        }
    }
}
