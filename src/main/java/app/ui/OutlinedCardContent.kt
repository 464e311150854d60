/*
 * A composable content lambda for an outlined card that forwards the column scope and the item's
 * id to an inner composable lambda. It marks the scope as changed or unchanged, then either runs
 * the inner content or skips the group based on those flags.
 */
package app.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp

public class OutlinedCardContent(
    public val content: ComposableLambda,
    public val item: SelectionItemState,
) : Function5<ColumnScope, Dp, Dp, Composer, Int, Unit> {

    /**
     * The two Dp arguments are not used here; only the scope, the item id and the masked flags
     * reach the inner content.
     */
    override fun invoke(scope: ColumnScope, start: Dp, end: Dp, composer: Composer, changed: Int) {
        var flags = changed
        // When those bits of the incoming flags are zero, this call asks the composer whether the
        // scope changed and ORs in 4 if it did or 2 if not.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(scope)) 4 else 2)
        }
        // Recompose the card content only when its inputs changed; otherwise skip the group.
        if (composer.shouldExecute((flags and 0x403) != 1026, flags and 1)) {
            // The inner content gets the item's id instead of the item, and only the masked low
            // bits of the flags.
            content.invoke(scope, item.id, composer, flags and 0xe)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
