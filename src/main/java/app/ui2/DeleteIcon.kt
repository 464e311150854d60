package app.ui2

import androidx.compose.ui.graphics.vector.ImageVector

/** The delete icon (a bin) under the holder name the compiled screens use. */
object DeleteIcon {
    val deleteIcon: ImageVector
        get() = getDeleteIcon()
}
