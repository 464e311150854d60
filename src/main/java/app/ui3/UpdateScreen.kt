package app.ui3

import androidx.compose.runtime.Composable
import app.forceupdate.ui.ForceUpdateContent
import app.theme.LocalAppColors
import app.ui3.UiBase
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import app.forceupdate.ui.AppUpdater as UpdateService
import app.theme.background

/**
 * Must be assigned before the first read; reading it earlier throws
 * UninitializedPropertyAccessException.
 */
lateinit var updateService: UpdateService

/**
 * Screen content with an update action.
 *
 * @param modifier will be chained to the first composable
 * @param onUpdateClicked click handler for the update button
 */
@Composable
fun UpdateScreenContent(
    canLaunch: Boolean,
    onUpdateClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes to UiBase, the outermost composable, so it applies to the whole
    // screen.
    UiBase(
        modifier = modifier,
        color = LocalAppColors.current.background,
        pane = {
            ForceUpdateContent(
                onClick = onUpdateClicked,
                enabled = canLaunch, contentPadding = PaddingValues(),
            )
        }
    )
}
