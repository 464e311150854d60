package app.ui2

import androidx.compose.material.icons.filled.Gavel
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.Icons

/** The gavel that marks a legal document (also as the badge of an upcoming one). */
object GavelIconFactory {
    fun buildGavelIcon(): ImageVector = Icons.Filled.Gavel
}
