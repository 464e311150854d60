/*
 * Returns the shared NavRoutePaymentMethodSelectionSerializer instance from serializer(); the
 * class keeps no state.
 */
package app.createcontract.registration;

import app.serialization.ObjectSerializer;

public final class NavRoutePaymentMethodSelectionCompanion {
    public final ObjectSerializer serializer() {
        return NavRoutePaymentMethodSelectionSerializer.INSTANCE;
    }
}
