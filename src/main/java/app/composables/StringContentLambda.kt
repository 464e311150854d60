package app.composables

import androidx.compose.runtime.Composer
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.bridge

/**
 * A text as the compiled content lambda of a card or row ((Composer, Int) -> Unit). [kind] is the
 * caller's variant (7: the offer text in the onboarding contract card, ContentDetailsLambda);
 * every variant shows [text].
 */
class StringContentLambda(
    val text: String,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            bridge(composer) { StyledText(text) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
