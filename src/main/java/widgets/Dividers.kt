package widgets

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.components.bridge

/** Dividers as compiled entries (changed, default mask, composer, then the arguments). */
object Dividers {
    /** A thin full-width line between sections. */
    @JvmStatic
    fun divider(changed: Int, default: Int, composer: Composer, modifier: Modifier?) = bridge(composer) {
        HorizontalDivider(modifier ?: Modifier)
    }
}
