package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.invoice3.InvoiceAddress
import app.ui.components.bridge
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule

/** The serializer lookup and the address row of PaymentUiHelpers.kt for callers that name the object. */
object PaymentUiHelpers {
    /** The serializer of [kClass]; throws when it has none. */
    @JvmStatic
    fun serializerOrThrow(kClass: KClass<*>): KSerializer<*> = kClass.requireSerializer()

    /** The serializers of [typeArguments] (KTypes) from [module]; see [serializersForArguments]. */
    @JvmStatic
    fun resolveSerializers(module: SerializersModule, typeArguments: List<*>, failOnMissing: Boolean): List<KSerializer<*>>? {
        @Suppress("UNCHECKED_CAST")
        return module.serializersForArguments(typeArguments as List<KType>, failOnMissing)
    }

    /** The serializer of [kClass] with the given type argument serializers; see [collectionSerializerFor]. */
    @JvmStatic
    fun serializerFor(kClass: KClass<*>, serializers: List<KSerializer<*>>, elementClassProvider: () -> KClass<*>?): KSerializer<*>? {
        @Suppress("UNCHECKED_CAST")
        return kClass.collectionSerializerFor(ArrayList(serializers) as ArrayList<KSerializer<Any?>>, elementClassProvider)
    }

    /** Compiled form of [AddressSummaryRow]. */
    @JvmStatic
    internal fun InvoiceAddressSection(address: InvoiceAddress, modifier: Modifier?, composer: Composer, changed: Int) {
        bridge(composer) { AddressSummaryRow(address, modifier ?: Modifier) }
    }
}
