package app.auth2;

public final class AuthException extends Exception {
    /**
     * Shared instance with code 3 and no message. Used for I/O failures in getAuthToken.
     */
    public static final AuthException DEFAULT_ERROR = new AuthException(3, null);
    public final String message;
    public final int code;

    public AuthException(int i, String str) {
        this.code = i;
        this.message = str;
    }

    public AuthException(Kind kind, String str) {
        this(kind.code, str);
    }

    /**
     * Why a token refresh failed, with the AccountManager error code it is reported as.
     */
    public enum Kind {
        /** The refresh token was rejected (AccountManager.ERROR_CODE_BAD_AUTHENTICATION). */
        REFRESH_TOKEN_EXPIRED(9),
        /** Any other failure (AccountManager.ERROR_CODE_INVALID_RESPONSE). */
        REFRESH_ERROR(5);

        public final int code;

        Kind(int code) {
            this.code = code;
        }
    }
}
