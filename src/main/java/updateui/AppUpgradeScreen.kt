package updateui

import android.content.Intent
import android.net.Uri
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.forceupdate.ui.ForceUpdateContent
import app.forceupdate.ui.UpdateViewModel
import app.forceupdate.ui.checkForceUpdate
import app.theme.ThemeUtils
import de.syletec.ladeapp.features.forceupdate.ForceUpdateActivity

/**
 * The forced-update screen. Play's immediate in-app update starts by itself once it is available;
 * the button opens the app's store page, for devices where the in-app update is not offered.
 */
@Composable
fun AppUpgradeScreen(activity: ForceUpdateActivity, viewModel: UpdateViewModel) {
    val uiState = viewModel.uiStateFlow.collectAsState()
    LaunchedEffect(uiState.value.inAppAvailable) {
        checkForceUpdate(activity, uiState)
    }
    // In the app's theme, as the first commit's compiled screen (ComposeLambdaBlock 5) draws it.
    ThemeUtils.themeContent {
        Scaffold { contentPadding ->
            ForceUpdateContent(
                contentPadding = contentPadding,
                onClick = {
                    val storePage = Uri.parse("market://details?id=" + activity.packageName)
                    activity.startActivity(Intent(Intent.ACTION_VIEW, storePage))
                },
                enabled = uiState.value.immediateUpdateCheckLoading || uiState.value.downloading,
            )
        }
    }
}
