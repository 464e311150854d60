/*
 * Opens the system app-details settings screen for this app and hands back the raw result code and
 * intent as an ActivityResult.
 */
package app.location2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

object SettingsContract : ActivityResultContract<Unit, ActivityResult>() {
  override fun createIntent(context: Context, input: Unit): Intent {
    // ACTION_APPLICATION_DETAILS_SETTINGS expects a package-scheme URI naming the app whose
    // details to show.
    return Intent(
      Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
      Uri.fromParts("package", context.packageName, null),
    )
  }

  override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(
    resultCode = resultCode,
    data = intent,
  )
}
