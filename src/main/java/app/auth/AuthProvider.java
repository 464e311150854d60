package app.auth;

/**
 * Stands in for the injector Hilt generates for the account authenticator service: the service
 * component implements it, and the service fills its fields from that component in onCreate.
 */
public interface AuthProvider {
}
