/*
 * A column-scoped composable lambda that draws one full-width text button from the stored icon,
 * label, click callback and two booleans. It skips drawing when the changed bits allow.
 */
package app.ui

import androidx.compose.runtime.Composer
import app.ui.components.TextButton
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

class SupportButtonLambda
    (
    @JvmField val contactName: String?,
    @JvmField val contactJob: Function0<Unit>?,
    @JvmField val showMessage: Boolean,
    @JvmField val creator: Boolean,
    @JvmField val isUserMessage: ImageVector?,
    ) : Function3<ColumnScope, Composer?, Int, Unit> {
    override operator fun invoke(
        p1: ColumnScope,
        p2: Composer?,
        p3: Int,
    ) {
        // The ColumnScope receiver is unused, and p2!! throws if no Composer is passed. A masked
        // value of 16, with bit 4 set and bit 0 clear, lets the composer skip.
        if (p2!!.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
            TextButton(
                48,
                0,
                p2,
                Modifier.fillMaxWidth(),
                isUserMessage,
                contactName,
                contactJob,
                showMessage,
                creator,
            )
        } else {
            p2.skipToGroupEnd()
        }
    }
}
