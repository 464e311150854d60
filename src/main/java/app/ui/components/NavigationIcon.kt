package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/** The button at the start of a top bar. */
enum class NavigationIcon {
    Back,
    Close,
    None,
}

/** Defaults of [TopBarOptions]. */
object Components {
    /** No actions: a compiled `RowScope` content lambda that draws nothing. */
    @JvmField
    val defaultActions: Function3<RowScope, Composer, Int, Unit> = { _, _, _ -> }

    /** No content under the bar. */
    @JvmField
    val defaultContent: Function3<Any?, Composer, Int, Unit> = { _, _, _ -> }
}
