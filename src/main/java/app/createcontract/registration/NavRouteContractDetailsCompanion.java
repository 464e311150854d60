/*
 * Returns the shared NavRouteContractDetailsSerializer instance from serializer(); the class keeps
 * no state.
 */
package app.createcontract.registration;

import app.serialization.ObjectSerializer;

public final class NavRouteContractDetailsCompanion {
    public final ObjectSerializer serializer() {
        return NavRouteContractDetailsSerializer.instance;
    }
}
