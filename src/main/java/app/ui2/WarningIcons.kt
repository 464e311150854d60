package app.ui2

import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.Icons

/** The warning triangle, e.g. next to a low-contrast note of the branding settings. */
object WarningIcons {
    fun build(): ImageVector = Icons.Filled.Warning

    fun getWarningIcon(): ImageVector = build()
}
