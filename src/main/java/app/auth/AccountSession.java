package app.auth;

import app.notification.ProxyAdapter;

public final class AccountSession {
    public final ProxyAdapter client;
    public final AddressRewriter helper;

    public AccountSession(ProxyAdapter client) {
        this.client = client;
        // The client is assigned first, so it is already set when the rewriter receives this
        // session.
        this.helper = new AddressRewriter(this);
    }
}
