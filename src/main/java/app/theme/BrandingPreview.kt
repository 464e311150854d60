package app.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/** The preview of a branding: two overlapping circles in its secondary and primary colours. */
object BrandingPreview {

    @JvmField
    val composableLambda: @Composable () -> Unit = { ColorsPreview() }
}

@Composable
private fun ColorsPreview() {
    // As on the branding screen: 27dp circles, 20dp apart, the primary drawn on top.
    val circle = Modifier.clip(CircleShape).size(27.dp)
    Box {
        val offset = 20.dp
        Box(Modifier.padding(start = offset).then(circle).background(LocalAppColors.current.secondary.main, RectangleShape))
        Box(Modifier.padding(end = offset).then(circle).background(LocalAppColors.current.primary.main, RectangleShape))
    }
}
