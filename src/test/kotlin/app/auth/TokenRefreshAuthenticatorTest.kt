package app.auth

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.TestBackend
import app.api.initFirebase
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J7: a call the backend refuses for its bearer token is retried once with the account's token. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenRefreshAuthenticatorTest {
    @get:Rule
    val backend = TestBackend()
    private val accountManager = AccountManager.get(ApplicationProvider.getApplicationContext())
    private val account = Account("max.mustermann@example.com", "de.syletec.ladeapp.account")
    private lateinit var accessToken: String

    @Before
    fun signIn() {
        initFirebase()
        accountManager.addAccountExplicitly(account, backend.login(), null)
        accessToken = backend.accessToken!!
        backend.accessToken = null
    }

    private fun getSelf(bearer: String?): Int {
        val client = backend.client.newBuilder()
            .authenticator(TokenRefreshAuthenticator(AccountTokenFetcher(account.type, accountManager), account))
            .build()
        val request = Request.Builder().url(backend.backend.baseUrl + "api/v1/users/self")
        bearer?.let { request.header("Authorization", "Bearer $it") }
        return client.newCall(request.build()).execute().use { it.code }
    }

    @Test
    fun refusedCallIsSentAgainWithTheAccountsToken() {
        accountManager.setAuthToken(account, "bearer", accessToken)

        assertEquals(200, getSelf(bearer = null))
        assertEquals(200, getSelf(bearer = "expired"))
        assertEquals(accessToken, accountManager.peekAuthToken(account, "bearer"))
    }

    @Test
    fun refusedTokenIsInvalidatedAndOnlyOneRetryIsMade() {
        accountManager.setAuthToken(account, "bearer", "revoked")

        assertEquals(401, getSelf(bearer = "revoked"))
        assertNull(accountManager.peekAuthToken(account, "bearer"))
    }
}
