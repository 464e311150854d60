/*
 * Draws the head of a station detail view as three stacked texts from a StationDetail, styled from
 * the theme's composition locals. The second header overload takes a Composer and a changed mask
 * and passes the call through bridge to the composable header; changed is not used.
 */
package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.charging2.StationDetail
import app.theme.ThemeUtils
import app.ui.components.bridge

/** The head of a station's detail list: its name, operator and street address. */
object DetailHeader {

    @Composable
    fun header(detail: StationDetail, modifier: Modifier = Modifier) {
        val typography = ThemeUtils.typographyLocal.current
        val colors = ThemeUtils.colorLocal.current
        // The address formatter comes from the content-colour local, so the address text depends
        // on what that local provides.
        val formatter = ThemeUtils.contentColorLocal.current.addressFormatter
        Column(modifier) {
            Text(detail.name, style = typography.getTitleLarge())
            Text(detail.operator.name, color = colors.onSurfaceVariant, style = typography.getBodyStyle())
            Text(detail.formatAddress(formatter), color = colors.onSurfaceVariant, style = typography.getBodyStyle())
        }
    }

    /** Compiled-form entry (composer, changed) of [header]. */
    fun header(detail: StationDetail, modifier: Modifier, composer: Composer, changed: Int) =
        bridge(composer) { header(detail, modifier) }
}
