package app.render

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ui.components.bridge
import app.ui.components.isDefault
import app.ui.components.packedColor

/** A small [icon] (none when null) in front of [label], both in [color] (the content colour if unspecified). */
@Composable
fun LabeledIcon(icon: ImageVector?, label: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    val tint = if (color.isSpecified) color else LocalContentColor.current
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
        if (icon != null) Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = tint)
        Text(label, color = tint)
    }
}

/** [LabeledIcon] as compiled callers call it: the colour packed; default bits 2 (modifier) and 3 (colour). */
fun LabeledIcon(icon: ImageVector?, label: String, modifier: Modifier?, color: Long, composer: Composer, changed: Int, default: Int) =
    bridge(composer) { LabeledIcon(icon, label, modifier ?: Modifier, packedColor(color, default.isDefault(3))) }
