package app.ui

import androidx.compose.runtime.Composer
import app.ui.components.TextButton

class SupportButtonLambda
    (
    @JvmField val contactName: String?,
    @JvmField val contactJob: Function0<Unit>?,
    @JvmField val showMessage: Boolean,
    @JvmField val creator: Boolean,
    @JvmField val isUserMessage: d1.f_2?,
    ) : Function3<k0.v_2, Composer?, Int, Unit> {
    override operator fun invoke(
        p1: k0.v_2,
        p2: Composer?,
        p3: Int,
    ) {
        // This throws if the Composer is null. p1 is never read. The body is skipped when p3 and
        // 0x11 equals 16.
        if (p2!!.K(p3 and 1, (p3 and 0x11) != 16)) {
            TextButton(
                48,
                0,
                p2,
                androidx.compose.foundation.layout.d_2.a,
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
