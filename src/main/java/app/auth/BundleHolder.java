/*
 * Wraps a new empty Bundle for each instance; loading the class builds one instance.
 */
package app.auth;

import android.os.Bundle;

public final class BundleHolder {
    public final Bundle getDefaultViewModelCreationExtras = new Bundle();

    static {
        new BundleHolder();
    }
}
