/*
 * Draws a list row's leading slot as an object that Compose can call directly as a (Composer, Int)
 * function. invoke hands the composer to bridge, which lays out the icon and title side by side,
 * vertically centred.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * The leading slot of a list row (ComposeDispatchLambda kind 2): [icon] and [title], clickable as
 * one, running [onClick].
 */
class IconTitleSlot(
    private val icon: ImageVector,
    private val title: String,
    private val onClick: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = bridge(composer) {
        // Modifier.clickable on the whole Row makes the icon, the title and the 8 dp gap between
        // them one touch target for onClick.
        Row(
            modifier = Modifier.clickable(onClick = onClick),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no content description, so accessibility services read only the title
            // text beside it.
            Icon(icon, contentDescription = null)
            Text(title, style = MaterialTheme.typography.titleSmall)
        }
    }
}
