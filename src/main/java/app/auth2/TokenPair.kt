package app.auth2

/**
 * The tokens a refresh returns: the new access token and the refresh token for the next refresh.
 */
data class TokenPair(val accessToken: String, val refreshToken: String)
