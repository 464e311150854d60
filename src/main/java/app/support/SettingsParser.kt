/*
 * Bundles several implementations: a SHA-256 digest factory, a mapper from request fields to
 * x3.g_2, a ListPreference summary provider, and a parser that turns a settings JSON object into
 * an i7.b_2. The parser falls back to defaults for absent keys, and these defaults match
 * AppSupport.defaultSettings except that expiry follows cache_duration. The companion converts
 * protocol lists, decimal micros, file paths and color series, and maps CustomerType to its name.
 */
package app.support

import B5.l_2
import U6.e_2
import androidx.compose.ui.graphics.Color as q_2
import X0.y_2
import android.text.TextUtils
import androidx.preference.ListPreference
import androidx.preference.Preference
import de.syletec.ladeapp.model.CustomerType
import fd.F_2
import java.io.File
import java.math.BigDecimal
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import app.io.x_2
import u.N_2

class SettingsParser : e_2, T2.b_2, c7.d_2, e3.a_2, i7.c_2, w3.c_2, R4.a_2 {

    override fun c(): Any {
        // getInstance throws NoSuchAlgorithmException when no provider supplies SHA-256; it is
        // rethrown as a RuntimeException.
        return try {
            y4.e_2(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    override fun b(): String? = null

    override fun a() {}

    override fun f(request: w3.b_2): w3.d_2 {
        return x3.g_2(
            request.a,
            request.b,
            request.c,
            request.d,
            request.e
        )
    }

    override fun e(name: String, value: Long) {}

    override fun h(holder: N_2): Any = Z7.g_2()

    override fun i(profile: ProfileHelper, json: JSONObject): i7.b_2 {
        json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        // Without a session object, the else branch reads from an empty JSONObject, so the event
        // limit is always the default 8.
        val events = if (json.has("session")) {
            val maxCustomExceptionEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8)
            l_2(maxCustomExceptionEvents)
        } else {
            val maxCustomExceptionEvents = JSONObject().optInt("max_custom_exception_events", 8)
            l_2(maxCustomExceptionEvents)
        }
        // features is required, because getJSONObject throws JSONException when it is absent. Each
        // flag inside it falls back to its default.
        val featureFlags = json.getJSONObject("features")
        val features = i7.a_2(
            featureFlags.optBoolean("collect_reports", true),
            featureFlags.optBoolean("collect_anrs", false),
            featureFlags.optBoolean("collect_build_ids", false)
        )
        // An explicit expires_at takes precedence. Otherwise expiry is now plus cache_duration
        // seconds; for example, the default 3600 gives now + 3,600,000 ms.
        val expiration = if (json.has("expires_at"))
            json.optLong("expires_at")
        else
            System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(cacheDuration.toLong())
        return i7.b_2(
            expiration,
            events,
            features,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds
        )
    }

    override fun d(preference: Preference): CharSequence? {
        // The cast throws for any preference that is not a ListPreference.
        val listPreference = preference as ListPreference
        // Without a selected entry, the placeholder summary is used.
        if (TextUtils.isEmpty(listPreference.entry)) {
            return listPreference.X.getString(2131952490)
        }
        return listPreference.entry
    }

    companion object {

        @JvmField
        var instance: SettingsParser? = null

        @JvmStatic
        fun filterProtocolNames(protocols: List<F_2>): ArrayList<String> {
            // Drops every HTTP_1_0 entry and keeps the rest, in input order, as their X values.
            return protocols
                .filter { it != F_2.HTTP_1_0 }
                .map { it.X }
                .toCollection(ArrayList())
        }

        @JvmStatic
        fun encodeProtocols(protocols: List<F_2>): ByteArray {
            val buffer = sd.g_2()
            // Writes each remaining name as its String length via t0 followed by the name via y0,
            // then returns buffer.M(buffer.Y).
            for (protocol in filterProtocolNames(protocols)) {
                buffer.t0(protocol.length)
                buffer.y0(protocol)
            }
            return buffer.M(buffer.Y)
        }

        @JvmStatic
        fun customerTypeName(type: CustomerType): String = when (type) {
            CustomerType.PRIVATE -> "PRIVATE"
            CustomerType.COMMERCIAL -> "COMMERCIAL"
        }

        /**
         * longValueExact throws ArithmeticException if a fraction survives the scaling or the
         * result exceeds the Long range. For example, 1.25 gives 1250000, 1.0000005 throws, and
         * null gives null.
         */
        @JvmStatic
        fun toMicros(decimal: BigDecimal?): Long? = decimal?.scaleByPowerOfTen(6)?.longValueExact()

        /**
         * The result has scale 6, so 1250000 gives 1.250000, which equals 1.25 under compareTo but
         * not under equals.
         */
        @JvmStatic
        fun fromMicros(micros: Long?): BigDecimal? = micros?.let { BigDecimal(it).scaleByPowerOfTen(-6) }

        @JvmStatic
        fun parseFilePath(value: String, directory: Boolean): x_2 {
            val buffer = sd.g_2()
            buffer.y0(value)
            // The directory flag is passed straight to td.c_2.d, and fromFile always passes false.
            return td.c_2.d(buffer, directory)
        }

        @JvmStatic
        fun fromFile(file: File): x_2 {
            return parseFilePath(file.toString(), false)
        }

        @JvmStatic
        fun buildSeries(
            columns: Array<out Pair<Float, q_2>>,
            min: Long,
            max: Long
        ): y_2 {
            // Colors and stops keep the column order, and each color is rebuilt from its a value.
            val values = columns.map { it.second.a }.map(::q_2)
            val steps = columns.map { it.first }
            return y_2(values, steps, min, max)
        }

        @JvmStatic
        fun zeroSeries(values: List<q_2>): y_2 {
            // Offsets are packed as two float bit patterns: x in the high and y in the low 32 bits.
            val start = (0f.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
            // start packs (0, 0) into 0L. end keeps x at 0 and sets y to positive infinity, whose
            // raw bits 0x7F800000 fill the low half.
            val end = (0f.toRawBits().toLong() shl 32) or
                (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL)
            return y_2(values, null, start, end)
        }

        /**
         * The comparison is exact, and a missing java.vm.name property yields false.
         */
        @JvmStatic
        fun isDalvik(): Boolean = "Dalvik" == System.getProperty("java.vm.name")
    }
}
