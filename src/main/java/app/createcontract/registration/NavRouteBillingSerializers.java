/*
 * Returns the shared NavRouteRegistrationConfirmationSerializer instance from serializer(); the
 * class keeps no state.
 */
package app.createcontract.registration;

import app.serialization.ObjectSerializer;

public final class NavRouteBillingSerializers {
    public final ObjectSerializer serializer() {
        return NavRouteRegistrationConfirmationSerializer.INSTANCE;
    }
}
