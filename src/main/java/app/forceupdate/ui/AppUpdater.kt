/*
 * Queries the Play update manager for update info on the given dispatcher, then derives from that
 * info two deduplicated flows: an availability flag and the raw install status.
 */
package app.forceupdate.ui

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await

class AppUpdater(context: Context, coroutineDispatcher: CoroutineDispatcher) {

  /**
   * Built from the passed context; every flow below reads from this one manager.
   */
  val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)

  /**
   * Cold flow, so each collector runs its own await of the update-info task; a failed task throws
   * into that collector.
   */
  val updateInfoFlow = flow {
    emit(appUpdateManager.appUpdateInfo.await())
  }.flowOn(coroutineDispatcher)

  /**
   * True only when availability equals UPDATE_AVAILABLE; any other availability value gives false.
   */
  val installStatus = updateInfoFlow.map { isUpdateAvailable(it) }.distinctUntilChanged()
  /**
   * Emits the install status code taken from the same info.
   */
  val installProgress = updateInfoFlow.map { it.installStatus() }.distinctUntilChanged()

  init {
    if (appUpdateManager is FakeAppUpdateManager) {
      // The fake manager gets no extra setup
    }
  }

  private fun isUpdateAvailable(it: AppUpdateInfo): Boolean =
    it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
}
