/*
 * Draws a sticky list header for the index passed to invoke, which also takes the Composer and
 * change flags from its second to fourth arguments. A derived StickyHeaderCheck over the index and
 * listState chooses between the theme's pinnedHeader and header colors. The surface color animates
 * toward the chosen color, and HeaderSurfaces.surface hosts a StickyHeaderBody built from the UI
 * state, click handler, details and enabled flag.
 */
package app.dispatch

import app.charging2.StationDetail as StationDetails
import app.map3.StationUiState
import app.theme.AppColors
import app.theme.ThemeLocals
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.composableLambda

class StickyHeaderContent(
    val listState: LazyListState,
    val uiState: StationUiState,
    val onClick: Function1<*, *>,
    val details: StationDetails,
    val enabled: Boolean
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        val index = p2 as Int
        val composer = p3 as Composer
        var changed = p4 as Int
        // Record whether the header index changed since the last composition
        if ((changed and 0x30) == 0) {
            // The composer is asked only when the caller left these bits unset; otherwise the
            // caller's own flags stand.
            changed = changed or if (composer.changed(index)) 32 else 16
        }
        if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
            val backgroundColor: Long
            // Reading the derived value during composition ties this branch to listState, so a
            // scroll that flips the check recomposes the header.
            if (derivedStateOf(StickyHeaderCheck(index, 0, this.listState)).value as Boolean) {
                composer.startReplaceGroup(-629601150)
                backgroundColor = (composer.consume(ThemeLocals.LocalAppColors) as AppColors).pinnedHeader
            } else {
                composer.startReplaceGroup(-629600027)
                backgroundColor = (composer.consume(ThemeLocals.LocalAppColors) as AppColors).header
            }
            composer.endReplaceGroup()
            // The background moves gradually between the two theme colors instead of jumping.
            HeaderSurfaces.surface(
                null,
                null,
                (HeaderSurfaces.animateColor(backgroundColor, composer).value as Color).value.toLong(),
                null,
                composableLambda(composer,
                    -1357892880, true,
                    StickyHeaderBody(
                        this.uiState,
                        this.onClick,
                        this.details,
                        this.enabled
                    ),
                ),
                composer,
                24576,
                11
            )
        } else {
            // Skipping keeps the previous header output and the composer's group positions.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
