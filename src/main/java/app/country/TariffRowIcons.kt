package app.country

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import app.ui.components.bridge
import app.ui2.PriceUtils

/** Icons of the tariff rows of [ListItemContent]. */
object TariffRowIcons {
    /** The check in front of a selected tariff, as a compiled content slot (composer, changed). */
    @JvmField
    val selectedIcon: (Composer, Int) -> Unit = { composer, _ -> bridge(composer) { Icon(PriceUtils.Check, null) } }
}
