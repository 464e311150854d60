/*
 * Draws an address as ColumnScope content, with kind fixed by the constructor used: the
 * two-argument one gives 0 and the one-argument one gives 1. Kind 0 shows a title from a string
 * resource, followed by street, house number, zip code and city joined by
 * AddressFormatter.formatFullAddress in displayStyle. Kind 1 formats a postal address that also
 * includes the country, through an object taken from a composition local, in headlineStyle.
 */
package app.dispatch

import app.charging4.Address
import app.chargepoint.ChargePointFilterMapper
import app.format.AddressFormatter
import app.theme.AppTypography
import app.theme.LocalizedResources
import app.theme.ThemeUtils
import app.ui.components.ComposeComponents
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.ColumnScope

// Renders an address inside a list item (kind 0) or a content block (kind 1).
class ListItemLambda : Function3<ColumnScope, Composer, Int, Unit> {
    val kind: Int
    val item: Address

    constructor(formatter: AddressFormatter, item: Address) {
        kind = 0
        this.item = item
    }

    constructor(item: Address) {
        kind = 1
        this.item = item
    }

    /**
     * scope is not read. shouldExecute gets whether (p2 and 17) != 16, plus bit 0 of p2. For
     * example, p2 = 16 passes false and allows a skip, while p2 = 17 passes true.
     */
    override operator fun invoke(scope: ColumnScope, p1: Composer, p2: Int) {
        when (kind) {
            0 -> if (p1.shouldExecute(p2 and 17 != 16, p2 and 1)) {
                // The title is emitted first, so it sits above the address line in the column.
                showTitle(0, 2, p1, null, ChargePointFilterMapper.getStringResource(2131951936, p1))
                val address = item
                ComposeComponents.StyledText(
                    text = AddressFormatter.formatFullAddress(address.streetName, address.houseNumber, address.zipCode, address.city, p1),
                    modifier = null,
                    color = 0L,
                    maxLines = 0, overflow = 0, textAlign = 0,
                    textStyle = null,
                    style = (p1.consume(ThemeUtils.typographyLocal) as AppTypography).displayStyle,
                    parentStyle = null,
                    composer = p1, changed = 0, changed1 = 382
                )
            } else p1.skipToGroupEnd()

            else -> if (p1.shouldExecute(p2 and 17 != 16, p2 and 1)) {
                // getShapes() on the LocalizedResources read from contentColorLocal supplies the
                // formatter used below. The cast throws if that local holds another type.
                val formatter = (p1.consume(ThemeUtils.contentColorLocal) as LocalizedResources).getShapes()
                val address = item
                val country = address.country
                ComposeComponents.StyledText(
                    text = formatter.formatPostalAddress(country, address.zipCode, address.city, null, null, address.streetName, address.houseNumber, null, p1, 152),
                    modifier = null,
                    color = 0L,
                    maxLines = 0, overflow = 0, textAlign = 0,
                    textStyle = null,
                    style = (p1.consume(ThemeUtils.typographyLocal) as AppTypography).headlineStyle,
                    parentStyle = null,
                    composer = p1, changed = 0, changed1 = 382
                )
            } else p1.skipToGroupEnd()
        }
    }
}
