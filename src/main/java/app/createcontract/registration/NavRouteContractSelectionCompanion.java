/*
 * Returns the shared NavRouteContractSelectionSerializer instance from serializer(); the class
 * keeps no state.
 */
package app.createcontract.registration;

import app.serialization.ObjectSerializer;

public final class NavRouteContractSelectionCompanion {
    public final ObjectSerializer serializer() {
        return NavRouteContractSelectionSerializer.instance;
    }
}
