/*
 * Returns the shared NavRouteOrderCardsSerializer instance from serializer(); the class keeps no
 * state.
 */
package app.createcontract.registration;

import app.serialization.ObjectSerializer;

public final class NavRouteOrderCardsCompanion {
    public final ObjectSerializer serializer() {
        return NavRouteOrderCardsSerializer.INSTANCE;
    }
}
