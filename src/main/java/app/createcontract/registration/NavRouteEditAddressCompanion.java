/*
 * Returns the shared NavRouteEditAddressSerializer instance from serializer(); the class keeps no
 * state.
 */
package app.createcontract.registration;

import app.serialization.ObjectSerializer;

public final class NavRouteEditAddressCompanion {
    public final ObjectSerializer serializer() {
        return NavRouteEditAddressSerializer.instance;
    }
}
