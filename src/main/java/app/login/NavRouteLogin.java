/*
 * Singleton navigation route for the login screen. Equality is by type, the hash is constant, and
 * the serializer is created lazily on first use.
 */
package app.login;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NavRouteLogin {
    public static final NavRouteLogin INSTANCE = new NavRouteLogin();
    public static final Object serializerDelegate;

    static {
        // ProviderFactory variant 1 builds the ObjectSerializer bound to INSTANCE. PUBLICATION
        // mode may run the factory on several threads at once but publishes only one result.
        ProviderFactory providerFactory = new ProviderFactory(1);
        serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, providerFactory);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any NavRouteLogin counts as equal, which matches the constant hashCode.
        return this == obj || obj instanceof NavRouteLogin;
    }

    @Override
    public final int hashCode() {
        return 996798706;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final String toString() {
        return "NavRouteLogin";
    }
}
