package app.auth

import android.accounts.Account
import app.store.ErrorReporter
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 of the user's API client with the account's bearer token: with no token on the
 * failed request it fetches one; otherwise it invalidates the rejected token in the account
 * manager and fetches a new one. Retries only once: a response that already has a prior response
 * returns null and ends the retry chain.
 */
class TokenRefreshAuthenticator(
    private val tokenFetcher: AccountTokenFetcher,
    private val account: Account?
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.priorResponse != null) {
            ErrorReporter.getInstance().log("authenticate give up")
            return null
        }
        val request = response.request
        // Strips the prefix by length, so "Bearer abc" gives "abc". A missing header gives an
        // empty token.
        val originAccessToken = request.header("Authorization")?.substring("Bearer ".length) ?: ""
        var newAccessToken = ""
        if (originAccessToken.isEmpty()) {
            ErrorReporter.getInstance().log("authenticate getAccessToken")
            newAccessToken = tokenFetcher.fetchAuthToken(account)
        } else {
            ErrorReporter.getInstance().log("authenticate getNewAccessToken")
            if (account != null) {
                // invalid origin access token
                tokenFetcher.accountManager.invalidateAuthToken(account.type, originAccessToken)
                newAccessToken = tokenFetcher.fetchAuthToken(account)
            }
        }
        return request.newBuilder()
            .header("Authorization", "Bearer $newAccessToken")
            .build()
    }
}
