/*
 * Models a charging provider with typed ids, branding, contact details and legal documents. A
 * secondary constructor lets callers pass the ids as strings and wraps them into ProviderId and
 * the EMobPartyId alias of BdewId. toString is overridden so that both party ids appear in their
 * formatted form. The companion holds lazily built samples, where the later ones are derived from
 * the first by copy.
 */
package app.charging4

import app.charging4.Image as Image2

import app.charging4.BdewId as EMobPartyId

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Any change to the primary constructor order must also be made in the secondary constructor,
 * because it forwards its arguments by position.
 */
data class Provider(
    val id: ProviderId,
    val bdewId: EMobPartyId,
    val operatorBdewId: EMobPartyId,
    val name: String,
    val logo: Image2,
    val contact: Contact,
    val colors: ProviderTheme,
    val legalDocuments: LegalDocuments,
    val electricityResellEnabled: Boolean
) {
    /** Takes the ids as the API gives them, as plain strings. */
    constructor(
        id: String,
        bdewId: String,
        operatorBdewId: String,
        name: String,
        logo: Image2,
        contact: Contact,
        brandingColors: ProviderTheme,
        legalConfig: LegalDocuments,
        electricityResellEnabled: Boolean,
    ) : this(
        ProviderId(id), EMobPartyId(bdewId), EMobPartyId(operatorBdewId), name, logo, contact,
        brandingColors, legalConfig, electricityResellEnabled,
    )
    /**
     * This replaces the generated data-class toString so that both party ids are shown through
     * formatValue; the other fields use their own toString.
     */
    override fun toString(): String {
        return "Provider(" +
                "id=$id, bdewId=${bdewId.formatValue()}, " +
                "operatorBdewId=${operatorBdewId.formatValue()}" +
                ", name=$name, logo=$logo, contact=$contact, colors=$colors, legalDocuments=$legalDocuments" +
                ", electricityResellEnabled=${electricityResellEnabled}" +
                ")"
    }

    companion object {
        /**
         * Built on the first .value and then reused. It uses the same BrandingColors for both
         * parts of the theme.
         */
        val LAZY_ONE = lazy {
            Provider(
                ProviderId("provider1"),
                EMobPartyId("bdew1"),
                EMobPartyId("operatorBdew1"),
                "Sample Energy",
                Image2("https://dummy.example", null), Contact("123456789", "contact@provider.example"),
                ProviderTheme(BrandingColors(Color.Yellow.toArgb(), Color.Red.toArgb()),
                    BrandingColors(Color.Yellow.toArgb(), Color.Red.toArgb())
                ),
                LegalDocuments(
                    termsOfService = "tos",
                    dataProtection = "Stand: 09.05.2023",
                    rightOfWithdrawal = "sample revocation",
                    upcomingTermsOfService = null,
                ),
                true
            )
        }
        /**
         * Reading this forces LAZY_ONE first. copy is shallow, so logo, contact, colors and
         * legalDocuments are the same instances as in LAZY_ONE.
         */
        val LAZY_TWO = lazy {
            LAZY_ONE.value.copy(
                id = ProviderId("provider2"),
                name = "Second Sample Energy",
                electricityResellEnabled = false
            )
        }
        /**
         * This keeps electricityResellEnabled true, as in LAZY_ONE, and changes only the id and
         * name.
         */
        private val LAZY_THREE = lazy {
            LAZY_ONE.value.copy(
                id = ProviderId("provider3"),
                name = "Third Sample Energy"
            )
        }
    }
}
