/*
 * Supplies a lazily built vector icon as an extension property on Icons.Filled, plus a composable
 * that hosts a WebView form inside Compose. The icon getter builds the ImageVector on its first
 * read, stores it in a file-level variable and returns that same instance afterwards. The
 * composable picks a style resource from the current dark-theme flag. It passes that style and the
 * response callback to the view factory, and the url to the update action of AndroidView.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import de.syletec.ladeapp.R
import app.filter.ContentAction
import app.theme.ThemeUtils
import app.screens.ComposeViewAction
import de.syletec.ladeapp.screens.creditcardform.CreditCardResponse

/**
 * Holds the built icon for the rest of the process; it stays null until the Storefront getter is
 * first read, and nothing in this file resets it.
 */
private var cachedIcon: ImageVector? = null

val Icons.Filled.Storefront: ImageVector
    get() {
        // Later reads skip the builder and return the instance stored by the first read.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        // The 960 by 960 viewport is scaled onto 24 by 24 dp, so 40 path units make one dp; a
        // point at x 480 lands 12 dp from the left edge.
        cachedIcon = ImageVector.Builder(
            name = "Filled.Storefront",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 960f,
            viewportHeight = 960f
        ).apply {
            // Only the fill draws anything: with stroke set to null, the stroke alpha, width, cap,
            // join and miter values have no visible effect.
            path(
                fill = SolidColor(Color(0xFFE8EAED)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f
            ) {
                // Each moveTo starts a new subpath, and the next close() ends it. Relative
                // commands offset from the current point, so the quadToRelative below ends at 201
                // - 56.5, 840 - 23.5, that is 144.5, 816.5.
                moveTo(201.0f, 840.0f)
                quadToRelative(-33.0f, 0.0f, -56.5f, -23.5f)
                // A reflective quad mirrors the previous control point through the current point,
                // so only the end point has to be given.
                reflectiveQuadTo(121.0f, 760.0f)
                verticalLineToRelative(-318.0f)
                quadToRelative(-23.0f, -21.0f, -35.5f, -54.0f)
                reflectiveQuadToRelative(-0.5f, -72.0f)
                lineToRelative(42.0f, -136.0f)
                quadToRelative(8.0f, -26.0f, 28.5f, -43.0f)
                reflectiveQuadToRelative(47.5f, -17.0f)
                horizontalLineToRelative(556.0f)
                quadToRelative(27.0f, 0.0f, 47.0f, 16.5f)
                reflectiveQuadToRelative(29.0f, 43.5f)
                lineToRelative(42.0f, 136.0f)
                quadToRelative(12.0f, 39.0f, -0.5f, 71.0f)
                reflectiveQuadTo(841.0f, 442.0f)
                verticalLineToRelative(318.0f)
                quadToRelative(0.0f, 33.0f, -23.5f, 56.5f)
                reflectiveQuadTo(761.0f, 840.0f)
                lineTo(201.0f, 840.0f)
                close()
                // From here on, each moveTo to close() block forms a separate closed shape within
                // the same fill.
                moveTo(569.0f, 400.0f)
                quadToRelative(27.0f, 0.0f, 41.0f, -18.5f)
                reflectiveQuadToRelative(11.0f, -41.5f)
                lineToRelative(-22.0f, -140.0f)
                horizontalLineToRelative(-78.0f)
                verticalLineToRelative(148.0f)
                quadToRelative(0.0f, 21.0f, 14.0f, 36.5f)
                reflectiveQuadToRelative(34.0f, 15.5f)
                close()
                moveTo(389.0f, 400.0f)
                quadToRelative(23.0f, 0.0f, 37.5f, -15.5f)
                reflectiveQuadTo(441.0f, 348.0f)
                verticalLineToRelative(-148.0f)
                horizontalLineToRelative(-78.0f)
                lineToRelative(-22.0f, 140.0f)
                quadToRelative(-4.0f, 24.0f, 10.5f, 42.0f)
                reflectiveQuadToRelative(37.5f, 18.0f)
                close()
                moveTo(211.0f, 400.0f)
                quadToRelative(18.0f, 0.0f, 31.5f, -13.0f)
                reflectiveQuadToRelative(16.5f, -33.0f)
                lineToRelative(22.0f, -154.0f)
                horizontalLineToRelative(-78.0f)
                lineToRelative(-40.0f, 134.0f)
                quadToRelative(-6.0f, 20.0f, 6.5f, 43.0f)
                reflectiveQuadToRelative(41.5f, 23.0f)
                close()
                moveTo(751.0f, 400.0f)
                quadToRelative(29.0f, 0.0f, 42.0f, -23.0f)
                reflectiveQuadToRelative(6.0f, -43.0f)
                lineToRelative(-42.0f, -134.0f)
                horizontalLineToRelative(-76.0f)
                lineToRelative(22.0f, 154.0f)
                quadToRelative(3.0f, 20.0f, 16.5f, 33.0f)
                reflectiveQuadToRelative(31.5f, 13.0f)
                close()
                // Traced: from 201,760 the path moves right 560 to 761 and up 282 to y 478. It
                // then follows the curves to 211,480, goes left 4.5 to 206.5, curves to 201,478
                // and comes down 282 back to 201,760, where close() meets the start.
                moveTo(201.0f, 760.0f)
                horizontalLineToRelative(560.0f)
                verticalLineToRelative(-282.0f)
                quadToRelative(-5.0f, 2.0f, -6.5f, 2.0f)
                lineTo(751.0f, 480.0f)
                quadToRelative(-27.0f, 0.0f, -47.5f, -9.0f)
                reflectiveQuadTo(663.0f, 442.0f)
                quadToRelative(-18.0f, 18.0f, -41.0f, 28.0f)
                reflectiveQuadToRelative(-49.0f, 10.0f)
                quadToRelative(-27.0f, 0.0f, -50.5f, -10.0f)
                reflectiveQuadTo(481.0f, 442.0f)
                quadToRelative(-17.0f, 18.0f, -39.5f, 28.0f)
                reflectiveQuadTo(393.0f, 480.0f)
                quadToRelative(-29.0f, 0.0f, -52.5f, -10.0f)
                reflectiveQuadTo(299.0f, 442.0f)
                quadToRelative(-21.0f, 21.0f, -41.5f, 29.5f)
                reflectiveQuadTo(211.0f, 480.0f)
                horizontalLineToRelative(-4.5f)
                quadToRelative(-2.5f, 0.0f, -5.5f, -2.0f)
                verticalLineToRelative(282.0f)
                close()
                moveTo(761.0f, 760.0f)
                lineTo(201.0f, 760.0f)
                horizontalLineToRelative(560.0f)
                close()
            }
        }.build()

        return cachedIcon!!

    }

/**
 * Needed for the function-type casts below: generic types are erased at run time, so these casts
 * are not checked, and a mismatched parameter type fails only when the function is invoked.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun CreditCardForm(
    modifier: Modifier,
    url: String,
    handleCreditCardFormResponse:(CreditCardResponse?) -> Unit
) {
    // Reads a composition local, so a change of the dark-theme flag recomposes this call with the
    // other style resource.
    val theme = if (ThemeUtils.colorLocal.current.isDarkTheme) {
        R.style.Base_Theme_ActivityDark
    } else
        R.style.Base_Theme_Activity
    // AndroidView calls the factory once to build the WebView and applies the update action after
    // it. A new url reaches the view only through update, because the factory is not called again
    // for the same view.
    AndroidView(
        factory = ComposeViewAction(theme, handleCreditCardFormResponse as (Any?) -> Unit) as (Context) -> WebView,
    modifier = modifier,
    update = ContentAction(url, 7) as (WebView) -> Unit)
}
