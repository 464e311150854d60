package app.navigation.routes

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.charging4.BrandingColors
import app.charging4.ChargingCard
import app.charging4.Image
import app.charging4.Provider
import app.charging4.ProviderTheme
import app.theme.ThemeUtils
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import androidx.compose.foundation.Image as PainterImage
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import work.result.ErrorWithValue
import work.result.ScreenState
import app.ui.components.groupShape
import app.ui.ErrorContent
import app.ui.ErrorViewType

/*
 * Building blocks of the profile screen (AccountScreens.kt): cards, menu rows and the views of the
 * models under the names that screen reads.
 */

/** A card that runs [onClick] when tapped; [content] is laid out as a column. */
@Composable
fun ActionCard(modifier: Modifier = Modifier, onClick: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    Card(onClick = onClick, modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Column(Modifier.padding(vertical = 12.dp), horizontalAlignment = Alignment.CenterHorizontally, content = content)
    }
}

/**
 * One row of a grouped menu: the first row of a group has rounded top corners, the last one
 * rounded bottom corners.
 */
@Composable
fun MenuRow(
    modifier: Modifier,
    onClick: () -> Unit,
    isFirst: Boolean,
    isLast: Boolean,
    content: @Composable RowScope.() -> Unit,
) {
    val shape = groupShape(isFirst, isLast)
    Surface(onClick = onClick, modifier = modifier, shape = shape, color = ThemeUtils.colorLocal.current.surfaceContainer) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(16.dp),
            content = content,
        )
    }
}

/** A notice card: optional [title] and [label] over [text]; tappable when [onClick] is given. */
@Composable
private fun NoticeCard(
    text: String,
    modifier: Modifier,
    container: Color,
    onClick: (() -> Unit)?,
    title: String?,
    label: String?,
    icon: ImageVector?,
) {
    val body: @Composable ColumnScope.() -> Unit = {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.Top) {
            if (icon != null) {
                Icon(icon, null)
                Spacer(Modifier.width(12.dp))
            }
            Column {
                title?.let { Text(it, style = ThemeUtils.typographyLocal.current.getTitleStyle()) }
                label?.let { Text(it, style = ThemeUtils.typographyLocal.current.getLabelStyle()) }
                Text(text, style = ThemeUtils.typographyLocal.current.getBodyStyle())
            }
        }
    }
    val colors = CardDefaults.cardColors(containerColor = container)
    if (onClick != null) {
        Card(onClick = onClick, modifier = modifier, colors = colors, content = body)
    } else {
        Card(modifier = modifier, colors = colors, content = body)
    }
}

/** A notice in the warning colours (a document to accept, an expired card). */
@Composable
fun WarningCard(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    title: String? = null,
    label: String? = null,
    icon: ImageVector? = null,
) = NoticeCard(text, modifier, ThemeUtils.colorLocal.current.warning.colorContainer, onClick, title, label, icon)

/** A notice in the neutral colours (a card that expires soon). */
@Composable
fun InfoNoticeCard(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    title: String? = null,
    label: String? = null,
    icon: ImageVector? = null,
) = NoticeCard(text, modifier, ThemeUtils.colorLocal.current.surfaceContainerHigh, onClick, title, label, icon)

/** A painter loading the image at [url]. */
@Composable
fun rememberUrlPainter(url: String): AsyncImagePainter = rememberAsyncImagePainter(url)

/** The image of [painter]; [fallback] in its place while it has not loaded (or failed to). */
@Composable
fun RemoteImage(painter: AsyncImagePainter, modifier: Modifier = Modifier, fallback: @Composable () -> Unit = {}) {
    val state by painter.state.collectAsState()
    Box(modifier, contentAlignment = Alignment.Center) {
        if (state is AsyncImagePainter.State.Success) {
            PainterImage(painter, contentDescription = null, contentScale = ContentScale.Fit)
        } else {
            fallback()
        }
    }
}

/** The error of a failed [state] in the app's texts of a load error, with a retry button. */
@Composable
fun ErrorMessage(state: ScreenState<*>, onRetry: () -> Unit) =
    ErrorContent((state as ErrorWithValue<*>).error.throwable, onRetry, ErrorViewType.BLOCK)

/** The provider's brand colours, light and dark. */
val Provider.brandColors: ProviderTheme
    get() = colors

/** A brand colour as ARGB: its primary colour. */
val BrandingColors.argb: Int
    get() = primary

/** The logo's address. */
val Image.url: String
    get() = imageUri

/** The card's own name, if the user gave it one. */
val ChargingCard.alias: String?
    get() = description

/** The card's id, shown when it has no name. */
val ChargingCard.uid: String
    get() = id
