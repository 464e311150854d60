// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.createcontract.registration

import app.operator.NavRouteSupport
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Lazy serializer factory of the Java object route NavRouteSupport (case 24 of the merged route
 * supplier it was taken out of).
 */
class SupportRouteSerializer : () -> Any? {
    override fun invoke(): Any? =
        ObjectSerializer("de.syletec.ladeapp.screens.support.impl.NavRouteSupport", NavRouteSupport.INSTANCE, emptyArray())
}
