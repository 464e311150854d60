package app.auth;

/**
 * Stands in for the injector Hilt generates for the account-removed receiver: the app component
 * implements it, and the receiver takes its session manager from that component.
 */
public interface AccountRemovedReceiverInjector {
}
