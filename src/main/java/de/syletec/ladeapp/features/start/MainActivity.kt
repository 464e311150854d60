/*
 * Entry activity that installs a splash screen, sets up the component and the saved-state holder,
 * starts an update check and shows the Compose UI. It also turns incoming deep links into
 * navigation calls. The component manager is created lazily under a lock and supplies both the
 * component and the SavedStateHandleHolder. setupViewModel calls super.onCreate before it fetches
 * that holder, and onDestroy clears it. A new intent that arrives while navigator is set is
 * handled at once; otherwise it replaces the activity's intent.
 */
package de.syletec.ladeapp.features.start

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.activity.StartViewModel
import app.activity.StartupInitializer
import app.deeplink.DeepLinkSchemeRewriter
import app.deeplink.DeepLinks
import app.prefs2.SharedPrefsMigration
import app.ui3.SplashScreenInstaller
import app.ui3.ValueHolderScreens2
import app.util.ComponentScreen
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity(), GeneratedComponentManager<Any> {
  private var valueHolder: SavedStateHandleHolder? = null

  @Volatile
  private var componentManager: ActivityComponentManager? = null
  private val componentManagerLock = Any()
  var injected = false

  var navigator: NavHostController? = null

  init {
    // Registered in init, so the listener is in place before super.onCreate dispatches
    // context-available callbacks.
    addOnContextAvailableListener(StartupInitializer(0, this))
  }

  override fun generatedComponent(): Any = componentManager().generatedComponent()

  /**
   * The volatile read avoids the lock once the field is set, and the lock ensures that only one
   * ActivityComponentManager is created.
   */
  fun componentManager(): ActivityComponentManager =
    componentManager ?: synchronized(componentManagerLock) {
      componentManager
        ?: ActivityComponentManager(this)
          .also { componentManager = it }
    }

  private val startViewModel: StartViewModel by viewModels()

  val viewModel: StartViewModel
    get() = startViewModel

  /**
   * View models are created through the factory from the activity's component, which wraps the
   * default factory.
   */
  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

  /**
   * Consumes the intent's data and navigates to a rewritten URI. Links outside the API path prefix
   * only get their scheme changed.
   */
  fun handleDeeplink(intent: Intent, navigator: NavHostController) {
    var data = intent.data ?: return
    // Cleared so that a later call with the same intent returns early instead of navigating again.
    intent.data = null
    val pathSegments = data.pathSegments
    val prefix = DeepLinkSchemeRewriter.apiPathSegments
    // Matches when the path is at least as long as the prefix and begins with the same segments.
    if (pathSegments.size >= prefix.size && pathSegments.subList(0, prefix.size) == prefix) {
      val lastSegment = data.pathSegments!!.lastOrNull()
      if (lastSegment != null) {
        // A station link with a stationId query becomes stationMapBaseUri with that id appended,
        // e.g. stationId=42 adds the segment 42. Without the query, the link is navigated
        // unchanged with its original scheme.
        if (lastSegment == "station") {
          val stationId = data.getQueryParameter("stationId")
          if (stationId != null) {
            data = DeepLinks.stationMapBaseUri.buildUpon().appendPath(stationId).build()
          }
        } else {
          // Other API links keep their host, path and query; only the scheme is changed to
          // ladeapp.
          data = data.buildUpon().scheme("ladeapp").build()
        }
      }
    } else {
      data = data.buildUpon().scheme("ladeapp").build()
    }
    navigator.navigate(data)
  }

  private fun setupViewModel(savedInstanceState: Bundle?) {
    // super.onCreate has to run before the holder is read, and it also fires the listener
    // registered in init.
    super.onCreate(savedInstanceState)

    // The holder is only wired when the application provides a generated component.
    if (application !is GeneratedComponentManager<*>) return
    val holder = componentManager().savedStateHandleHolder
    valueHolder = holder
    // Only an invalid holder receives this activity's default creation extras.
    if (holder.isInvalid) {
      holder.setExtras(defaultViewModelCreationExtras)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) SplashScreenInstaller(this) else ValueHolderScreens2(
      this,
      0
    )).install()

    setupViewModel(savedInstanceState)

    // Runs after setupViewModel, so updatePreferences has to be injected by then, or the lateinit
    // read throws.
    updatePreferences.migrationVersion = 1
    enableEdgeToEdge()
    val viewModel = startViewModel
    // Launched in the view model's scope, so the check survives configuration changes and stops
    // when the view model is cleared.
    viewModel.viewModelScope.launch { viewModel.checkForUpdate() }
    setContent {
      ComponentScreen(activity = this)
    }
  }

  /**
   * Releases the creation extras kept by the holder.
   */
  override fun onDestroy() {
    super.onDestroy()
    valueHolder?.clear()
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    val navigator = this.navigator
    if (navigator != null) {
      // The early return leaves the activity's current intent unchanged once the link has been
      // handled.
      handleDeeplink(intent, navigator)
      return
    }
    // Without a navigator, the new intent replaces the current one.
    setIntent(intent)
  }

  override fun onStart() {
    super.onStart()
    val reviewPromptPolicy = startViewModel.appReviewRepo
    // Refreshed on every start so the state matches the stored pending-review flag.
    reviewPromptPolicy.promptStateFlow.value = reviewPromptPolicy.storage.hasPendingAppReview
  }

  @Inject
  lateinit var deeplinkManager: DeepLinkSchemeRewriter

  @Inject
  lateinit var updatePreferences: SharedPrefsMigration
}
