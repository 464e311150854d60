/*
 * Binds LadeappAuthenticatorService the way the system binds an authenticator, calls getAuthToken
 * on its binder for the session's account, and records what the response callback gets. With a
 * cached bearer token, that token comes back and the stored refresh token stays unchanged. After
 * the cached token is invalidated and the refresh token replaced, the call must report a
 * bad-authentication error.
 */
package de.syletec.ladeapp.features.session.impl

import android.accounts.AccountManager
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.content.Intent
import android.os.Bundle
import app.api.idleUntil
import app.di.TestApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Other apps get the session's cached bearer token from the account authenticator; a rejected refresh token is its error (the app's own refresh: ProfileRouteTest.typedNameIsTrimmed). */
@RunWith(RobolectricTestRunner::class)
class LadeappAuthenticatorServiceTest {
    @get:Rule
    val app = TestApp()
    /**
     * Both lists are filled by the response callback, and each test reads them after askForToken
     * returns.
     */
    private val results = mutableListOf<Bundle>()
    private val errors = mutableListOf<Int>()

    private fun askForToken(): String? {
        // The account authenticator's binder calls check that the caller holds this permission, so
        // it is granted first.
        shadowOf(app.context).grantPermissions("android.permission.ACCOUNT_MANAGER")
        // Binding with the authenticator intent returns the authenticator's binder.
        val binder = Robolectric.buildService(LadeappAuthenticatorService::class.java).create().get()
            .onBind(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT))
        val response = object : IAccountAuthenticatorResponse.Stub() {
            override fun onResult(value: Bundle) { results += value }
            override fun onRequestContinued() = Unit
            override fun onError(errorCode: Int, errorMessage: String?) { errors += errorCode }
        }
        // The answer may come after this call returns, so the next line waits until either
        // callback has fired.
        IAccountAuthenticator.Stub.asInterface(binder).getAuthToken(response, app.session.currentAccount, "bearer", Bundle())
        idleUntil { results.isNotEmpty() || errors.isNotEmpty() }
        // Returns null after an error or when the result carries no token; singleOrNull also gives
        // null if more than one result arrived.
        return results.singleOrNull()?.getString(AccountManager.KEY_AUTHTOKEN)
    }

    @Test
    fun cachedTokenIsHandedOutWithoutARefresh() {
        app.signIn()
        val account = app.session.currentAccount!!
        val refreshToken = app.accountManager.getPassword(account)

        assertEquals(app.accountManager.peekAuthToken(account, "bearer"), askForToken())
        // The account's password holds the refresh token, and it is unchanged, so no refresh took
        // place.
        assertEquals(refreshToken, app.accountManager.getPassword(account))
        assertEquals(account.name, results.single().getString(AccountManager.KEY_ACCOUNT_NAME))
    }

    @Test
    fun rejectedRefreshTokenIsReportedAsExpired() {
        app.signIn()
        val account = app.session.currentAccount!!
        // With the cached bearer token invalidated, the authenticator has to use the stored
        // refresh token, which the backend then rejects.
        app.accountManager.invalidateAuthToken(account.type, app.accountManager.peekAuthToken(account, "bearer"))
        app.accountManager.setPassword(account, "revoked-refresh-token")

        askForToken()

        // The backend's 401 is the expired refresh token (it was reported as an invalid response).
        assertEquals(listOf(AccountManager.ERROR_CODE_BAD_AUTHENTICATION), errors)
    }
}
