/*
 * Draws one row of the shipping address card: a home icon, a text column, then an arrow tinted in
 * the secondary colour. The column always shows the title. Only when an address is given does it
 * add the full name and, below that, the street, house number, zip code and city line, both in the
 * secondary colour. Both texts are built by the formatters from LocalFormatters, so their wording
 * and order follow those formatters.
 */
package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging4.UserAddress
import app.theme.LocalAppTypography as Typography
import app.theme.LocalFormatters
import app.theme.colorLocal
import app.theme.main
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.MaterialComponentsKt.ImageIcon
import de.syletec.ladeapp.R

/**
 * The shipping address card's row: the title, the name and address of [address] under it (none
 * while no address is chosen) and an arrow to the address selection.
 */
@Composable
fun ShippingAddressContent(address: UserAddress?, modifier: Modifier = Modifier) {
    // The caller's modifier gets 16 dp padding on every side, and the icons and text are centred
    // vertically.
    Row(
        modifier = modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ImageIcon(
            imageVector = addressIcon,
            contentDescription = null,
            modifier = Modifier.padding(end = 12.dp)
        )
        // weight(1f) gives the text column all the width the two icons leave, which keeps the
        // arrow at the end edge.
        Column(modifier = Modifier.weight(1f)) {
            StyledText(
                text = stringResource(R.string.shipping_address_title),
                style = Typography.current.headlineStyle
            )
            // With a null address the row shows only the title.
            if (address != null) {
                val nameFormatter = LocalFormatters.current.nameFormatter
                val addressFormatter = LocalFormatters.current.addressFormatter
                StyledText(
                    text = nameFormatter.formatFullName(firstName = address.firstName, lastName = address.lastName),
                    color = colorLocal.current.secondary.main,
                    style = Typography.current.headlineStyle
                )
                val fullAddress = addressFormatter.formatFullAddress(
                    streetName = address.address.streetName,
                    houseNumber = address.address.houseNumber,
                    zipCode = address.address.zipCode,
                    city = address.address.city
                )
                // When the formatter returns only blanks, the address line is left out instead of
                // drawing an empty line.
                if (fullAddress.isNotBlank()) {
                    StyledText(
                        text = fullAddress,
                        color = colorLocal.current.secondary.main,
                        style = Typography.current.headlineStyle
                    )
                }
            }
        }
        ImageIcon(
            imageVector = trailingArrowIcon,
            contentDescription = null,
            tint = colorLocal.current.secondary.main
        )
    }
}
