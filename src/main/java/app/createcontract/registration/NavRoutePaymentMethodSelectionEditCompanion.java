/*
 * Returns the shared NavRoutePaymentMethodSelectionEditSerializer instance from serializer(); the
 * class keeps no state.
 */
package app.createcontract.registration;

import app.serialization.ObjectSerializer;

public final class NavRoutePaymentMethodSelectionEditCompanion {
    public final ObjectSerializer serializer() {
        return NavRoutePaymentMethodSelectionEditSerializer.INSTANCE;
    }
}
