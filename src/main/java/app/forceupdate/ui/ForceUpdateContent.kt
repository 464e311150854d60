/*
 * Draws the force-update screen. A full-screen background image sits behind a card that holds a
 * title, the app's own icon and label read from the package manager, an availability line and an
 * update button. The background is blurred on Android 12 and later and scaled down on older
 * versions. The Box and the Column are emitted side by side into the caller's layout, so the card
 * covers the background only when the caller's parent stacks its children.
 */
package app.forceupdate.ui

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.components.Card
import app.ui.components.ComposeComponents
import app.ui.components.TextButton
import androidx.compose.foundation.layout.safeDrawingPadding
import app.ui.layout.PercentageArrangement
import androidx.compose.ui.draw.scale
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import de.syletec.ladeapp.R
import app.theme.secondaryText

@Composable
fun ForceUpdateContent(
    contentPadding: PaddingValues,
    onClick: () -> Unit,
    enabled: Boolean,
) {
    Box(Modifier.fillMaxSize()) {
        // Blur is only available from Android 12 on; older devices get a scaled background instead
        val modifier2 =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                // An 8 dp blur radius; Unbounded lets the blur spread past the image bounds
                // instead of clipping at its edges.
                Modifier.blur(8.dp, BlurredEdgeTreatment.Unbounded)
            else Modifier.scale(.3f)

        // fillMaxSize comes before the effect, so the blur or the 0.3 scale is applied to the
        // full-size image. For example, scale(.3f) draws it at 30 percent around its centre.
        Image(
            painter = painterResource(R.drawable.background_door),
            contentDescription = null,
            modifier = Modifier.fillMaxSize().then(modifier2),
            contentScale = ContentScale.Crop,
        )
    }

    // The paddings stack in order: first the caller's content padding, then 16 dp horizontal and
    // 24 dp vertical margins, then the safe-drawing insets on top of both.
    Column(
        modifier = Modifier.fillMaxSize()
            .padding(contentPadding)
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .safeDrawingPadding(),
        verticalArrangement = PercentageArrangement(),
    ) {
        Card {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The context is read once here and reused for both the icon lookup and the label
                // lookup below.
                val context = LocalContext.current
                ComposeComponents.StyledText(
                    text = stringResource(R.string.force_update_title),
                    style = LocalAppTypography.current.mediumStyle,
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon is fetched from the package manager on every recomposition;
                    // rememberDrawablePainter wraps the returned Drawable for Compose.
                    val applicationIcon = context.packageManager.getApplicationIcon(context.applicationInfo)
                    Image(
                        painter = rememberDrawablePainter(applicationIcon),
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                    )
                    Column {
                        // The label is limited to one line with an ellipsis, so a long app name
                        // cannot push the row taller.
                        ComposeComponents.StyledText(
                            text = context.packageManager.getApplicationLabel(context.applicationInfo).toString(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = LocalAppTypography.current.displayStyle,
                        )
                        ComposeComponents.StyledText(
                            text = stringResource(R.string.force_update_available),
                            color = LocalAppColors.current.secondaryText,
                            style = LocalAppTypography.current.titleStyle,
                        )
                    }
                }
                // The enabled flag is used inverted here: true disables the button and shows its
                // loading indicator, while false leaves it clickable. Callers therefore pass it as
                // "update in progress".
                TextButton(
                    text = stringResource(R.string.force_update_now),
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth().height(48.dp),
                    enabled = !enabled,
                    loading = enabled,
                )
            }
        }
    }
}
