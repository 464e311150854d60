@file:Suppress("ClassName", "ObjectPropertyName")

package com.google.android.gms.internal.measurement

// Stand-in (see README): flag holders that the shrinker moved into this package (see RemoteFlagSource and
// TypefaceResolver, whose flag readers use them). Each flag set is an object of flags; each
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
    @JvmField val t = MeasurementFlag(0L)
    @JvmField val A = MeasurementFlag(0L)
    @JvmField val B = MeasurementFlag(0L)
    @JvmField val N = MeasurementFlag<String?>(null)
    @JvmField val P = MeasurementFlag(0L)
    @JvmField val S = MeasurementFlag(0L)
    @JvmField val V = MeasurementFlag(0L)
    @JvmField val Z = MeasurementFlag(0L)
    @JvmField val a0 = MeasurementFlag("")
    @JvmField val b0 = MeasurementFlag<String?>(null)
    @JvmField val c0 = MeasurementFlag<String?>(null)
    @JvmField val d0 = MeasurementFlag(0L)
    @JvmField val f0 = MeasurementFlag(0L)
    @JvmField val g0 = MeasurementFlag(0L)
    @JvmField val h0 = MeasurementFlag(0L)
    @JvmField val m0 = MeasurementFlag(0L)
    @JvmField val o0 = MeasurementFlag(0L)
    @JvmField val q0 = MeasurementFlag(0L)
}

object N3_2 {
    @JvmField
    val Y = FlagSetHolder(P3_2)
}

object P3_2 {
    @JvmField val c = MeasurementFlag(false)
    @JvmField val e = MeasurementFlag(false)
}

object K3_2 {
    @JvmField
    val Y = FlagSetHolder(M3_2)
}

object M3_2 {
    @JvmField val b = MeasurementFlag(0L)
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

object h3_2
object g3 {
    @JvmField
    val Y = FlagSetHolder(FlagSetHolder(h3_2))
}
object i3_2 {
    @JvmField val b = MeasurementFlag(false)
}

object g4_2
object f4_2 {
    @JvmField
    val Y = FlagSetHolder(FlagSetHolder(g4_2))
}
object h4_2 {
    @JvmField val b = MeasurementFlag(false)
}

object m4_2
object l4_2 {
    @JvmField
    val Y = FlagSetHolder(FlagSetHolder(m4_2))
}
object n4_2 {
    @JvmField val a = MeasurementFlag(false)
}

object k3_2
object j3_2 {
    @JvmField
    val Y = FlagSetHolder(FlagSetHolder(k3_2))
}
object l3_2 {
    @JvmField val a = MeasurementFlag(false)
}

object F3_2
object E3_2 {
    @JvmField
    val Y = FlagSetHolder(FlagSetHolder(F3_2))
}
object G3_2 {
    @JvmField val a = MeasurementFlag(false)
}
