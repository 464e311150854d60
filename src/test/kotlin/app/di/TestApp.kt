package app.di

import android.accounts.AccountManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import app.auth.SessionManager
import app.charging.provider.UserRepository
import de.syletec.ladeapp.application.App
import de.syletec.ladeapp.features.start.startBackendForApp
import de.syletec.ladeapp.features.start.stopBackend
import java.io.Closeable
import kotlinx.coroutines.runBlocking
import stubs.backend.BackendStub
import user.UserCredentials

/**
 * The running app's own component graph (App's AppComponent3), its backend pointed at the
 * stand-in. View models are built as hiltViewModel() builds them.
 */
class TestApp : Closeable {
    val context: App = ApplicationProvider.getApplicationContext()
    val backend = startBackendForApp()
    val component = context.generatedComponent() as AppComponent3
    val session: SessionManager get() = component.sessionManagerProvider.get()
    val accountManager: AccountManager = AccountManager.get(context)

    /** Signs the seeded user in through the app's session. */
    fun signIn() = runBlocking { session.login(UserCredentials(BackendStub.USER_EMAIL, BackendStub.USER_PASSWORD)) }

    /** The signed-in user's profile repository, from the user component. */
    val userRepository: UserRepository get() = component.getAuthState().userRepository.get() as UserRepository

    inline fun <reified T : ViewModel> viewModel(vararg args: Pair<String, Any?>): T =
        ActivityComponent(component, ComponentImpl(component), SavedStateHandle(mapOf(*args)))
            .getHiltViewModelMap().getValue(T::class.java).get() as T

    override fun close() = stopBackend(backend)
}
