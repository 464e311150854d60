// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.filter4

import kotlinx.serialization.internal.ObjectSerializer

/**
 * Lazy serializer factory of the Java object routes of the filter screens: kind 0 NavRouteFilter,
 * 1 NavRouteOperators, any other NavRouteTariffs.
 */
class FilterRouteSerializers(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> ObjectSerializer("de.syletec.ladeapp.screens.filter.impl.NavRouteFilter", NavRouteFilter.INSTANCE, emptyArray())
        1 -> ObjectSerializer("de.syletec.ladeapp.screens.filter.impl.NavRouteOperators", NavRouteOperators.INSTANCE, emptyArray())
        else -> ObjectSerializer("de.syletec.ladeapp.screens.filter.impl.NavRouteTariffs", NavRouteTariffs.INSTANCE, emptyArray())
    }
}
