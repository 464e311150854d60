package widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the list screens. */
object AppIcons {
    /** The arrow of a "show more" button. */
    @JvmStatic
    fun icon(): ImageVector = Icons.Filled.KeyboardArrowDown
}
