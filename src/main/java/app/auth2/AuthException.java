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
}
