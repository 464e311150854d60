/*
 * Opens ForceUpdateActivity only while the session flag is true; NEW_TASK with CLEAR_TASK clears
 * the task it starts in, so earlier screens are removed before it appears.
 */
package app.activity

import android.content.Intent
import androidx.compose.runtime.State
import de.syletec.ladeapp.features.forceupdate.ForceUpdateActivity
import de.syletec.ladeapp.features.start.MainActivity

class ForceUpdateLauncher(
    val context: MainActivity,
    val sessionFlag: State<Boolean>,
) {

    suspend fun run() {
        if (sessionFlag.value) {
            context.startActivity(
                Intent(context, ForceUpdateActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
            )
        }
    }
}
