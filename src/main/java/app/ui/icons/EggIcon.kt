package app.ui.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The egg icon of the debug settings entry; built on first use and kept here. */
object EggIcon {
    @JvmStatic
    var cached: ImageVector? = null
}
