/*
 * Exchanges the stored refresh token for a new access/refresh TokenPair and turns failures into
 * AuthException kinds, while network and cancellation errors pass through unchanged.
 */
package app.auth

import app.api3.AuthApi
import app.auth2.AuthException
import app.auth2.TokenPair
import app.auth2.AuthTokenApi
import de.syletec.ladeapp.apimodel.model.RefreshTokenRequestDto
import app.network.errors.ClientError
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class RefreshTokenLambda(
    private val api: AuthTokenApi,
    private val refreshToken: String
) {

    /**
     * @throws AuthException
     * @throws IOException when the backend can't be reached; passed on as it is.
     */
    suspend fun invoke(): TokenPair {
        return try {
            val response = (api.value as AuthApi).refreshToken(
                RefreshTokenRequestDto(refreshToken)
            )
            TokenPair(response.accessToken, response.refreshToken)
        } catch (e: ClientError) {
            val code = e.statusCode
            // A 401 means the refresh token is no longer accepted (REFRESH_TOKEN_EXPIRED); any
            // other status, say 500, gives REFRESH_ERROR with message "Failed 500".
            when (code) {
                401 -> {
                    throw AuthException(AuthException.Kind.REFRESH_TOKEN_EXPIRED, null)
                }
                else -> {
                    throw AuthException(AuthException.Kind.REFRESH_ERROR, "Failed ${code}")
                }
            }
        } catch (e: CancellationException) {
            // Caught before the general Exception branch, so coroutine cancellation is not turned
            // into an AuthException.
            throw e
        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {
            // Anything else, such as a parse failure, becomes REFRESH_ERROR carrying the original
            // message.
            throw AuthException(AuthException.Kind.REFRESH_ERROR, "Failed to refresh token: ${e.message}")
        }
    }
}
