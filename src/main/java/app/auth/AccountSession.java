/*
 * Holds a component handle and a user component cache, which is built with a reference to this
 * session.
 */
package app.auth;

import app.di.ComponentHandle;

public final class AccountSession {
    public final ComponentHandle client;
    public final ComponentCache.UserComponentCache helper;

    public AccountSession(ComponentHandle client) {
        this.client = client;
        this.helper = new ComponentCache.UserComponentCache(this);
    }
}
