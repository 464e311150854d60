package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.charging4.Address
import app.charging4.Operator
import app.theme.LocalFormatters
import app.ui.components.ComposeComponents.StyledText

/**
 * Body of the operator section of a station: the station's address (street line, then zip and
 * city), the operator's contact details when it has any, and the station id.
 */
@Composable
fun StationDetailsContent(stationId: String, operator: Operator, address: Address) {
    val formatter = LocalFormatters.current.addressFormatter
    Column {
        StyledText(text = formatter.formatStreetLine(address.streetName, address.houseNumber))
        StyledText(text = formatter.formatCityLine(address.zipCode, address.city))
        operator.contact?.let { contact ->
            if (contact.phoneNumber.isNotBlank()) StyledText(text = contact.phoneNumber)
            if (contact.email.isNotBlank()) StyledText(text = contact.email)
        }
        StyledText(text = stationId)
    }
}
