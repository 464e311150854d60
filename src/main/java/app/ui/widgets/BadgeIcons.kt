package app.ui.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the small badges drawn over cards. */
object BadgeIcons {
    /** The check mark in the corner of a selected card. */
    @JvmStatic
    fun selected(): ImageVector = Icons.Filled.Check
}
