package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the provider rows of the profile list. */
object ProviderRowIcons {
    /** The trailing action of a provider row (add the provider). */
    @JvmStatic
    fun actionIcon(): ImageVector = Icons.Filled.Add
}
