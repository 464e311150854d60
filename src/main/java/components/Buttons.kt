package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ui.components.bridge
import app.ui.components.isDefault

/** Buttons as compiled entries (arguments, composer, changed, default mask). */
object Buttons {
    /**
     * A text button in [color] with [icon] before [label], [iconSpacing] dp apart; [enabled]
     * (bit 3 of [default]: left out) is true unless given.
     */
    @JvmStatic
    fun iconTextButton(
        label: String,
        onClick: (() -> Unit)?,
        modifier: Modifier?,
        enabled: Boolean,
        color: Color,
        iconSpacing: Float,
        icon: ImageVector,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = bridge(composer) {
        TextButton(
            onClick = onClick ?: {},
            modifier = modifier ?: Modifier,
            enabled = default.isDefault(3) || enabled,
            colors = ButtonDefaults.textButtonColors(contentColor = color),
        ) {
            Icon(icon, contentDescription = null)
            Spacer(Modifier.width(iconSpacing.dp))
            Text(label)
        }
    }
}
