package app.ui2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/*
 * Entries of app.ui.MessageLambda, the restart lambda of the card details button (kind 1) and of a
 * dismissable message box with a close button (kind 0).
 */

/** The card details button of the charge card controls, under the name its restart lambda calls. */
object CardRetryButton {
    fun Button(onClick: () -> Unit, composer: Composer, changed: Int) = showRetryButton(onClick, composer, changed)
}

/** The close icon (CloseIconKt). */
object CloseIcons {
    fun icon(): ImageVector = getCloseIcon()
}

/** [modifier] aligned in this box, for compiled callers that pass the box scope as the receiver. */
fun BoxScope.align(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }
