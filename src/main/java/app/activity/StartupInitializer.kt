/*
 * Sets up an activity once its context is available, the branch chosen by kind. Kind 0 gives
 * MainActivity its deep-link rewriter and preference migration from the singleton component; kind
 * 1 prepares the AppCompat delegate; any other kind marks ForceUpdateActivity injected. The
 * injected flags keep each injection to one run per activity instance.
 */
package app.activity

import android.content.Context
import android.content.SharedPreferences
import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.appcompat.app.AppCompatActivity
import app.deeplink.DeepLinkSchemeRewriter
import app.di.ActivityComponentImpl
import app.forceupdate.ForceUpdateActivityGeneratedInjector
import app.prefs2.SharedPrefsMigration
import de.syletec.ladeapp.R
import de.syletec.ladeapp.features.forceupdate.ForceUpdateActivity
import de.syletec.ladeapp.features.start.MainActivity

// Runs once the activity's context is available; kind selects which activity is set up.
class StartupInitializer(
    val kind: Int,
    val target: ComponentActivity,
) : OnContextAvailableListener {

    override fun onContextAvailable(context: Context) {
        when (kind) {
            0 -> {
                val act = target as MainActivity
                if (!act.injected) {
                    act.injected = true
                    val component =
                        (act.generatedComponent() as MainActivityGeneratedInjector) as ActivityComponentImpl
                    val singleton = component.component
                    // The scheme string comes from the singleton dependencies' context rather than
                    // from the activity.
                    val url = singleton.dependencies.context
                        .getString(R.string.url_deep_link_prod_scheme)
                    act.deeplinkManager = DeepLinkSchemeRewriter(url)
                    val preferences: SharedPreferences = singleton.sharedPreferencesProvider.get()
                    act.updatePreferences = SharedPrefsMigration(preferences)
                }
            }

            1 -> {
                val act = target as AppCompatActivity
                val delegate = act.delegate
                // installViewFactory has to run before onCreate so AppCompat can substitute its
                // views as layouts inflate.
                delegate.installViewFactory()
                // Consuming removes the bundle under this key, so the delegate receives it only
                // once; it is null on a fresh start.
                val state = act.savedStateRegistry.consumeRestoredStateForKey("androidx:appcompat")
                delegate.onCreate(state)
            }

            else -> {
                val act = target as ForceUpdateActivity
                if (!act.injected) {
                    act.injected = true
                    act.generatedComponent() as ForceUpdateActivityGeneratedInjector
                }
            }
        }
    }
}
