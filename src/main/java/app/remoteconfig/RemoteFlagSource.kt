/*
 * Behaviour of this class depends on the integer kind passed in at construction, but only
 * getFlagValue reads it. getFlagValue switches on kind. The companion object holds one shared
 * instance per kind, so callers choose a flag by choosing an instance. The other overrides ignore
 * kind: they wrap named Firebase components, pass an asset descriptor to a media retriever,
 * compare provider versions, cast-check a location callback and create queues.
 */
package app.remoteconfig

import app.core.NamedFactory
import app.modules.ComponentProcessor
import app.modules.ProviderCheckResult
import app.modules.ProviderChecker
import app.text.StringResolver
import app.lists.ListRoot
import com.google.android.gms.location.LocationCallback
import app.records.RecordValidator
import app.flags.Activity2
import app.flags.FlagReader
import app.flags.Navigator
import com.google.firebase.components.Component
import app.components.QueueFactory
import app.graphics.Color2
import app.graphics.value
import app.charging4.ProviderTheme
import app.theme.AppDefaultColors
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaMetadataRetriever
import com.google.android.gms.internal.measurement.H3_2
import com.google.android.gms.internal.measurement.I3_2
import com.google.android.gms.internal.measurement.J3_2
import com.google.android.gms.internal.measurement.N3_2
import com.google.android.gms.internal.measurement.P3_2
import com.google.android.gms.internal.measurement.a3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.e4_2
import com.google.firebase.components.ComponentRegistrar
import app.media.AssetMediaLoader
import java.util.ArrayDeque

/**
 * Any Int is accepted for kind; a value with no branch in getFlagValue falls to its else case.
 */
class RemoteFlagSource(@JvmField val kind: Int) : ComponentProcessor, StringResolver, ListRoot, AssetMediaLoader, QueueFactory, RecordValidator, Activity2, FlagReader {

    /**
     * The output keeps the registrar's order and size; only components with a non-null name are
     * replaced.
     */
    override fun processComponents(registrar: ComponentRegistrar): List<Component<*>> {
        // Wrap the factory of every named component
        return registrar.components.map { component ->
            // Skip if it doesn't have a name
            val name = component.name ?: return@map component

            val serialize = NamedFactory(11, name, component)
            // The cast drops the component's own type parameter so withFactory can take the
            // NamedFactory; it is not checked at runtime, hence the suppression.
            @Suppress("UNCHECKED_CAST")
            return@map (component as Component<Any?>).withFactory(serialize)
        }.toList()
    }

    /**
     * Returns null for every key and never uses fallback, so callers get null rather than the
     * fallback.
     */
    override fun resolveString(key: String, fallback: String): String? = null

    override fun setDataSourceFromAsset(retriever: MediaMetadataRetriever, asset: Any) {
        // The cast throws ClassCastException unless asset is an AssetFileDescriptor; startOffset
        // and length then limit the retriever to that slice of the file.
        retriever.setDataSource((asset as AssetFileDescriptor).fileDescriptor, asset.startOffset, asset.length)
    }

    /**
     * Example: local version 3 gives status -1 and skips the remote query; local 0 and remote 5
     * gives status 1.
     */
    override fun checkProvider(context: Context, providerName: String, checker: ProviderChecker): ProviderCheckResult {
        val result = ProviderCheckResult()
        result.localVersion = checker.getLocalVersion(context, providerName)

        if (result.localVersion != 0) {
            result.status = -1
            return result
        }

        result.remoteVersion = checker.getRemoteVersion(context, providerName, true)

        if (result.remoteVersion != 0) {
            result.status = 1
        }

        // If both versions are 0, status keeps the value ProviderCheckResult starts with.
        return result
    }

