package app.rationale

import android.app.Activity
import androidx.core.app.ActivityCompat

/** Whether the system advises explaining a permission before asking for it again. */
object RationaleChecker {
    fun shouldShowRationale(activity: Activity, permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
}
