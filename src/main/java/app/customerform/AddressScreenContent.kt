/*
 * Builds the body of an address screen as a lambda that takes padding from the caller and returns
 * composable content. The lambda lays out a full-size lazy column that applies that padding as
 * content padding and also consumes the same insets, so nested layouts do not add them a second
 * time. IME padding keeps the keyboard from covering the fields. The column's single item passes
 * every input, flag and the address type on to AddressFormFields.
 */
package app.customerform

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.ui.components.DropdownInput
import app.ui.components.AnyFormInput
import de.syletec.ladeapp.model.AddressType
import androidx.compose.foundation.lazy.LazyColumn
import app.ui2.AddressFormFields
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.ui.Modifier

/** Body of the address screen: a lazy column holding the address form fields. */
internal fun AddressScreenContent(
    lazyListState: LazyListState,
    isLoading: Boolean,
    street: AnyFormInput,
    country: DropdownInput,
    postalCode: AnyFormInput,
    city: AnyFormInput,
    region: AnyFormInput,
    phone: AnyFormInput,
    email: AnyFormInput,
    firstName: AnyFormInput,
    lastName: AnyFormInput,
    company: AnyFormInput,
    addition: AnyFormInput,
    readOnly: Boolean,
    addressType: AddressType
): @Composable (PaddingValues) -> Unit = { contentPadding ->
    LazyColumn(
        modifier = Modifier.fillMaxSize().consumeWindowInsets(contentPadding).imePadding(),
        state = lazyListState,
        contentPadding = contentPadding,
        content = {
            item {
                // All fields sit in one lazy item, so they scroll as one block and lazyListState
                // only tracks that item's offset. The arguments are positional, so their order
                // must match the parameter order of AddressFormFields; the composer active here is
                // passed along with them.
                AddressFormFields(
                    isLoading, street, country, postalCode, city, region, phone, email,
                    firstName, lastName, company, addition, readOnly, addressType,
                    currentComposer, 0
                )
            }
        }
    )
}
