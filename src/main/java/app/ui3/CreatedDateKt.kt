/*
 * Shows a centered section with a formatted currency request and a creation date, each rendered as
 * HTML text through formatters taken from LocalFormatters. It also builds a vector icon on the
 * first getErrorIcon call, keeps it in a file-level cache, and returns that cached instance
 * afterwards.
 */
package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.format.CurrencyFormatter
import app.format.TimeFormatter
import app.currency.ComposeRequestState
import app.theme.LocalAppColors
import app.theme.LocalFormatters
import app.theme.LocalAppTypography as Typography
import app.ui3.HtmlText as HtmlView
import de.syletec.ladeapp.R
import java.time.OffsetDateTime

/**
 * This stays null until getErrorIcon first builds the icon; after that, later calls return this
 * same instance.
 */
private var errorIconCache: ImageVector? = null

@Composable
fun CreatedDateSection(
    request: ComposeRequestState?,
    createdDate: OffsetDateTime, modifier: Modifier = Modifier

) {
    // The padding is 0 dp horizontally and 40 dp vertically, and both text lines are centered
    // within the full width.
    Column(
        modifier = modifier.fillMaxWidth().padding(0.dp, 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val currencyFormatter: CurrencyFormatter = LocalFormatters.current.currencyFormatter
        // Remembered per request and formatter, so the text is formatted again when either changes. A null
        // request falls back to the not-available string below.
        val formattedRequest = remember(request, currencyFormatter) { request?.let { currencyFormatter.formatCurrency(it) } }
        HtmlView(
            html = formattedRequest
                ?: stringResource(R.string.not_available),
            style = Typography.current.bodyMedium
        )
        // The date uses the inverse on-surface color and a smaller text style than the amount
        // above it.
        val timeFormatter: TimeFormatter = LocalFormatters.current.dateTimeFormatter
        // This is also formatted again when the date or formatter changes.
        val formattedDate = remember(createdDate, timeFormatter) { timeFormatter.formatTime(createdDate) }
        HtmlView(
            html = formattedDate,
            color = LocalAppColors.current.inverseOnSurface,
            style = Typography.current.bodySmall
        )

    }
}

/**
 * Returns the cached vector when there is one. Otherwise it builds the vector, stores it, and
 * returns it, so later calls get the same ImageVector object.
 */
fun getErrorIcon(): ImageVector {
    return errorIconCache ?: run {
        // The 24 dp default size maps onto a 960 by 960 viewport, so one path unit equals 24 / 960
        // = 1/40 dp at the default size.
        ImageVector.Builder(
            name = "Error24Dp000000FILL1Wght400GRAD0Opsz24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 960f,
            viewportHeight = 960f
        ).apply {
            // A single solid black path holds three closed subpaths, each starting with moveTo and
            // ending with close(). Each reflective quad mirrors the previous control point, so
            // each pair of curve commands forms a smooth rounded corner.
            path(fill = SolidColor(Color(0xFF000000))) {
                // The first subpath is a closed shape spanning x 440 to 520 and y 600 to 680,
                // centered on (480, 640).
                moveTo(480f, 680f)
                quadToRelative(17f, 0f, 28.5f, -11.5f)
                reflectiveQuadTo(520f, 640f)
                quadToRelative(0f, -17f, -11.5f, -28.5f)
                reflectiveQuadTo(480f, 600f)
                quadToRelative(-17f, 0f, -28.5f, 11.5f)
                reflectiveQuadTo(440f, 640f)
                quadToRelative(0f, 17f, 11.5f, 28.5f)
                reflectiveQuadTo(480f, 680f)
                close()
                // The second subpath is a rounded vertical bar 80 units wide, centered on x 480
                // and running from y 280 to 520.
                moveTo(480f, 520f)
                quadToRelative(17f, 0f, 28.5f, -11.5f)
                reflectiveQuadTo(520f, 480f)
                verticalLineToRelative(-160f)
                quadToRelative(0f, -17f, -11.5f, -28.5f)
                reflectiveQuadTo(480f, 280f)
                quadToRelative(-17f, 0f, -28.5f, 11.5f)
                reflectiveQuadTo(440f, 320f)
                verticalLineToRelative(160f)
                quadToRelative(0f, 17f, 11.5f, 28.5f)
                reflectiveQuadTo(480f, 520f)
                close()
                // The third subpath is the outer outline, spanning 80 to 880 on both axes and
                // centered on (480, 480).
                moveTo(480f, 880f)
                quadToRelative(-83f, 0f, -156f, -31.5f)
                reflectiveQuadTo(197f, 763f)
                quadToRelative(-54f, -54f, -85.5f, -127f)
                reflectiveQuadTo(80f, 480f)
                quadToRelative(0f, -83f, 31.5f, -156f)
                reflectiveQuadTo(197f, 197f)
                quadToRelative(54f, -54f, 127f, -85.5f)
                reflectiveQuadTo(480f, 80f)
                quadToRelative(83f, 0f, 156f, 31.5f)
                reflectiveQuadTo(763f, 197f)
                quadToRelative(54f, 54f, 85.5f, 127f)
                reflectiveQuadTo(880f, 480f)
                quadToRelative(0f, 83f, -31.5f, 156f)
                reflectiveQuadTo(763f, 763f)
                quadToRelative(-54f, 54f, -127f, 85.5f)
                reflectiveQuadTo(480f, 880f)
                close()
            }
        }.build().also { errorIconCache = it }
    }
}