    /**
     * Result type by kind: Boolean for 14 and 25 to 28, Int for 15, 17 and 22, String? for 16, 21,
     * 23 and 24, Long for 18 to 20 and the else branch.
     */
    override fun getFlagValue(): Any? {
        // Each branch touches the flag list and the flag source before reading the value
        return when (kind) {
            // Non-null casts such as as Boolean throw if the value read is null or of another
            // type; only the String? branches accept null.
            14 -> {
                Navigator.items
                N3_2.Y.get()
                P3_2.c.b() as Boolean
            }
            // toInt keeps the low 32 bits, so 2147483648L becomes -2147483648.
            15 -> {
                Navigator.items
                a3_2.Y.get()
                (c3_2.o0.b() as Long).toInt()
            }
            16 -> {
                Navigator.items
                a3_2.Y.get()
                c3_2.N.b() as String?
            }
            17 -> {
                Navigator.items
                a3_2.Y.get()
                (c3_2.P.b() as Long).toInt()
            }
            18 -> {
                Navigator.items
                a3_2.Y.get()
                c3_2.f0.b() as Long
            }
            19 -> {
                Navigator.items
                a3_2.Y.get()
                c3_2.V.b() as Long
            }
            20 -> {
                Navigator.items
                a3_2.Y.get()
                c3_2.m.b() as Long
            }
            21 -> {
                Navigator.items
                a3_2.Y.get()
                c3_2.g.b() as String?
            }
            22 -> {
                Navigator.items
                a3_2.Y.get()
                (c3_2.q.b() as Long).toInt()
            }
            23 -> {
                Navigator.items
                a3_2.Y.get()
                c3_2.c0.b() as String?
            }
            24 -> {
                Navigator.items
                a3_2.Y.get()
                c3_2.b0.b() as String?
            }
            25 -> {
                Navigator.items
                a3_2.Y.get()
                c3_2.c.b() as Boolean
            }
            26 -> {
                Navigator.items
                // The cast result is discarded; this line only throws if H3_2.Y.X.X is not an
                // I3_2.
                H3_2.Y.X.X as I3_2
                J3_2.a.b() as Boolean
            }
            27 -> {
                Navigator.items
                c4_2.Y.X.X as d4_2
                e4_2.a.b() as Boolean
            }
            28 -> {
                Navigator.items
                N3_2.Y.get()
                P3_2.e.b() as Boolean
            }
            else -> {
                Navigator.items
                a3_2.Y.get()
                c3_2.a.b() as Long
            }
        }
    }

    /**
     * Only the cast matters; the javaClass value is discarded.
     */
    override fun validateRecord(record: Any) {
        // Fails unless the record is a LocationCallback
        (record as LocationCallback).javaClass
    }

    /**
     * Each call returns a new empty ArrayDeque, which grows as needed and rejects null elements
     * with NullPointerException.
     */
    override fun createQueue(): Any = ArrayDeque<Any>()

    companion object {
        // Light goes first and dark second; each is rebuilt through Color2.fromValue of its raw
        // value.
        @JvmStatic
        fun toColorPair(providerColors: ProviderTheme): AppDefaultColors = AppDefaultColors(Color2.fromValue(providerColors.light.value), Color2.fromValue(providerColors.dark.value))

        // @JvmField exposes each shared instance to Java as a plain static field.
        @JvmField
        val DEFAULT_LONG_FLAG: RemoteFlagSource = RemoteFlagSource(13)

        @JvmField
        val BOOLEAN_FLAG_14: RemoteFlagSource = RemoteFlagSource(14)

        @JvmField
        val INT_FLAG_15: RemoteFlagSource = RemoteFlagSource(15)

        @JvmField
        val STRING_FLAG_16: RemoteFlagSource = RemoteFlagSource(16)

        @JvmField
        val INT_FLAG_17: RemoteFlagSource = RemoteFlagSource(17)

        @JvmField
        val LONG_FLAG_18: RemoteFlagSource = RemoteFlagSource(18)

        @JvmField
        val LONG_FLAG_19: RemoteFlagSource = RemoteFlagSource(19)

        @JvmField
        val LONG_FLAG_20: RemoteFlagSource = RemoteFlagSource(20)

        @JvmField
        val STRING_FLAG_21: RemoteFlagSource = RemoteFlagSource(21)

        @JvmField
        val INT_FLAG_22: RemoteFlagSource = RemoteFlagSource(22)

        @JvmField
        val STRING_FLAG_23: RemoteFlagSource = RemoteFlagSource(23)

        @JvmField
        val STRING_FLAG_24: RemoteFlagSource = RemoteFlagSource(24)

        @JvmField
        val BOOLEAN_FLAG_25: RemoteFlagSource = RemoteFlagSource(25)

        @JvmField
        val BOOLEAN_FLAG_26: RemoteFlagSource = RemoteFlagSource(26)

        @JvmField
        val BOOLEAN_FLAG_27: RemoteFlagSource = RemoteFlagSource(27)

        @JvmField
        val BOOLEAN_FLAG_28: RemoteFlagSource = RemoteFlagSource(28)

        @JvmField
        val BOOLEAN_FLAG_29: RemoteFlagSource = RemoteFlagSource(29)
    }
}
