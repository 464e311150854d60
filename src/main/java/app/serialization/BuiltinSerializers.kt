@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "FunctionName", "UNCHECKED_CAST")

package app.serialization

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.internal.HashMapSerializer
import kotlinx.serialization.internal.HashSetSerializer
import kotlinx.serialization.internal.initBuiltins
import kotlinx.serialization.internal.compiledSerializerImpl
import kotlinx.serialization.internal.constructSerializerForGivenTypeArgs
import kotlinx.serialization.internal.kclass
import kotlinx.serialization.internal.platformSpecificSerializerNotRegistered
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull

// The kotlinx.serialization serializers of the standard classes, by the kind numbers the
// serializer lookup in PaymentUiHelpers uses.

/** Kind 0: a list, 1: a HashSet, 2: a (linked) set of [element]. */
fun CollectionKindSerializer(element: KSerializer<Any?>, kind: Int): KSerializer<*> = when (kind) {
    0 -> ListSerializer(element)
    1 -> HashSetSerializer(element)
    else -> SetSerializer(element)
}

/** Kind 0: a HashMap, otherwise a (linked) map of [key] to [value]. */
fun MapKindSerializer(key: KSerializer<Any?>, value: KSerializer<Any?>, kind: Int): KSerializer<*> =
    if (kind == 0) HashMapSerializer(key, value) else MapSerializer(key, value)

/** Kind 0: a map entry, otherwise a pair of [key] and [value]. */
fun KeyValuePairSerializer(key: KSerializer<Any?>, value: KSerializer<Any?>, kind: Int): KSerializer<*> =
    if (kind == 0) MapEntrySerializer(key, value) else PairSerializer(key, value)

fun TripleValueSerializer(first: KSerializer<Any?>, second: KSerializer<Any?>, third: KSerializer<Any?>): KSerializer<*> =
    TripleSerializer(first, second, third)

/** An array of [elementClass] elements. */
fun ObjectArraySerializer(elementClass: KClass<Any>, element: KSerializer<Any?>): KSerializer<*> =
    ArraySerializer(elementClass, element)

/** The serializers kotlinx.serialization has built in, by class (primitives, String, Unit, ...). */
val builtinSerializers: Map<KClass<*>, KSerializer<*>> by lazy { initBuiltins() }

fun failNotRegistered(kClass: KClass<*>): Nothing = kClass.platformSpecificSerializerNotRegistered()

/** The serializer the plugin generated for [kClass], if any. */
fun generatedSerializerOrNull(kClass: KClass<*>): KSerializer<*>? = (kClass as KClass<Any>).compiledSerializerImpl()

fun serializerForTypeArguments(kClass: KClass<*>, vararg arguments: KSerializer<Any?>): KSerializer<*>? =
    (kClass as KClass<Any>).constructSerializerForGivenTypeArgs(*(arguments as Array<KSerializer<Any?>>))

fun KType.toKClass(): KClass<Any> = kclass()

/** The serializer of [type] from [module]; with [failOnMissing] an unknown type throws. */
fun resolveSerializer(module: SerializersModule, type: KType, failOnMissing: Boolean): KSerializer<*>? =
    if (failOnMissing) module.serializer(type) else module.serializerOrNull(type)
