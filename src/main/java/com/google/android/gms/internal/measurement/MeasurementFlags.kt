@file:Suppress("ClassName", "ObjectPropertyName")

package com.google.android.gms.internal.measurement

// Stand-in (see README): flag holders that the shrinker moved into this package (see RemoteFlagSource,
// whose flag readers use them). Each flag set is an object of flags; each
// holder hands out its flag set, through get() or through its nested X fields. A flag that
// nothing set reads its unset value: false, 0 or no text.

/** One flag; [b] reads its value. */
class MeasurementFlag<T>(private val value: T) {
    fun b(): T = value
}

/** Hands out [X]. */
class FlagSetHolder<T>(@JvmField val X: T) {
    fun get(): T = X
}

object a3_2 {
    @JvmField
    val Y = FlagSetHolder(c3_2)
}

object c3_2 {
    @JvmField val a = MeasurementFlag(0L)
    @JvmField val c = MeasurementFlag(false)
    @JvmField val g = MeasurementFlag<String?>(null)
    @JvmField val m = MeasurementFlag(0L)
    @JvmField val q = MeasurementFlag(0L)
    @JvmField val N = MeasurementFlag<String?>(null)
    @JvmField val P = MeasurementFlag(0L)
    @JvmField val V = MeasurementFlag(0L)
    @JvmField val b0 = MeasurementFlag<String?>(null)
    @JvmField val c0 = MeasurementFlag<String?>(null)
    @JvmField val f0 = MeasurementFlag(0L)
    @JvmField val o0 = MeasurementFlag(0L)
}

object N3_2 {
    @JvmField
    val Y = FlagSetHolder(P3_2)
}

object P3_2 {
    @JvmField val c = MeasurementFlag(false)
    @JvmField val e = MeasurementFlag(false)
}

object I3_2
object H3_2 {
    @JvmField
    val Y = FlagSetHolder(FlagSetHolder(I3_2))
}
object J3_2 {
    @JvmField val a = MeasurementFlag(false)
}

object d4_2
object c4_2 {
    @JvmField
    val Y = FlagSetHolder(FlagSetHolder(d4_2))
}
object e4_2 {
    @JvmField val a = MeasurementFlag(false)
}
