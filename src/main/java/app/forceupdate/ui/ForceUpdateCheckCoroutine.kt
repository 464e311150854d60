/*
 * Starts an immediate in-app update through the Play update manager when the UI state reports one
 * as available and the view model holds update info. The Boolean result of
 * startUpdateFlowForResult, which says whether the flow started, is written back through
 * withDownloading. Because withDownloading also clears inAppAvailable, a later check against the
 * updated state does not start the flow a second time.
 */
package app.forceupdate.ui

import androidx.compose.runtime.State
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import de.syletec.ladeapp.features.forceupdate.ForceUpdateActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

suspend fun CoroutineScope.checkForceUpdate(activity: ForceUpdateActivity, uiState: State<ForceUpdateUiState>) {
    if (uiState.value.inAppAvailable) {
        val viewModel = activity.viewModel
        val updateLauncher = activity.activityResultLauncher
        // Without update info, nothing is started and the state is left unchanged.
        viewModel.updateInfo?.let {
            val updateStarted =
                viewModel.updater.appUpdateManager.startUpdateFlowForResult(
                    it,
                    updateLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                )
            viewModel.uiState.update { state -> state.withDownloading(updateStarted) }
        }
    }
}
