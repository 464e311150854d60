/*
 * Lays out the checkout's card-order form from FormInput values that the caller owns. Each field
 * shows input.value() and sends edits to that input's onValueChange, so the form keeps no state of
 * its own. PanelContent stacks the card count, the address block of ButtonRow, a note field, a
 * heading and the shipping address item. The private TextInput gives every text field the same
 * single-line outlined style, varying only label, capitalization, keyboard type and width.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.checkout.FormDropDown
import app.contract2.ContractAddressData
import app.currency.CurrencyAmount2
import app.ui.components.DropdownInput
import app.ui.components.FormInput
import app.ui3.shippingAddressItem
import de.syletec.ladeapp.R

/** The order-cards form of the checkout in the form its compiled content lambdas call it. */
object CheckoutForm {

    /**
     * The address fields: company name and VAT ID only for a commercial customer, then salutation,
     * first and last name, street and house number, postal code and city, country.
     */
    @Composable
    fun ButtonRow(
        isCommercial: Boolean,
        companyName: FormInput<String>,
        vatId: FormInput<String>,
        salutation: DropdownInput,
        firstName: FormInput<String>,
        lastName: FormInput<String>,
        houseNumber: FormInput<String>,
        street: FormInput<String>,
        postalCode: FormInput<String>,
        city: FormInput<String>,
        country: FormInput<String>,
    ) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // For a non-commercial customer the company name and VAT id fields aren't drawn; their
            // inputs keep whatever values the caller holds.
            if (isCommercial) {
                TextInput(companyName, stringResource(R.string.form_company_name), KeyboardCapitalization.Words)
                TextInput(vatId, stringResource(R.string.form_vat_id), KeyboardCapitalization.Characters)
            }
            FormDropDown(salutation, Modifier.fillMaxWidth())
            TextInput(firstName, stringResource(R.string.form_first_name), KeyboardCapitalization.Words)
            TextInput(lastName, stringResource(R.string.form_last_name), KeyboardCapitalization.Words)
            // Street and house number share a row at weights 2 to 1. On a 300 dp row minus the 8
            // dp gap, the street gets about 195 dp and the number about 97 dp.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextInput(street, stringResource(R.string.form_street), KeyboardCapitalization.Words, Modifier.weight(2f))
                TextInput(houseNumber, stringResource(R.string.form_house_number), modifier = Modifier.weight(1f))
            }
            // Here the weights are swapped: the postal code, with a number keyboard, takes one
            // third and the city two thirds.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextInput(postalCode, stringResource(R.string.form_postal_code), keyboardType = KeyboardType.Number, modifier = Modifier.weight(1f))
                TextInput(city, stringResource(R.string.form_city), KeyboardCapitalization.Words, Modifier.weight(2f))
            }
            TextInput(country, stringResource(R.string.address_data_country), KeyboardCapitalization.Characters)
        }
    }

    /**
     * The whole form: the number of cards ([cardAmount]'s number, at most [maxCountOfCards]), the
     * address fields of [ButtonRow], a free note and the chosen shipping address. [enabled]
     * decides whether the card number can be changed.
     */
    @Composable
    fun PanelContent(
        enabled: Boolean,
        firstName: FormInput<String>,
        lastName: FormInput<String>,
        isCommercial: Boolean,
        companyName: FormInput<String>,
        vatId: FormInput<String>,
        salutation: DropdownInput,
        street: FormInput<String>,
        postalCode: FormInput<String>,
        city: FormInput<String>,
        country: FormInput<String>,
        cardAmount: FormInput<CurrencyAmount2>,
        note: FormInput<String>,
        houseNumber: FormInput<String>,
        maxCountOfCards: Int?,
        shipping: ContractAddressData,
    ) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // Read once per composition. The handler below reuses this amount's currency, so the
            // currency stays whatever the input held when the field was drawn.
            val amount = cardAmount.value()
            // Non-digits are stripped before parsing, so typing "1a2" gives 12, and with
            // maxCountOfCards = 10 that becomes 10. Text with no digits, such as an emptied field,
            // is ignored and the old number stays, so the field can't be cleared. Digits beyond
            // the Int range make toIntOrNull return null and are ignored the same way.
            OutlinedTextField(
                value = amount.number.toString(),
                onValueChange = { text ->
                    val count = text.filter(Char::isDigit).toIntOrNull() ?: return@OutlinedTextField
                    val limited = if (maxCountOfCards != null) count.coerceAtMost(maxCountOfCards) else count
                    cardAmount.onValueChange(CurrencyAmount2(limited, amount.currency))
                },
                label = { Text(stringResource(R.string.card_count)) },
                enabled = enabled,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            )
            // Arguments follow ButtonRow's order, where houseNumber comes before street, not this
            // method's parameter order.
            ButtonRow(isCommercial, companyName, vatId, salutation, firstName, lastName, houseNumber, street, postalCode, city, country)
            TextInput(note, stringResource(R.string.station_notes_title), KeyboardCapitalization.Sentences, Modifier.fillMaxWidth().padding(horizontal = 16.dp))
            Text(
                stringResource(R.string.shipping_address_title),
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
            shippingAddressItem(shipping.onSelectShippingAddress, shipping.shippingAddress)
        }
    }

    /**
     * The defaults give a full-width text field with no automatic capitalization; fields inside
     * rows pass a weight modifier instead, which replaces the full width.
     */
    @Composable
    private fun TextInput(
        input: FormInput<String>,
        label: String,
        capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
        modifier: Modifier = Modifier.fillMaxWidth(),
        keyboardType: KeyboardType = KeyboardType.Text,
    ) {
        // onValueChange is passed straight through, so every keystroke reaches the input
        // unfiltered, unlike the card count field.
        OutlinedTextField(
            value = input.value(),
            onValueChange = input.onValueChange,
            label = { Text(label) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(capitalization = capitalization, keyboardType = keyboardType),
            modifier = modifier,
        )
    }
}
