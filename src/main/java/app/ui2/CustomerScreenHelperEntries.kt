package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.components.bridge

/** Compiled-form entries of CustomerScreenHelper.kt for the Java restart lambdas. */
object CustomerScreenHelper {

    /** The centred support button: [SupportSection]. */
    @JvmStatic
    fun SupportButton(onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
        bridge(composer) { SupportSection(onClick, modifier ?: Modifier) }
}
