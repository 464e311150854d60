// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.createcontract.registration

import kotlinx.serialization.internal.ObjectSerializer

/**
 * Lazy serializer factory of the Java object routes of the registration flow: kind 0
 * NavRouteProvider, any other NavRouteBillingAddress.
 */
class RegistrationRouteSerializers(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> ObjectSerializer(
            "de.syletec.ladeapp.screens.createcontract.impl.registration.NavRouteProvider",
            NavRouteProvider.INSTANCE,
            emptyArray()
        )
        else -> ObjectSerializer(
            "de.syletec.ladeapp.screens.createcontract.impl.registration.NavRouteBillingAddress",
            NavRouteBillingAddress.INSTANCE,
            emptyArray()
        )
    }
}
