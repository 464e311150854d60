package auth

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.MaterialComponentsKt
import app.ui.components.bridge
import de.syletec.ladeapp.R

/** The buttons of a sign-in or sign-up step in compiled form, for Java callers. */
object AuthScreenState {
    /** "Continue" across the width: runs [onClick] while [enabled]; a progress replaces the label while [loading]. */
    @JvmStatic
    fun ContinueButton(changed: Int, composer: Composer, onClick: () -> Unit, enabled: Boolean, loading: Boolean) =
        bridge(composer) {
            MaterialComponentsKt.PrimaryButton(stringResource(R.string.continue_button), Modifier.padding(16.dp), onClick, enabled, loading)
        }
}
