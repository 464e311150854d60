package app.errors

import androidx.compose.runtime.Composer
import de.syletec.ladeapp.R
import resources.StringResources

/**
 * The fixed texts of the charge point's equipment rows (help, AC cable, key card, credit card), each
 * a composable `() -> String` in its compiled form: invoked with (composer, changed), it reads its
 * string resource inside a replace group of its own. [kind] picks the text; kinds 8 to 13 are the
 * numbers the callers pass.
 */
class FormTextLambda(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    /** The call form of the callers: (kind, marker); the marker byte carries nothing. */
    constructor(kind: Int, marker: Byte) : this(kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        p2 as Int
        return when (kind) {
            8 -> StringResources.groupedStringResource(composer, 1991532604, R.string.charging_point_help_placeholder, composer, false)
            9 -> StringResources.groupedStringResource(composer, 129160365, R.string.ac_cable_title, composer, false)
            10 -> StringResources.groupedStringResource(composer, -1855862819, R.string.key_card_title, composer, false)
            11 -> StringResources.groupedStringResource(composer, 567066879, R.string.credit_card_title, composer, false)
            12 -> StringResources.groupedStringResource(composer, 1092596908, R.string.ac_cable_placeholder, composer, false)
            else -> StringResources.groupedStringResource(composer, -723874226, R.string.key_card_placeholder, composer, false)
        }
    }
}
