package userlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.charging4.Contact
import app.charging4.Image
import app.screen.ActionRow
import app.screen.ProviderLogo
import app.ui.components.ColorSwatch
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.bridge

/*
 * Pieces of the compiled list lambdas UserListOffsetLambda and UserListItemContent.
 */

/** Key of a lazy-list item: [key] applied to (index, item at index). [kind] is the caller's role number. */
class ListItemKey(private val kind: Int, private val key: (Any?, Any?) -> Any?, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = checkNotNull(key(index, items[index]))
}

/** A size given in dp as a float, in whole pixels of this density. */
internal fun Density.roundToPx(dpValue: Float): Int = dpValue.dp.roundToPx()

object ProviderSections {
    /**
     * A provider section: the title ([titleRes]), the logo, the provider's name and its e-mail and
     * phone rows, which write or dial on a tap. Compiled entry: bit 4 of [default] leaves [modifier] out.
     */
    @JvmStatic
    fun ShowSection(titleRes: Int, name: String, logo: Image, contact: Contact, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        bridge(composer) {
            val uriHandler = LocalUriHandler.current
            Column(if (default and 16 != 0 || modifier == null) Modifier else modifier) {
                StyledText(stringResource(titleRes), Modifier.padding(bottom = 8.dp))
                ProviderLogo(logo)
                StyledText(name, Modifier.padding(bottom = 8.dp))
                ActionRow(contact.email, { uriHandler.openUri("mailto:${contact.email}") }, isFirst = true)
                ActionRow(contact.phoneNumber, { uriHandler.openUri("tel:${contact.phoneNumber}") }, isLast = true)
            }
        }
    }
}

object ColorSwatchCells {
    /** A grid cell of a colour swatch: its name in its on-colour on the colour. */
    @JvmStatic
    fun showSwatch(swatch: ColorSwatch, composer: Composer, changed: Int) {
        bridge(composer) {
            Box(Modifier.fillMaxWidth().background(swatch.color).padding(12.dp)) {
                Text(swatch.name, color = swatch.onColor)
            }
        }
    }
}
