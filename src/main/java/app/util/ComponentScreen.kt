package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.activity.ActivityContent
import app.activity.AppReviewCoroutine
import app.activity.ForceUpdateLauncher
import app.theme.ThemeUtils
import de.syletec.ladeapp.features.start.MainActivity

/**
 * Root composable of [MainActivity]: the app theme with the start view model's theme options and
 * provider colours around [ActivityContent], which holds the NavHost. A forced update opens
 * ForceUpdateActivity, and a pending review prompt is shown once.
 */
@Composable
fun ComponentScreen(activity: MainActivity) {
    val viewModel = activity.viewModel
    val themeOptions by viewModel.branding.collectAsState()
    val brandingColor by viewModel.uiState.collectAsState()
    val sessionState = viewModel.sessionEvents.collectAsState()
    val forceUpdate = viewModel.forceUpdateConfig.collectAsState()
    val reviewPrompt = viewModel.fullRememberAppReviewRepo.collectAsState()
    // Set until the first session check has run, so the state restored at start does not navigate.
    val firstSessionCheck = remember { mutableStateOf(true) }

    LaunchedEffect(forceUpdate.value) { ForceUpdateLauncher(activity, forceUpdate).run() }
    LaunchedEffect(reviewPrompt.value) { AppReviewCoroutine(activity, reviewPrompt).run() }

    ThemeUtils.themeContent(themeOptions, brandingColor) {
        ActivityContent(activity, sessionState, firstSessionCheck, 0).invoke(currentComposer, 0)
    }
}
