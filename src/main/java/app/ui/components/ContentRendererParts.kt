@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.components

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import app.theme.AppColors
import app.theme.AppShapes

/** Measure policies of a Box, as the compiled Box body asks for them. */
object BoxPolicies {
    /** The Box policy for [alignment]; [propagateMinConstraints] passes the box's min size on. */
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

/** Icons of swipeable list rows. */
object SwipeIcons {
    /** Shown on the background revealed by swiping a row away: the row is deleted. */
    fun icon(): ImageVector = Icons.Filled.Delete
}

/** Colours of the background a swipe-to-dismiss row reveals. */
class DismissColors(val container: Color, val content: Color)

/** The dismiss background in the theme's error roles, as SwipeableListItem draws it. */
internal val AppColors.dismiss: DismissColors get() = DismissColors(error.colorContainer, error.onColorContainer)

/** Shape of cards and of what lies behind them. */
internal val AppShapes.card: Shape get() = medium

/** [icon] tinted with [tint] (compiled form: composer, changed, default mask; bit 2 leaves the modifier out). */
internal fun TintedIcon(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, defaults: Int) =
    bridge(composer) {
        Icon(icon, contentDescription, if (defaults.isDefault(2)) Modifier else modifier ?: Modifier, tint = tint)
    }
