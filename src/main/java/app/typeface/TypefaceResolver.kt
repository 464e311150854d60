/*
 * Bundles several unrelated provider roles into one class; the kind passed to the constructor
 * picks which flag resolveFlagValue reads, and the companion keeps one shared instance per kind.
 * Typeface creation has two steps: createTypefaceFromFamily builds a family name with a weight
 * suffix and falls back to the plain family when the platform returns a default-looking typeface.
 * createTypeface in the companion does the actual Typeface lookup. The other members store an
 * install timestamp in preferences as a property delegate, choose between a local and a remote
 * identifier, build a sorted concurrent map and pass analytics registration to the library.
 */
package app.typeface

import android.content.Context
import android.graphics.Path
import android.graphics.Typeface
import callbacks.ResultCallback
import com.google.android.gms.internal.measurement.E3_2
import com.google.android.gms.internal.measurement.F3_2
import com.google.android.gms.internal.measurement.G3_2
import com.google.android.gms.internal.measurement.K3_2
import com.google.android.gms.internal.measurement.M3_2
import com.google.android.gms.internal.measurement.a3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.f4_2
import com.google.android.gms.internal.measurement.g3
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.measurement.i3_2
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.gms.internal.measurement.l3_2
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.n4_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import components.ConnectorFactory
import components.PendingResult
import continuations.TaskContinuation
import factories.MapFactory
import flags.FlagSupplier
import fonts.GenericFamily
import fonts.TypefaceProvider
import fonts.Weight
import mappers.TypefaceStyles
import modules.IdentifierData
import modules.IdentifierGetter
import modules.IdentifierResolver
import prefs.AppPreferences
import registry.ScopedContainer
import java.util.concurrent.ConcurrentSkipListMap
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class TypefaceResolver(val kind: Int) : IdentifierResolver, TypefaceProvider, ConnectorFactory,
    ReadWriteProperty<Any?, Any?>,
    ResultCallback, TaskContinuation,
    MapFactory,
    FlagSupplier {

    override fun onResult(result: Any?) {}

    /**
     * The owner must be an AppPreferences or the cast throws; a missing key yields 0.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        val prefs = thisRef as AppPreferences
        return prefs.preferences.getLong("installation_date", 0L)
    }

    /**
     * Any Number is stored as a Long, so a Double is truncated, while a non-Number value throws
     * ClassCastException.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        val prefs = thisRef as AppPreferences
        prefs.preferences.edit().putLong("installation_date", (value as Number).toLong()).apply()
    }

    // Each kind reads a different measurement flag; unknown kinds fall back to the last one.
    override fun resolveFlagValue(): Any? = when (kind) {
        // Each branch evaluates a first expression and discards it, then returns the value of b().
        // The result type varies by kind (Boolean, Long, Int or String), and a mismatched cast
        // throws ClassCastException.
        13 -> {
            g3.Y.X.X as h3_2
            i3_2.b.b() as Boolean
        }
        14 -> {
            f4_2.Y.X.X as g4_2
            h4_2.b.b() as Boolean
        }
        // Kinds 15, 20, 25 and 27 narrow the Long with toInt, which keeps only its low 32 bits.
        15 -> {
            a3_2.Y.get()
            (c3_2.q0.b() as Long).toInt()
        }
        16 -> {
            a3_2.Y.get()
            c3_2.A.b() as Long
        }
        17 -> {
            a3_2.Y.get()
            c3_2.S.b() as Long
        }
        18 -> {
            a3_2.Y.get()
            c3_2.h0.b() as Long
        }
        19 -> {
            a3_2.Y.get()
            c3_2.g0.b() as Long
        }
        20 -> {
            a3_2.Y.get()
            (c3_2.t.b() as Long).toInt()
        }
        21 -> {
            K3_2.Y.get()
            M3_2.b.b() as Long
        }
        22 -> {
            a3_2.Y.get()
            c3_2.d0.b() as Long
        }
        23 -> {
            a3_2.Y.get()
            c3_2.a0.b() as String
        }
        24 -> {
            a3_2.Y.get()
            c3_2.Z.b() as Long
        }
        25 -> {
            a3_2.Y.get()
            (c3_2.B.b() as Long).toInt()
        }
        26 -> {
            l4_2.Y.X.X as m4_2
            n4_2.a.b() as Boolean
        }
        27 -> {
            a3_2.Y.get()
            (c3_2.m0.b() as Long).toInt()
        }
        28 -> {
            j3_2.Y.X.X as k3_2
            l3_2.a.b() as Boolean
        }
        else -> {
            E3_2.Y.X.X as F3_2
            G3_2.a.b() as Boolean
        }
    }

    override fun createTypefaceFromFamily(family: GenericFamily, weight: Weight, style: Int): Typeface {
        var name = family.name
        // Integer division buckets the weight: 300 gives 3 and adds -light, 500 adds -medium, 800
        // to 1099 add -black, 400 and 600 to 799 keep the name, and so do values from 1100 up or
        // below -99.
        val weightClass = weight.value / 100
        name = if (weightClass in 0..1) name.plus("-thin") else if (weightClass in 2..3) name.plus("-light") else if (weightClass == 4) name
        else if (weightClass == 5) name.plus("-medium") else if (weightClass in 6..7) name else if (weightClass in 8..10) name.plus("-black") else name
        // The suffixed lookup is kept only if it differs from both the default typeface for this
        // style and the nameless typeface; matching either is taken to mean the suffixed family
        // was not found.
        val named = if (name.isNotEmpty()) {
            createTypeface(name, weight, style).takeIf {
                it != Typeface.create(Typeface.DEFAULT, TypefaceStyles.toAndroidStyle(weight, style)) &&
                        it != createTypeface(null, weight, style)
            }
        } else {
            null
        }
        // When no suffix was added, this fallback repeats the same lookup with the plain family
        // name.
        return named ?: createTypeface(family.name, weight, style)
    }

    /**
     * Style 0 with NORMAL weight therefore returns Typeface.DEFAULT itself.
     */
    override fun createTypefaceWithoutFamily(weight: Weight, style: Int): Typeface {
        return createTypeface(null, weight, style)
    }

    override fun registerAnalyticsConnector(container: ScopedContainer): Any? {
        return AnalyticsConnectorRegistrar.zza(container)
    }

    override fun resolveIdentifier(
        context: Context,
        name: String,
        identifierGetter: IdentifierGetter
    ): IdentifierData {
        val data =
            IdentifierData()
        // The remote lookup gets true only when there is no local identifier, that is, when local
        // is 0.
        data.local = identifierGetter.getLocal(context, name)
        if (data.local != 0) {
            data.remote = identifierGetter.getRemote(context, name, false)
        } else {
            data.remote = identifierGetter.getRemote(context, name, true)
        }
        val local = data.local
        // Selection is 0 when neither exists, -1 when local is larger or equal, and 1 when remote
        // is larger; local 3 with remote 5 gives 1, and 5 with 5 gives -1.
        if (local == 0 && data.remote == 0) {
            data.selection = 0
        } else if (local >= data.remote) {
            data.selection = -1
        } else {
            data.selection = 1
        }
        return data
    }

    companion object {
        /**
         * Kinds 6, 12 and 29 match no branch in resolveFlagValue and so read the fallback flag.
         */
        val kindSix: TypefaceResolver = TypefaceResolver(6)
        val kindTwelve: TypefaceResolver = TypefaceResolver(12)
        val kindThirteen: TypefaceResolver = TypefaceResolver(13)
        val kindFourteen: TypefaceResolver = TypefaceResolver(14)
        val kindFifteen: TypefaceResolver = TypefaceResolver(15)
        val kindSixteen: TypefaceResolver = TypefaceResolver(16)
        val kindSeventeen: TypefaceResolver = TypefaceResolver(17)
        val kindEighteen: TypefaceResolver = TypefaceResolver(18)
        val kindNineteen: TypefaceResolver = TypefaceResolver(19)
        val kindTwenty: TypefaceResolver = TypefaceResolver(20)
        val kindTwentyOne: TypefaceResolver = TypefaceResolver(21)
        val kindTwentyTwo: TypefaceResolver = TypefaceResolver(22)
        val kindTwentyThree: TypefaceResolver = TypefaceResolver(23)
        val kindTwentyFour: TypefaceResolver = TypefaceResolver(24)
        val kindTwentyFive: TypefaceResolver = TypefaceResolver(25)
        val kindTwentySix: TypefaceResolver = TypefaceResolver(26)
        val kindTwentySeven: TypefaceResolver = TypefaceResolver(27)
        val kindTwentyEight: TypefaceResolver = TypefaceResolver(28)
        val kindTwentyNine: TypefaceResolver = TypefaceResolver(29)

        fun createTypeface(name: String?, weight: Weight, style: Int): Typeface {
            // An empty name counts as no name here and below, so this shortcut skips the style
            // mapping.
            if (style == 0 && weight == Weight.NORMAL && (name.isNullOrEmpty())) {
                return Typeface.DEFAULT
            }
            val typefaceStyle = TypefaceStyles.toAndroidStyle(weight, style)
            if (!name.isNullOrEmpty()) {
                return Typeface.create(name, typefaceStyle)
            }
            return Typeface.defaultFromStyle(typefaceStyle)
        }

        /**
         * Creates a line of path to be used for drawing.
         */
        fun createLinePath(x1: Float, y1: Float, x2: Float, y2: Float): Path {
            val path = Path()
            // Without moveTo the segment would start at the path's origin (0, 0) instead of (x1,
            // y1).
            path.moveTo(x1, y1)
            path.lineTo(x2, y2)
            return path
        }
    }

    override fun createConcurrentMap(): Any? {
        // Keys are kept sorted, so they must be mutually comparable, and null keys or values are
        // rejected.
        return ConcurrentSkipListMap<Any, Any>()
    }

    override fun then(task: PendingResult): Any? {
        return null
    }
}
