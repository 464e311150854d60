package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.browser.CustomTabLauncher
import app.browser.rememberCustomTabLauncher
import app.theme.ThemeUtils
import app.theme.main

/*
 * Pieces of the charge card controls (CardControlsKt): the path steps of its compiled icons, the
 * cache of the timer-off icon, the progress shown in place of a busy button, the custom tab
 * launcher of the expired-card link and the content of the lock/unlock/details buttons.
 */

/** A colour from its ARGB value, as the compiled icons pass it. */
fun Color.Companion.fromLong(argb: Long): Color = Color(argb)

/**
 * Steps of the compiled icon paths (SVG path commands run together): T = reflectiveQuadTo,
 * t = reflectiveQuadToRelative, Z = close, M = moveTo, h/v = relative lines.
 */
object CardIconPaths {
    /** `M x y`: a new path. */
    fun startPathAt(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)

    /** `t dx dy Z M x y`. */
    fun appendSmoothQuadAndMove(path: PathBuilder, dx: Float, dy: Float, x: Float, y: Float) {
        path.reflectiveQuadToRelative(dx, dy).close().moveTo(x, y)
    }

    /** `T x1 y1 Z M x2 y2`. */
    fun appendSmoothQuadCloseAndMove(path: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float) {
        path.reflectiveQuadTo(x1, y1).close().moveTo(x2, y2)
    }

    /** `T x1 y1 L x2 y2 Z`. */
    fun appendSmoothQuadAndLine(path: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float) {
        path.reflectiveQuadTo(x1, y1).lineTo(x2, y2).close()
    }

    /** `T x y h dx v dy`. */
    fun appendSmoothQuadAndRelativeLines(path: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        path.reflectiveQuadTo(x, y).horizontalLineToRelative(dx).verticalLineToRelative(dy)
    }

    /** `T x y v dy h dx`. */
    fun appendSmoothQuadAndLines(path: PathBuilder, x: Float, y: Float, dy: Float, dx: Float) {
        path.reflectiveQuadTo(x, y).verticalLineToRelative(dy).horizontalLineToRelative(dx)
    }

    /** `M x y h dx v dy`. */
    fun appendMoveAndLines(path: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        path.moveTo(x, y).horizontalLineToRelative(dx).verticalLineToRelative(dy)
    }

    /** `L x y v dy Z`. */
    fun appendLineSegments(path: PathBuilder, x: Float, y: Float, dy: Float) {
        path.lineTo(x, y).verticalLineToRelative(dy).close()
    }
}

/** The timer-off icon of an expired card, built on first use. */
object TimerOffIconCache {
    var cachedIcon: ImageVector? = null
}

/** The progress shown in place of a card action button while the action runs. */
object ProgressIndicators {
    fun show(changed: Int, defaults: Int, composer: Composer, modifier: Modifier) {
        val block: @Composable () -> Unit = {
            CircularProgressIndicator(modifier.size(24.dp), color = ThemeUtils.colorLocal.current.primary.main, strokeWidth = 2.dp)
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, changed)
    }
}

/** The custom tab launcher of the current context, for callers with an explicit composer. */
object CustomTabLaunchers {
    fun current(composer: Composer): CustomTabLauncher {
        val block: @Composable () -> CustomTabLauncher = { rememberCustomTabLauncher() }
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> CustomTabLauncher)(composer, 0)
    }
}

/**
 * Content of a card action button: a filled button in the theme's primary role (which the caller
 * may replace for the unlock button) with [icon], described by [contentDescriptionId], and [label].
 */
class CardActionButtonContent(
    val modifier: Modifier?,
    val icon: ImageVector,
    val label: String,
    val onClick: () -> Unit,
    val contentDescriptionId: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = { Content() }
        // The lambda is made anew, so the caller's flags don't say whether its captures changed.
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Content() {
        val primary = ThemeUtils.colorLocal.current.primary
        Button(
            onClick = onClick,
            modifier = modifier ?: Modifier,
            colors = ButtonDefaults.buttonColors(containerColor = primary.main, contentColor = primary.onColor),
        ) {
            Icon(icon, stringResource(contentDescriptionId), Modifier.size(18.dp))
            Spacer(Modifier.width(8.dp))
            Text(label)
        }
    }
}
