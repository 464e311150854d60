/*
 * A data class holding a first name, a last name and an Address. Its toString names all three
 * fields, and loading the class creates one instance in the companion initialiser.
 */
package app.onboarding.screens

import app.charging4.Address
import app.ui2.SymbolHolder

data class AddressUi(
    val firstName: String,
    val lastName: String,
    val address: Address
) {
    override fun toString(): String =
        "AddressUI(firstName=$firstName, lastName=$lastName, address=$address)"

    companion object {
        init {
            // Sample instance, created once when the class is initialised.
            AddressUi("Max", "Mustermann", SymbolHolder.getSymbol())
        }
    }
}
