package app.auth

import android.accounts.Account
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.api.idleUntil
import app.di.TestApp
import app.charging4.ChargingSpeed
import app.fenrelio.EntryLookup
import injection.DoubleCheckProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub
import user.User

/** The session the app keeps for the signed-in user: restored on the next start, ended on logout or when the backend refuses the user. */
@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {
    @get:Rule
    val app = TestApp()

    /** The session as the app's next start builds it (ServiceProvider id 1), from what is stored now. */
    private fun restarted(): SessionManager {
        val component = app.component
        val accounts = component.accountTokenFetcherProvider.get() as AccountTokenFetcher
        return SessionManager(
            app.context,
            AccountTokenFetcher(accounts.accountType, app.accountManager),
            component.authApi(),
            component.userApiProvider.get() as UserApi,
            component.accountSessionProvider.get() as AccountSession,
            app.scope,
            DoubleCheckProvider(component.lazyDependencyProvider),
        )
    }

    @Test
    fun nextStartRestoresTheChosenAccountsUser() {
        val type = (app.component.accountTokenFetcherProvider.get() as AccountTokenFetcher).accountType
        val other = Account("erika@example.com", type)
        app.accountManager.addAccountExplicitly(other, "other-refresh-token", null)
        app.signIn()
        val user = app.session.readOnlyState.value as User

        val next = restarted()

        assertEquals(User(user.id, "Max", "Mustermann", BackendStub.USER_EMAIL), next.readOnlyState.value)
        assertEquals(BackendStub.USER_EMAIL, next.currentAccount!!.name)
        assertEquals(true, next.loggedIn)
    }

    /** A user call the backend still refuses after the token refresh ends the session. */
    @Test
    fun refusedUserCallEndsTheSession() {
        app.signIn()
        val account = app.session.currentAccount!!
        app.accountManager.setAuthToken(account, "bearer", "revoked")
        app.accountManager.setPassword(account, "revoked-refresh-token")

        // Off the main thread, where the account authenticator that refuses the refresh is bound.
        app.scope.launch { runCatching { app.userRepository.syncProfile() } }

        assertTrue(idleUntil { !app.session.loggedIn })
    }

    @Test
    fun logoutHandsTheRefreshTokenToTheBackgroundLogoutAndDropsTheUsersWorkAndFilter() {
        val workManager = WorkManager.getInstance(app.context) as WorkManagerImpl
        // Work that earlier tests left under the same unique names would be kept in place of this test's.
        workManager.cancelAllWork().result.get()
        workManager.pruneWork().result.get()
        app.signIn()
        val refreshToken = app.accountManager.getPassword(app.session.currentAccount!!)
        app.userRepository.scheduleProfileSync()
        val filter = (app.component.entryLookupProvider.get() as EntryLookup).findEntry("contract")
        filter.setChargingSpeed(ChargingSpeed.FAST)
        assertTrue(idleUntil { filter.stateFlow.value.powerInterval == ChargingSpeed.FAST })

        app.session.logout()

        val logout = workManager.getWorkInfosForUniqueWork("logout_remote").get().single()
        val input = runBlocking(Dispatchers.IO) { workManager.workDatabase.workSpecDao().getWorkSpec(logout.id.toString())!!.input }
        assertEquals(refreshToken, input.getString("refresh_token"))
        assertEquals(NetworkType.CONNECTED, logout.constraints.requiredNetworkType)
        val sync = workManager.getWorkInfosForUniqueWork("profile_sync_worker").get().single()
        assertEquals(WorkInfo.State.CANCELLED, sync.state)
        assertNull(filter.stateFlow.value.powerInterval)
    }
}
