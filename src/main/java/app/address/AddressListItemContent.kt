/*
 * Composable content of one address row: a name line and, if the formatted address is not blank,
 * an address line below it. Both lines share one color, the accent color when the address is the
 * default and the item flag is true. The class implements the composable function type, and its
 * untyped invoke lets a ComposableLambda reach the typed one through bridge.
 */
package app.address

import app.ui.components.bridge
import androidx.compose.runtime.Composer
import app.ui.components.ComposeComponents.StyledText as AppText

import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.LocalFormatters
import app.theme.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import androidx.compose.foundation.layout.ColumnScope

import address.AddressUi as AddressItem
import app.theme.accent

class AddressListItemContent(
    val mode: AddressItem,
    val item: Boolean,
    val highlighted: Int,
) : @Composable (ColumnScope) -> Unit {
    /** The erased entry that the compose compiler leaves out; a ComposableLambda calls this one. */
    fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The casts throw if anything but a Composer and a ColumnScope is passed; changed is
        // ignored.
        bridge(composer as Composer) { this@AddressListItemContent.invoke(scope as ColumnScope) }
        return Unit
    }


    @Composable
    override fun invoke(scope: ColumnScope) {
        val nameFormatter = LocalFormatters.current.nameFormatter
        val addressFormatter = LocalFormatters.current.addressFormatter
        // Both conditions must hold, e.g. a default address with item false gets no accent.
        val color = if (mode.isDefault && item) {
            LocalAppColors.current.accent.main
        } else {
            Color.Unspecified
        }

        // Name line
        AppText(
            nameFormatter.formatFullName(mode.firstName, mode.lastName),
            color = color,
            style = LocalAppTypography.current.title,
        )

        // Address line, shown only when it is not blank
        val address = mode.address
        // Street, house number, postal code and city go to the formatter; country is not part of
        // this line.
        val addressText = addressFormatter.formatFullAddress(address.street, address.houseNumber, address.postalCode, address.city)
        if (!addressText.isBlank()) {
            AppText(
                addressText,
                color = color,
                style = LocalAppTypography.current.subtitle,
            )
        }
    }
}
