package components

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.components.ComposeComponents2

/** The rows of grouped lists, under the name compiled callers use. */
object RowItems {
    /**
     * A full-width list row ([ComposeComponents2.MaxWidthContainer], same arguments): clickable when
     * [onClick] is given, rounded at the top when [isFirst] and at the bottom when [isLast].
     */
    @JvmStatic
    fun row(
        modifier: Modifier?,
        onClick: (() -> Unit)?,
        isFirst: Boolean,
        isLast: Boolean,
        showDivider: Boolean,
        enabled: Boolean,
        swipeToDismiss: Boolean,
        shape: CornerBasedShape?,
        onDismiss: (() -> Unit)?,
        content: Function2<*, *, *>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = ComposeComponents2.MaxWidthContainer(
        modifier, onClick, isFirst, isLast, showDivider, enabled, swipeToDismiss, shape, onDismiss, content,
        composer, changed, default,
    )
}
