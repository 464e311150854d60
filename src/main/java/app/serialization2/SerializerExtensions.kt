/*
 * Gives any serializer a nullable form, wrapping it only when its descriptor is not already
 * nullable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serialization2

import kotlinx.serialization.internal.NullableSerializer

val Serializer2<*>.nullable get() =
	if (descriptor.isNullable) this else NullableSerializer(this)
