// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation.routes

import android.icu.text.DecimalFormat
import android.icu.text.NumberFormat
import app.createcontract.NavRouteAddContractGraph
import app.navigation.routes2.NavRouteRegistrationGraph
import createcontract.addcontract.nav.AddContractBillingAddressRoute as NavRouteAddContractBillingAddress
import app.navigation.routes.NavRouteProfileRoute as NavRouteProfile
import app.navigation.routes.NavRouteProvidersRoute as NavRouteProviders
import kotlinx.serialization.internal.ObjectSerializer
import kotlin.text.CharDirectionality
import kotlin.time.AbstractLongTimeSource

// Each kind selects one of several small factories.
class NavRouteFactory(val kind: Int) : () -> Any? {

    /**
     * The source is ignored, and kind is fixed at 26, so invoke on this instance returns 0L.
     */
    constructor(source: AbstractLongTimeSource) : this(26)

    /**
     * Each call builds a fresh result, so serializers and formatters are not shared between calls.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0, 1, 24, 25 and any kind not listed build an ObjectSerializer for a singleton
            // route, with a fixed serial name and no annotations.
            0 -> ObjectSerializer(
                "de.syletec.ladeapp.screens.profile.impl.NavRouteProfile",
                NavRouteProfile.INSTANCE,
                emptyArray()
            )
            1 -> ObjectSerializer(
                "de.syletec.ladeapp.screens.profile.impl.NavRouteProviders",
                NavRouteProviders.INSTANCE,
                emptyArray()
            )
            in 2..18 -> Unit
            // Kinds 19 and 20 throw on every invoke and never return a value.
            19 -> throw IllegalStateException("no cards for ad-hoc")
            20 -> throw IllegalStateException("no cards for ad-hoc")
            // Kind 21, like kinds 2 to 18, 27 and 28, yields Unit.
            21 -> Unit
            22 -> {
                // Uses the default locale's currency format, and the cast throws
                // ClassCastException if the instance is not an ICU DecimalFormat.
                val format: NumberFormat = NumberFormat.getCurrencyInstance()
                val formatImpl: DecimalFormat = format as DecimalFormat

                // The ICU getter returns a copy, so the edits below take effect only after the
                // symbols are set back at 223.
                val symbols = formatImpl.decimalFormatSymbols

                // Both symbols are blanked, so amounts keep the currency's grouping and fraction
                // digits but show no currency sign or code.
                symbols.setCurrencySymbol("")
                symbols.setInternationalCurrencySymbol("")
                formatImpl.setDecimalFormatSymbols(symbols)

                format
            }
            // Builds a lookup from each directionality's numeric value to its entry; if two
            // entries shared a value, the later one would win.
            23 -> CharDirectionality.entries.associateBy { it.value }
            24 -> ObjectSerializer(
                "de.syletec.ladeapp.screens.createcontract.NavRouteAddContractGraph",
                NavRouteAddContractGraph,
                emptyArray()
            )
            25 -> ObjectSerializer(
                "de.syletec.ladeapp.screens.createcontract.NavRouteRegistrationGraph",
                NavRouteRegistrationGraph.INSTANCE,
                emptyArray()
            )
            26 -> 0L
            27 -> Unit
            28 -> Unit
            else -> ObjectSerializer(
                "de.syletec.ladeapp.screens.createcontract.impl.addcontract.NavRouteAddContractBillingAddress",
                NavRouteAddContractBillingAddress.INSTANCE,
                emptyArray()
            )
        }
    }
}
