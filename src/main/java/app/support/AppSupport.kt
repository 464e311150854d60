/*
 * Implements many interfaces in one class. Its factory method h returns a product chosen by the
 * kind fixed at construction. g trims a stack trace in one pass, using framesMatch to confirm that
 * a frame starts a repeat of the window since its last sighting. Other members supply a preference
 * summary, default settings and no-op callbacks. The companion converts hex and UTF-8 strings into
 * j values and maps CustomerStatus to and from its names.
 */
package app.support

import B5.l_2
import K5.x4_2
import T5.L0_2
import U6.e_2
import X5.k_2
import Z7.f_2
import android.content.Context
import android.text.TextUtils
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import app.charging4.CustomerStatus
import c3.m1_2
import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import app.io.j
import u.N_2
import com.google.android.gms.tasks.Task

class AppSupport(@JvmField val kind: Int) : e_2, T2.b_2, m1_2, e3.a_2, k_2, i7.c_2, j7.a_2, y4.a_2 {

    /**
     * Ignores all three arguments and fixes kind at 7, so h takes its else branch for objects
     * built this way.
     */
    constructor(source: f8.c_2, first: Int, second: Int) : this(7)

    override fun b(key: t4.d_2, writer: L0_2) {}

    /**
     * Chooses the product by kind. 0 discards the result of holder.a(f_2) and returns a new
     * a8.a_2(0). 1 wraps holder.c(X7.a_2). Every other value goes through Z7.i with the holder's
     * Context.
     */
    override fun h(holder: N_2): Any = when (kind) {
        0 -> {
            holder.a(f_2::class.java)
            a8.a_2(0)
        }
        1 -> Y7.b_2(holder.c(X7.a_2::class.java))
        else -> Z7.i(holder.a(Context::class.java))
    }

    override fun a() {}

    /**
     * The cast checks only that the argument is a List, so a null or non-list argument throws
     * before J5.F0_2.f runs.
     */
    override fun then(it: Any?): Task<Any?> {
        @Suppress("UNCHECKED_CAST")
        return J5.F0_2.f(it as List<Nothing>)
    }

    /**
     * The settings JSON is ignored, so this returns the fixed defaults with a new one-hour expiry
     * on each call.
     */
    override fun i(profile: ProfileHelper, settings: JSONObject): i7.b_2 {
        return defaultSettings(profile)
    }

    override fun e() {}

    override fun c(key: t4.d_2): File? = null

    /**
     * The cast throws ClassCastException for any preference that is not an EditTextPreference.
     * Null and empty text are both treated as empty.
     */
    override fun d(preference: Preference): CharSequence? {
        val editTextPreference = preference as EditTextPreference
        // The placeholder summary is used when no text is stored.
        val text = editTextPreference.text
        if (TextUtils.isEmpty(text)) {
            return editTextPreference.X.getString(2131952490)
        }
        return text
    }

    // Collapses repeated runs of identical frame sequences, keeping a limited number of repetitions.
    override fun g(original: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps each frame to the index where it was last visited; the distance back to that index
        // sets the window length for the repeat test.
        val lastSeen = HashMap<StackTraceElement, Int>()
        val collapsed = arrayOfNulls<StackTraceElement>(original.size)
        var used = 0
        // Counts the copies of the current window, starting at 1 for the first occurrence. Windows
        // are copied only while it is below 10, so later repeats are dropped. Example: a two-frame
        // loop A,B repeated 12 times (24 frames) keeps the first pair plus nine repeats, giving 20
        // frames.
        var repeats = 1
        var i = 0
        while (i < original.size) {
            val element = original[i]
            val seenAt = lastSeen[element]
            var nextIndex = i

            // The bound i + windowSize <= size keeps every index that framesMatch compares inside
            // the array.
            if (seenAt != null && i + (i - seenAt) <= original.size) {
                val lastCopy = seenAt
                val windowSize = i - lastCopy
                val frameAtIsEqual = { offset: Int -> original[lastCopy + offset] == original[i + offset] }

                if (framesMatch(0, windowSize, frameAtIsEqual)) {
                    // Jumps past the whole matched window. lastSeen is updated only for the
                    // window's first frame, not for the frames that were skipped.
                    nextIndex = i + (windowSize - 1)
                    if (repeats < 10) {
                        System.arraycopy(original, i, collapsed, used, windowSize)
                        used += windowSize
                        repeats++
                    }
                } else {
                    collapsed[used++] = original[i]
                    repeats = 1
                }
            } else {
                collapsed[used++] = element
                repeats = 1
            }

            lastSeen[element] = i
            i = nextIndex + 1
        }

        // The first used slots are always filled, so the !! holds. When nothing was dropped, the
        // input array itself is returned.
        return if (used < original.size) {
            Array(used) { collapsed[it]!! }
        } else {
            original
        }
    }

    /**
     * Checks offsets from zero up to windowSize - 1 and stops at the first mismatch. A windowSize
     * of zero or less returns true.
     */
    private fun framesMatch(zero: Int, windowSize: Int, frameAtIsEqual: (Int) -> Boolean): Boolean {
        var offset = zero
        while (offset < windowSize) {
            if (!frameAtIsEqual(offset)) {
                return false
            }
            offset++
        }
        return true
    }

    companion object {

        /**
         * Starts null, and nothing in this class assigns it.
         */
        @JvmField
        var instance: AppSupport? = null

        @JvmStatic
        fun hexToBytes(hexString: String): j {
            // An odd length throws IllegalArgumentException. Each character pair becomes one byte
            // as (x4_2.a(first) shl 4) + x4_2.a(second). If both calls give 15, the sum 255 wraps
            // to -1 through toByte.
            require(hexString.length % 2 == 0) {
                "Unexpected hex string: $hexString"
            }
            val result = ByteArray(hexString.length / 2)
            for (i in result.indices) {
                val d1 = x4_2.a(hexString[i * 2]) shl 4
                val d2 = x4_2.a(hexString[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }
            return j(result)
        }

        @JvmStatic
        fun defaultSettings(profile: ProfileHelper): i7.b_2 {
            val events = l_2(8)
            val features = i7.a_2(
                true,
                false,
                false
            )
            val expiration = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1)
            return i7.b_2(expiration, events, features, 10.0, 1.2, 60)
        }

        @JvmStatic
        fun stringToBytes(utf8String: String): j {
            // Holds the UTF-8 bytes and also keeps the source string in Z.
            val bytesString = j(utf8String.toByteArray(Charsets.UTF_8))
            bytesString.Z = utf8String
            return bytesString
        }

        /**
         * Matching is exact and case-sensitive, and any other string throws IllegalStateException.
         * customerStatusName is its inverse, and its exhaustive when stops compiling if a constant
         * is added.
         */
        @JvmStatic
        fun parseCustomerStatus(value: String): CustomerStatus = when (value) {
            "ACTIVE" -> CustomerStatus.ACTIVE
            "BLOCKED" -> CustomerStatus.BLOCKED
            "ARCHIVED" -> CustomerStatus.ARCHIVED
            else -> error("Unknown CustomerStatus: $value")
        }

        @JvmStatic
        fun customerStatusName(status: CustomerStatus): String = when (status) {
            CustomerStatus.ACTIVE -> "ACTIVE"
            CustomerStatus.BLOCKED -> "BLOCKED"
            CustomerStatus.ARCHIVED -> "ARCHIVED"
        }
    }
}
