/*
 * Returns the shared NavRoutePersonalDataSerializer instance from serializer(); the class keeps no
 * state.
 */
package app.createcontract.registration;

import app.serialization.ObjectSerializer;

public final class NavRoutePersonalDataCompanionHolder {
    public final ObjectSerializer serializer() {
        return NavRoutePersonalDataSerializer.INSTANCE;
    }
}
