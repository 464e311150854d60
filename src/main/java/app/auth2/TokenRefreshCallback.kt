package app.auth2

import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.os.Bundle

/**
 * The end of a token refresh started by [TokenAuthenticator.getAuthToken]: stores the new tokens
 * for [account] and answers every response queued for it meanwhile, the caller's own included.
 */
class TokenRefreshCallback(
    private val authenticator: TokenAuthenticator,
    private val account: Account,
    private val authTokenType: String,
    @Suppress("unused") private val api: AuthTokenApi,
) {

    fun onSuccess(tokens: TokenPair) {
        // The password of the account is its refresh token (see SessionManager).
        authenticator.accountManager.setPassword(account, tokens.refreshToken)
        authenticator.accountManager.setAuthToken(account, authTokenType, tokens.accessToken)
        val result = Bundle().apply {
            putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
            putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
            putString(AccountManager.KEY_AUTHTOKEN, tokens.accessToken)
        }
        answerAll { it.onResult(result) }
    }

    fun onFailure(error: AuthException) {
        answerAll { it.onError(error.code, error.message) }
    }

    /**
     * Takes the queued responses under the authenticator's lock and answers them outside it, until
     * none are left; the request ends (inProgress cleared) only with the list empty, so a response
     * queued late is not stranded.
     */
    private fun answerAll(answer: (AccountAuthenticatorResponse) -> Unit) {
        while (true) {
            val waiters = synchronized(authenticator) {
                val pending = authenticator.pendingRequests[account] as PendingAuth? ?: return
                val waiters = pending.waiters
                if (waiters == null) {
                    pending.inProgress = false
                    return
                }
                pending.waiters = null
                waiters
            }
            for (response in waiters) answer(response as AccountAuthenticatorResponse)
        }
    }
}
