/*
 * Keeps the signed-in session on top of AccountManager. Construction restores the active account
 * and builds a User or GuestUser state from its stored user data. login calls the auth API, loads
 * the profile, saves the account with the refresh token as password and the access token as a
 * "bearer" auth token, then tells listeners. logout runs per-listener cleanup, queues remote
 * logout work with the refresh token, removes the account and falls back to GuestUser. Every
 * change updates sessionState, stateFlow, loggedIn and the Crashlytics session key together.
 */
package app.auth

import android.accounts.Account
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import de.syletec.ladeapp.apimodel.model.LoginRequestDto
import de.syletec.ladeapp.features.session.impl.SessionLogoutWorker
import app.api3.AuthApi
import app.fenrelio.EntryLookup
import injection.DoubleCheckProvider
import android.os.Bundle
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.firebase.crashlytics.FirebaseCrashlytics
import filter.FilterSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import user.EventItem
import user.GuestUser
import user.Session
import user.User
import user.UserCredentials
import app.di.AppComponent as UserScope
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

@OptIn(ExperimentalCoroutinesApi::class)
class SessionManager(
    private val application: Application,
    private val accountStore: AccountTokenFetcher,
    private val authApi: AuthApi,
    private val userInfoApi: UserApi,
    private val userScopeCache: AccountSession,
    private val coroutineScope: CoroutineScope,
    private val sessionsListeners: DoubleCheckProvider
) : Session {

    /**
     * Mode 0 is a private preferences file; it holds the active account name under the same key.
     */
    private val preferences: SharedPreferences =
        application.getSharedPreferences("active_account", 0)
    /**
     * Null means no account is active and the session is a guest.
     */
    var currentAccount: Account? = null
        private set
    /**
     * Mirrors stateFlow.value so getUserScope and logout can read the state synchronously.
     */
    private var sessionState: EventItem
    private val stateFlow: MutableStateFlow<EventItem>
    override val readOnlyState: StateFlow<EventItem>

    val userState: StateFlow<Boolean>

    override var loggedIn: Boolean
        private set

    init {
        val storedAccountName = preferences.getString("active_account", null)
        val accounts = accountStore.accounts
        // With no stored name the first known account is used; with no accounts the session stays
        // a guest.
        if (storedAccountName == null) {
            if (accounts.isNotEmpty()) {
                currentAccount = accounts[0]
            }
        }
        if (storedAccountName != null) {
            // A stored name that matches no account leaves currentAccount null: stored "a@x" with
            // only "b@x" present starts as a guest.
            val acct = accounts.find { it.name == storedAccountName }
            if (acct != null) {
                currentAccount = acct
            }
        }
        val acct = currentAccount

        val initialState: EventItem = if (acct == null) {
            GuestUser
        } else {
            val accountManager = accountStore.accountManager
            // A missing userId becomes "", while missing or empty name and email fields become
            // null.
            val userId = accountManager.getUserData(acct, "userId") ?: ""
            val userData1 = accountManager.getUserData(acct, "userGivenName") ?: ""
            val userGivenName = userData1.ifEmpty { null }
            val userData2 = accountManager.getUserData(acct, "userFamilyName") ?: ""
            val userFamilyName = userData2.ifEmpty { null }
            val userData3 = accountManager.getUserData(acct, "userEmail")
            val userData = userData3 ?: ""
            val userEmail = userData.ifEmpty { null }
            User(userId, userGivenName, userFamilyName, userEmail)
        }
        notifySessionChanged(initialState)
        sessionState = initialState
        stateFlow = MutableStateFlow(initialState)
        readOnlyState = stateFlow.asStateFlow()
        // Derived state that follows every session change, starting from the mapped current state.
        val transform: (EventItem) -> Boolean = { it is User }
        // Started eagerly in coroutineScope, so it keeps collecting for as long as that scope
        // lives and is true from the start for a restored user.
        userState = stateFlow.mapLatest { transform(it) }
            .stateIn(
                coroutineScope,
                SharingStarted.Eagerly,
                transform(stateFlow.value)
            )
        loggedIn = stateFlow.value is User
    }

    /**
     * Only valid while a User is signed in; with GuestUser the cast fails.
     */
    override fun getUserScope(): UserScope {
        val user = sessionState as User
        val userScope = userScopeCache.helper[user.id] as UserScope
        return userScope
    }

    override suspend fun login(credentials: UserCredentials) {
        val newAccount = authApi.login(LoginRequestDto(credentials.username, credentials.password))
        // storeAccount sets sessionState to a User, which the cast on the next line relies on, so
        // listeners are told only after the new state is published.
        storeAccount(newAccount.accessToken, newAccount.refreshToken)
        val user = sessionState as User
        for (listener in sessionsListeners.get() as Set<FilterSource>) {
            listener.notifyLoggedIn(user)
        }
    }

    /**
     * Does nothing when the session is already a guest.
     */
    override fun logout() {
        val currentState = sessionState as? User
        if (currentState != null) {
            for (listener in sessionsListeners.get() as Set<FilterSource>) {
                // Mode 0 cancels all WorkManager work tagged "user:<id>" for this user; any other
                // mode acts on its filterRepo as an EntryLookup instead.
                when (listener.mode) {
                    0 -> {
                        val workManager = WorkManager.getInstance(listener.filterRepo as Context)
                        val userId = currentState.id
                        val tag = "user:$userId"
                        workManager.cancelAllWorkByTag(tag)
                    }

                    else -> (listener.filterRepo as EntryLookup).findEntry("contract").roundMaxPrice()
                }
            }

            val account = currentAccount
            if (account != null) {
                // The refresh token is stored as the account password, so remote logout is queued
                // only when one exists.
                val password = accountStore.accountManager.getPassword(account)
                if (password != null) {
                    val workManager = WorkManager.getInstance(application)
                    // Expedited, retried linearly from 10 s, and only run with a network.
                    val request = OneTimeWorkRequestBuilder<SessionLogoutWorker>()
                        .setExpedited(OutOfQuotaPolicy.DROP_WORK_REQUEST)
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 10L, TimeUnit.SECONDS)
                        .setConstraints(Constraints(requiredNetworkType = NetworkType.CONNECTED))
                        .setInputData(workDataOf("refresh_token" to password))
                        .addTag("logout_remote")
                        .build()
                    // KEEP means a logout_remote request that is already pending stays and this
                    // new one is dropped.
                    workManager.enqueueUniqueWork("logout_remote", ExistingWorkPolicy.KEEP, request)
                }
                val accountManager = accountStore.accountManager
                // Removal runs asynchronously; the callback refreshes the cached account list once
                // AccountManager has finished.
                val future = accountManager.removeAccount(account, null, {
                    accountStore.accounts = accountManager.getAccountsByType(accountStore.accountType).asList()
                }, null)
                // Drops the cached user scope for this user id so the next user gets a fresh one.
                userScopeCache.helper.remove(currentState.id)
                preferences.edit().remove("active_account").apply()
                currentAccount = null
            }
            val previousState = sessionState
            // The guard avoids re-emitting GuestUser and re-logging to Crashlytics when the state
            // is already a guest.
            if (GuestUser != previousState) {
                sessionState = GuestUser
                notifySessionChanged(GuestUser)
                stateFlow.value = GuestUser
                loggedIn = false
            }
        }
    }

    private suspend fun storeAccount(accessToken: String, refreshToken: String) {
        // The profile is fetched with the new access token before anything is stored, so a failure
        // here leaves the previous account untouched.
        val dto = userInfoApi.getSelf("Bearer $accessToken")
        val userId = dto.id
        val familyName = dto.lastName
        val givenName = dto.firstName
        val email = dto.email
        val userData = Bundle()
        userData.putString("userId", userId)
        userData.putString("userGivenName", givenName)
        userData.putString("userFamilyName", familyName)
        userData.putString("userEmail", email)
        val store = accountStore
        val accountManager = store.accountManager
        val accountType = store.accountType
        // The account is named by email, which is also the name saved as the active account.
        val account = Account(email, accountType)
        // addAccountExplicitly returns false for an existing account, and then only its password
        // is replaced with the new refresh token.
        if (!accountManager.addAccountExplicitly(account, refreshToken, userData)) {
            accountManager.setPassword(account, refreshToken)
        }
        accountManager.setAuthToken(account, "bearer", accessToken)
        store.accounts = accountManager.getAccountsByType(accountType).asList()
        currentAccount = account
        // Persisted so the next construction restores this account.
        preferences.edit().putString("active_account", email).apply()

        val user = User(dto.id.toString(), givenName, familyName, email)
        // The state, flow, flag and Crashlytics key change only when the new User differs from the
        // current state.
        if (user != sessionState) {
            sessionState = user
            notifySessionChanged(user)
            stateFlow.value = user
            loggedIn = true
        }
    }

    /**
     * Records the state kind, "user" or "guest", both as a log line and as the "session" custom
     * key.
     */
    private fun notifySessionChanged(state: EventItem) {
        val s = when (state) {
            is User -> "user"
            is GuestUser -> "guest"
        }
        FirebaseCrashlytics.getInstance().log("Session changed $s.")
        FirebaseCrashlytics.getInstance().setCustomKey("session", s)
    }
}
