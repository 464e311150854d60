package app.serialization2

import serial.primitives.NullableSerializer

/**
 * Wraps only when the descriptor is not already nullable, so the result is never wrapped twice.
 */
val Serializer2<*>.nullable get() =
	if (descriptor.isNullable) this else NullableSerializer(this)
