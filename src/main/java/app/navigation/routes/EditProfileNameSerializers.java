/*
 * Supplies the KSerializer that NavRouteEditPhone's companion object exposes.
 */
package app.navigation.routes;

import kotlinx.serialization.KSerializer;

public final class EditProfileNameSerializers {
    public final KSerializer serializer() {
        return NavRouteEditPhone.Companion.serializer();
    }
}
