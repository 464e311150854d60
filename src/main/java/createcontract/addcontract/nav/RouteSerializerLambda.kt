// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package createcontract.addcontract.nav

import kotlinx.serialization.internal.ObjectSerializer

/** Lazy serializer factory of the Java object routes of the add-contract graph; kind 0: the provider step. */
class RouteSerializerLambda(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        else -> ObjectSerializer(
            "de.syletec.ladeapp.screens.createcontract.impl.addcontract.NavRouteAddContractContractProvider",
            AddContractProviderRoute.INSTANCE,
            emptyArray()
        )
    }
}
