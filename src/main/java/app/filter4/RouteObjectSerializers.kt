// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.filter4

import app.address.NavRouteAddressListAuth
import app.navigation.branding.NavRouteBrandingGraph
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Lazy serializer factory of two Java object routes (cases 11 and 29 of the merged route factory
 * it was taken out of): kind 11 NavRouteAddressListAuth, any other NavRouteBrandingGraph.
 */
class RouteObjectSerializers(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        11 -> ObjectSerializer(
            "de.syletec.ladeapp.screens.addresses.impl.auth.NavRouteAddressListAuth",
            NavRouteAddressListAuth.INSTANCE,
            emptyArray(),
        )
        else -> ObjectSerializer(
            "de.syletec.ladeapp.screens.branding.NavRouteBrandingGraph",
            NavRouteBrandingGraph.INSTANCE,
            emptyArray(),
        )
    }
}
