/*
 * Builds the app's Provider from the API provider model. Identifiers are copied as they are, while
 * the logo, contact, colours and legal documents are converted.
 */
package app.ui2

import android.graphics.Color
import app.charging4.BrandingColors
import app.charging4.Contact
import app.charging4.Image as Image2
import app.charging4.Provider
import app.charging4.ProviderTheme
import androidx.compose.ui.graphics.vector.ImageVector
import de.syletec.ladeapp.apimodel.model.ProviderDto

object ProviderMapper {

    var cachedIcon: ImageVector? = null

    fun ProviderDto.toProviderProfile(): Provider {

        val image = Image2(
            imageUri = logo.imageUri,
            thumbnailUri = this.logo.thumbnailUri
        )

        val contactInfo = Contact(contact.email, contact.phoneNumber)

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. One bad
        // colour among the four therefore makes the whole mapping fail. Parsed colours are stored
        // as ARGB ints.
        val theme = ProviderTheme(
            light = BrandingColors(
                Color.parseColor(brandingColors.light.primary),
                Color.parseColor(brandingColors.light.secondary)
            ),
            dark = BrandingColors(
                Color.parseColor(brandingColors.dark.primary),
                Color.parseColor(brandingColors.dark.secondary)
            )
        )

        // with brings DocumentIcons into scope, so its toLegalDocuments extension can be called on
        // legalDocuments.
        val docs = with(DocumentIcons) { legalDocuments.toLegalDocuments() }

        return Provider(
            id = id,
            bdewId = bdewId,
            operatorBdewId = operatorBdewId,
            name = name,
            logo = image,
            contact = contactInfo,
            brandingColors = theme,
            legalConfig = docs,
            electricityResellEnabled = electricityResellEnabled
        )
    }



}
