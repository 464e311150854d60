/*
 * Singleton holding a serializer built lazily from NavRouteFactory(24), returned through
 * serializer() cast to ObjectSerializer.
 */
package app.navigation.routes2;

import app.navigation.routes.NavRouteFactory;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import app.serialization.WithSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@WithSerializer
public final class NavRouteSerializers {
    public static final NavRouteSerializers INSTANCE = new NavRouteSerializers();
    /**
     * Built on first use. Under PUBLICATION several threads may run the factory, yet one value
     * wins and is returned to all callers.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavRouteFactory(24));

    public final KSerializer serializer() {
        return (ObjectSerializer) ((Lazy) serializerLazy).getValue();
    }
}
