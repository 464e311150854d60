package app.ui

import androidx.compose.runtime.Composer
import app.charging2.StationDetail
import app.ui.components.bridge
import app.ui2.StationDetailContent
import work.result.ScreenState

/**
 * The station detail content as a composable slot `(unused, composer, changed)`: the station's
 * header, rows and actions ([StationDetailContent]) with [enabled] and the three actions. Stands
 * in for id 3 of the merged payment option lambda of app.ui, with the same constructor.
 */
class StationDetailSlot(
    private val station: StationDetail?,
    private val enabled: Boolean,
    private val onFirstAction: (() -> Unit)?,
    private val onSecondAction: (() -> Unit)?,
    private val screenState: ScreenState<*>?,
    private val onThirdAction: (() -> Unit)?,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        // Skipped only when nothing changed (changed and 0x11 equal to 16) and skipping is allowed.
        if (composer.shouldExecute(((p3 as Int) and 0x11) != 16, p3 and 1)) {
            bridge(composer) {
                StationDetailContent(
                    checkNotNull(station),
                    enabled,
                    onFirstAction ?: {},
                    onSecondAction ?: {},
                    checkNotNull(screenState),
                    onThirdAction ?: {},
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
