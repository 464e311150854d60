/*
 * Draws a list button's row content as a compiled lambda object: invoke runs through bridge on the
 * composer it is handed and shows either a 20 dp progress indicator while loading or the login
 * label.
 */
package app.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.bridge
import de.syletec.ladeapp.R

/**
 * The content of a list button (ComposableSlotLambda variant 3): a small progress indicator while
 * [loading], else the label of [kind] (1: log in).
 */
class ButtonContentLambda(
    @JvmField val loading: Boolean,
    @JvmField val kind: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte,
) : (RowScope, Composer, Int) -> Unit {
    /**
     * Neither scope nor changed is read; all drawing goes through the composer passed in.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        bridge(composer) {
            if (loading) {
                // LocalContentColor makes the indicator take the colour the enclosing button gives
                // its content.
                CircularProgressIndicator(Modifier.size(20.dp), color = LocalContentColor.current, strokeWidth = 2.dp)
            } else {
                Text(stringResource(R.string.login_button))
            }
        }
    }
}
