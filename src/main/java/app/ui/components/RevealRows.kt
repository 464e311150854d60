package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** Compiled entries of [RevealRow] for Java restart lambdas (MultiVariantLambda kind 2). */
object RevealRows {
    @JvmStatic
    fun RevealRow(
        onClick: () -> Unit,
        icon: ImageVector,
        text: String,
        showText: String,
        hideText: String,
        revealed: Boolean,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        bridge(composer) { RevealRow(onClick, icon, text, showText, hideText, revealed) }
    }
}

/**
 * A row with [icon] and a value that stays masked until revealed: [text] is shown while [revealed],
 * dots of its length otherwise. The button toggles it through [onClick] and reads [showText] or
 * [hideText].
 */
@Composable
fun RevealRow(
    onClick: () -> Unit,
    icon: ImageVector,
    text: String,
    showText: String,
    hideText: String,
    revealed: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp))
        Text(
            text = if (revealed) text else "\u2022".repeat(text.length),
            modifier = Modifier.weight(1f).padding(horizontal = 12.dp),
        )
        TextButton(onClick = onClick) {
            Text(if (revealed) hideText else showText)
        }
    }
}
