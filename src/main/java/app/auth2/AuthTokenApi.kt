package app.auth2

import app.api3.AuthApi
import app.auth.RefreshTokenLambda
import java.io.IOException
import kotlinx.coroutines.runBlocking

/**
 * The token API of the account authenticator (kind 26 of the merged app.holder.ValueHolder).
 * [kind] is that holder's selector, kept so the authenticator service builds it as before.
 */
class AuthTokenApi(@JvmField val value: AuthApi, val kind: Int) {

    /**
     * Trades the stored [refreshToken] for a new token pair. It blocks: the account manager calls
     * the authenticator on a binder thread and waits for the answer.
     */
    @Throws(IOException::class, AuthException::class)
    fun fetchTokenAsync(refreshToken: String): TokenPair = runBlocking {
        RefreshTokenLambda(this@AuthTokenApi, refreshToken).invoke()
    }
}
