package links

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import model.LinkEntry

/** A list of links; opening one hands its URL to the browser. */
class LinksViewModel(application: Application) : AndroidViewModel(application) {
    /** Opens [link] in the app the system picks for its URL; false when there is none. */
    fun open(link: LinkEntry): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            getApplication<Application>().startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
