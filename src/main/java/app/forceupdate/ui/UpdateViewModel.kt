/*
 * Merges the updater's three flows into one UI state exposed as a read-only StateFlow, replacing
 * the whole state on every combined emission and keeping the latest info for later use.
 */
package app.forceupdate.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UpdateViewModel(val updater: AppUpdater) : ViewModel() {

  /**
   * Stays null until all three sources have emitted at least once.
   */
  var updateInfo: AppUpdateInfo? = null

  /**
   * Starts in loading state with no version and nothing available.
   */
  val uiState = MutableStateFlow(
    ForceUpdateUiState(
      versionCode = null,
      immediateUpdateCheckLoading = true,
      inAppAvailable = false, downloading = false
    )
  )

  val uiStateFlow = uiState.asStateFlow()

  init {
    viewModelScope.launch {
      // combine waits for one value from each source; the install status value is ignored, and
      // collect() only drives the flow until viewModelScope ends.
      combine(
        updater.updateInfoFlow,
        updater.installStatus,
        updater.installProgress
      ) { info, available, _ ->
        updateInfo = info

        // For example, available true but IMMEDIATE not allowed yields inAppAvailable false;
        // loading always clears here.
        val newState = ForceUpdateUiState(
          versionCode = info.availableVersionCode(),
          immediateUpdateCheckLoading = false,
          inAppAvailable = available && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE),
          downloading = false
        )

        uiState.update { newState }
      }.collect()
    }

    viewModelScope.launch {
      // Plain two second wait; nothing runs after it
      delay(2000)
    }
  }
}
