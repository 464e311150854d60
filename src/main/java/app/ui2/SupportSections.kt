package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.TextDialogButtons
import app.ui.components.bridge
import app.ui.components.isDefault
import de.syletec.ladeapp.R

/**
 * The start-charging section of a charge point: the start button over the support button
 * ([TextDialogButtons]). Compiled-form entries (arguments in the callers' order, then composer,
 * changed and, where the callers pass one, the default mask).
 */
object SupportSections {

    /** Start and support; start is enabled while [enabled], busy while [loading]. */
    @Composable
    fun CompactSupportSection(enabled: Boolean, loading: Boolean, onStart: () -> Unit, onSupport: () -> Unit, modifier: Modifier = Modifier) {
        TextDialogButtons(stringResource(R.string.start_charging), enabled, onStart, onSupport, modifier, flag = loading)
    }

    /**
     * The ad-hoc form: start is enabled only while [enabled] and [ready] (the guest's conditions
     * are met), busy while [loading].
     */
    @Composable
    fun SupportSection(enabled: Boolean, loading: Boolean, ready: Boolean, onStart: () -> Unit, onSupport: () -> Unit, modifier: Modifier = Modifier) {
        CompactSupportSection(enabled && ready, loading, onStart, onSupport, modifier)
    }

    @JvmStatic
    fun CompactSupportSection(
        enabled: Boolean, loading: Boolean, onStart: () -> Unit, onSupport: () -> Unit, modifier: Modifier?,
        composer: Composer, changed: Int,
    ) = bridge(composer) { CompactSupportSection(enabled, loading, onStart, onSupport, modifier ?: Modifier) }

    @JvmStatic
    fun SupportSection(
        enabled: Boolean, loading: Boolean, ready: Boolean, onStart: () -> Unit, onSupport: () -> Unit, modifier: Modifier?,
        composer: Composer, changed: Int,
    ) = bridge(composer) { SupportSection(enabled, loading, ready, onStart, onSupport, modifier ?: Modifier) }

    /** A button labelled [text] over the support button; default bit 5: [enabled] left out (true). */
    @JvmStatic
    fun SupportButton(
        text: String, loading: Boolean, onClick: () -> Unit, onSupport: () -> Unit, modifier: Modifier?, enabled: Boolean,
        composer: Composer, changed: Int, default: Int,
    ) = bridge(composer) {
        TextDialogButtons(text, if (default.isDefault(5)) true else enabled, onClick, onSupport, modifier ?: Modifier, flag = loading)
    }
}
