/*
 * Shows the app upgrade screen in Compose, backed by UpdateViewModel, and wires up Hilt by hand.
 * The component manager is created lazily and shared. The saved-state holder is taken from it
 * during onCreate and cleared in onDestroy. View models come from a Hilt-supplied factory.
 * onCreate must run initialize, which calls super.onCreate, before setContent first reads
 * viewModel.
 */
package de.syletec.ladeapp.features.forceupdate

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.activity.StartupInitializer
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import updateui.AppUpgradeScreen
import app.forceupdate.ui.UpdateViewModel

class ForceUpdateActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    /**
     * viewModels() builds this through the defaultViewModelProviderFactory override below.
     */
    val viewModel: UpdateViewModel by viewModels()
    // A cancelled or failed in-app update leaves this screen in place, so the user can start it
    // again.
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }
    private var viewModel_: SavedStateHandleHolder? = null

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val lock = Any()
    var injected = false

    init {
        // Context-available listeners run before onCreate, so this is registered at construction
        // time.
        this.addOnContextAvailableListener(StartupInitializer(2, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs after super.onDestroy. The safe call covers the case where initialize never
        // set a holder.
        this.viewModel_?.clear()
    }

    override fun generatedComponent(): Any = this.getComponentManager().generatedComponent()

    /**
     * Double-checked locking: the volatile read avoids the lock once the manager is set, and the
     * second check under the lock ensures only one manager is ever created.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = ActivityComponentManager(this)
                }
            }
        }

        return this.componentManager!!
    }

    fun initialize(bundle: Bundle?) {
        // initialize must be called only from onCreate, because calling super.onCreate a second
        // time would run the activity's creation twice.
        super.onCreate(bundle)
        // When the application has no component manager this is skipped, viewModel_ stays null
        // and onDestroy has nothing to clear.
        if (this.application is GeneratedComponentManager<*>) {
            // Seed the retained saved-state holder with this activity's creation extras
            val holder = this.getComponentManager().savedStateHandleHolder
            this.viewModel_ = holder
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The order matters: super.onCreate and the saved-state holder must be ready before
        // composition first touches viewModel.
        this.initialize(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            AppUpgradeScreen(this, viewModel)
        }
    }
}
