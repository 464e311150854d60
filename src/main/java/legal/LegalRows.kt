package legal

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.components.bridge
import app.ui.components.isDefault

/** Compiled-form entries of LegalScreen.kt's rows for the Java restart lambdas. */
object LegalRows {
    /**
     * [legalLinkRow] with the compiled argument order of app.ui.components.DispatchLambda; default
     * bits 2, 3 and 4 leave out modifier, expanded and enabled.
     */
    @JvmStatic
    fun legalLinkRow(
        changed: Int, default: Int, composer: Composer, modifier: Modifier?, text: String, onClick: Function0<*>,
        expanded: Boolean, enabled: Boolean,
    ) = bridge(composer) {
        legalLinkRow(
            onClick = { onClick() },
            text = text,
            modifier = if (default.isDefault(2)) Modifier else modifier ?: Modifier,
            expanded = !default.isDefault(3) && expanded,
            enabled = !default.isDefault(4) && enabled,
        )
    }
}
