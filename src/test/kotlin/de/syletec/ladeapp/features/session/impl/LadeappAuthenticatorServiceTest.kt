package de.syletec.ladeapp.features.session.impl

import android.accounts.AccountManager
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.content.Intent
import android.os.Bundle
import app.api.idleUntil
import app.di.TestApp
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J7: the system and other apps get the session's bearer token from the account authenticator. */
@RunWith(RobolectricTestRunner::class)
class LadeappAuthenticatorServiceTest {
    @get:Rule
    val app = TestApp()
    private val results = mutableListOf<Bundle>()
    private val errors = mutableListOf<Int>()

    private fun askForToken(): String? {
        shadowOf(app.context).grantPermissions("android.permission.ACCOUNT_MANAGER")
        val binder = Robolectric.buildService(LadeappAuthenticatorService::class.java).create().get()
            .onBind(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT))
        val response = object : IAccountAuthenticatorResponse.Stub() {
            override fun onResult(value: Bundle) { results += value }
            override fun onRequestContinued() = Unit
            override fun onError(errorCode: Int, errorMessage: String?) { errors += errorCode }
        }
        IAccountAuthenticator.Stub.asInterface(binder).getAuthToken(response, app.session.currentAccount, "bearer", Bundle())
        idleUntil { results.isNotEmpty() || errors.isNotEmpty() }
        return results.singleOrNull()?.getString(AccountManager.KEY_AUTHTOKEN)
    }

    @Test
    fun expiredTokenIsRenewedWithTheStoredRefreshToken() {
        app.signIn()
        val account = app.session.currentAccount!!
        val oldToken = app.accountManager.peekAuthToken(account, "bearer")
        val oldRefreshToken = app.accountManager.getPassword(account)
        app.accountManager.invalidateAuthToken(account.type, oldToken)

        val token = askForToken()!!

        assertNotEquals(oldToken, token)
        assertNotEquals(oldRefreshToken, app.accountManager.getPassword(account))
        val self = Request.Builder().url(app.backend.baseUrl + "api/v1/users/self")
            .header("X-API-KEY", app.backend.apiKey).header("Authorization", "Bearer $token").build()
        assertEquals(200, OkHttpClient().newCall(self).execute().use { it.code })
    }

    @Test
    fun cachedTokenIsHandedOutWithoutARefresh() {
        app.signIn()
        val account = app.session.currentAccount!!
        val refreshToken = app.accountManager.getPassword(account)

        assertEquals(app.accountManager.peekAuthToken(account, "bearer"), askForToken())
        assertEquals(refreshToken, app.accountManager.getPassword(account))
        assertEquals(account.name, results.single().getString(AccountManager.KEY_ACCOUNT_NAME))
    }

    @Test
    fun rejectedRefreshTokenIsReportedAsExpired() {
        app.signIn()
        val account = app.session.currentAccount!!
        app.accountManager.invalidateAuthToken(account.type, app.accountManager.peekAuthToken(account, "bearer"))
        app.accountManager.setPassword(account, "revoked-refresh-token")

        askForToken()

        // The backend's 401 is the expired refresh token (it was reported as an invalid response).
        assertEquals(listOf(AccountManager.ERROR_CODE_BAD_AUTHENTICATION), errors)
    }
}
