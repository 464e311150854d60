package de.syletec.ladeapp.features.forceupdate

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.fragment.app.X_2
import androidx.lifecycle.ViewModelProvider
import cache.NoopCache
import callbacks.MessageIdInterceptor
import components.GeneratedComponent
import app.ui3.ErrorBase
import factory.ViewModelFactory
import managers.ActivityComponentManager
import managers.ActivityViewModel
import app.activity.StartupInitializer
import updateui.AppUpgradeScreen
import app.forceupdate.ui.UpdateViewModel

class ForceUpdateActivity : ComponentActivity(), GeneratedComponent {
    private val viewModel: UpdateViewModel by viewModels()
    private val activityResultLauncher = registerForActivityResult(X_2(4), MessageIdInterceptor(this, 5))
    private var viewModel_: NoopCache? = null

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val lock = Any()
    var injected = false

    init {
        this.addOnContextAvailableListener(StartupInitializer(2, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the extras so the retained holder does not keep this instance's creation extras
        // after it is destroyed.
        this.viewModel_?.creationExtras = null
    }

    override fun generatedComponent(): Any = this.getComponentManager().generatedComponent()

    /**
     * Double-checked locking: the field is volatile, and the second null check inside the lock
     * stops two threads from each creating a manager.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = ActivityComponentManager(this, 0)
                }
            }
        }

        return this.componentManager!!
    }

    fun initialize(bundle: Bundle?) {
        // super.onCreate runs here rather than in onCreate, so initialize must stay the first call
        // in onCreate, before enableEdgeToEdge and setContent.
        super.onCreate(bundle)
        // When the application is not a GeneratedComponent this is skipped, viewModel_ stays null
        // and onDestroy has nothing to clear.
        if (this.application is GeneratedComponent) {
            // Look up the retained view model and seed its holder with this activity's creation extras
            val component = this.getComponentManager().component as ActivityComponentManager
            val owner = component.owner
            val activity = component.component as ComponentActivity
            val factory = ViewModelFactory(activity, 2)
            val provider = ViewModelProvider(owner.viewModelStore, factory, owner.defaultViewModelCreationExtras)
            val modelClass = ActivityViewModel::class
            // simpleName is null for local and anonymous classes, so no key can be built for them.
            val className = modelClass.simpleName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // This key matches ViewModelProvider's default key, so it returns the same instance as
            // a plain class lookup.
            val viewModel = provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$className", modelClass]
            val holder = viewModel.cache
            this.viewModel_ = holder
            // Extras are seeded only once, so a holder that already has extras keeps them.
            if (holder.creationExtras == null) {
                holder.creationExtras = defaultViewModelCreationExtras
            }
        }
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        ErrorBase.activityFactory(this, super.getDefaultViewModelProviderFactory())

    override fun onCreate(savedInstanceState: Bundle?) {
        this.initialize(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            AppUpgradeScreen(this, viewModel)
        }
    }
}
