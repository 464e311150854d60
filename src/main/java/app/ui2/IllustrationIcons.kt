package app.ui2

import androidx.compose.material.icons.automirrored.outlined.Login
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.Icons

/** The picture above the "log in to start charging" message. */
object IllustrationIcons {
    fun build(): ImageVector = Icons.AutoMirrored.Outlined.Login
}
