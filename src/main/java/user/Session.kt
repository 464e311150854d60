package user

import app.di.AppComponent
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's sign-in state: a guest or one signed-in [User], and the per-user component of that
 * user. [app.auth.SessionManager] is the implementation.
 */
interface Session {
    /** The current session state, [GuestUser] or a [User]. */
    val readOnlyState: StateFlow<EventItem>

    /** True while a [User] is signed in. */
    val loggedIn: Boolean

    /** The signed-in user's component; throws while a guest is active. */
    fun getUserScope(): AppComponent

    fun userComponent(): AppComponent = getUserScope()

    /** Logs in with e-mail and password and makes that account the active one. */
    suspend fun login(credentials: UserCredentials)

    /** Signs the current user out; does nothing for a guest. */
    fun logout()
}
