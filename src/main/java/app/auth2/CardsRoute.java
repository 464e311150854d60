package app.auth2;

import android.os.Bundle;

/**
 * Log text of the options bundle an account-authenticator request carries.
 */
final class CardsRoute {
    private CardsRoute() {
    }

    /** The bundle's keys and values, e.g. "{androidPackageName=de.example}"; "null" without one. */
    static String describe(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder("{");
        for (String key : bundle.keySet()) {
            if (builder.length() > 1) {
                builder.append(", ");
            }
            builder.append(key).append('=').append(bundle.get(key));
        }
        return builder.append('}').toString();
    }
}
