package app.dispatch

import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.components.bridge

/**
 * A content slot drawing [icon]; [kind] 4 is a chip's leading icon (chip icon size, no
 * description: the chip's label says it).
 */
class ScreenContent(val icon: ImageVector, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            bridge(composer) {
                Icon(icon, null, Modifier.size(FilterChipDefaults.IconSize))
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
