package app.di

import android.accounts.AccountManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import app.auth.SessionManager
import app.charging.provider.UserRepository
import de.syletec.ladeapp.application.App
import de.syletec.ladeapp.features.start.bindFirebaseSessionsService
import de.syletec.ladeapp.features.start.recordCameraUpdates
import de.syletec.ladeapp.features.start.startBackendForApp
import de.syletec.ladeapp.features.start.stopBackend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import stubs.backend.BackendStub
import user.UserCredentials

/**
 * The running app's own component graph (App's AppComponent3), its backend pointed at the
 * stand-in. View models are built as hiltViewModel() builds them. A JUnit rule
 * (`@get:Rule val app = TestApp()`): the stand-in starts with the test and stops after it.
 */
class TestApp : ExternalResource() {
    val context: App = ApplicationProvider.getApplicationContext()
    val backend = startBackendForApp()

    /** An activity built in the test sends lifecycle events to Firebase Sessions' service: bound here. */
    private val firebaseSessions = bindFirebaseSessionsService()

    /** The map's camera updates asked for during the test (the map itself never loads here). */
    val cameraUpdates = recordCameraUpdates()

    val component = context.generatedComponent() as AppComponent3
    val session: SessionManager get() = component.sessionManagerProvider.get()
    val accountManager: AccountManager = AccountManager.get(context)

    /** Collects the app's flows during the test; cancelled after it. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Signs the seeded user in through the app's session. */
    fun signIn() = runBlocking { session.login(UserCredentials(BackendStub.USER_EMAIL, BackendStub.USER_PASSWORD)) }

    /** Signs in and stores the user's profile, then closes the backend: later loads fail. */
    fun signInThenLoseBackend() {
        signIn()
        runBlocking { userRepository.syncProfile() }
        backend.close()
    }

    /** The signed-in user's profile repository, from the user component. */
    val userRepository: UserRepository get() = component.getAuthState().userRepository.get() as UserRepository

    inline fun <reified T : ViewModel> viewModel(vararg args: Pair<String, Any?>): T =
        ActivityComponent(component, ComponentImpl(component), SavedStateHandle(mapOf(*args)))
            .getHiltViewModelMap().getValue(T::class.java).get() as T

    override fun after() {
        runBlocking { scope.coroutineContext.job.cancelAndJoin() }
        firebaseSessions.destroy()
        stopBackend(backend)
    }
}
