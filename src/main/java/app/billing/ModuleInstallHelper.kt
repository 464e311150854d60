/*
 * Bundles several small callbacks in one class selected by an integer kind, plus a static binary
 * search over a sorted byte buffer of newline-separated entries. The secondary constructor always
 * sets kind to 12 and hands its arguments to helper calls. h returns a different object for kind 1
 * than for any other kind. The remaining members ignore kind: b reports elapsed realtime,
 * onFailure logs a failed module install request, j answers false and a does nothing.
 */
package app.billing

import D.n0_2
import J5.s0_2
import U6.e_2
import com.google.android.gms.tasks.OnFailureListener
import Z7.f_2
import android.hardware.camera2.CameraCharacteristics
import android.os.SystemClock
import android.util.Log
import m.m_2
import m.x_2
import okhttp3.internal.publicsuffix.PublicSuffixDatabase
import u.N_2
import u.h_2

class ModuleInstallHelper(
    val kind: Int
) : e_2, OnFailureListener, T2.b_2, i5.a_2, x_2 {
    constructor(
        drUrlProvider: h_2,
        deviceIdProvider: v.j,
        messageIdGetterFactory: n0_2,
        sharedPreferencesFactory: F.j,
        openFileOutputFunction: F.d_2
    ) : this(12) {
        // The cast is to a nullable Int, so a missing value gives null instead of throwing, while
        // a value of another type still fails the cast.
        val hardwareLevel = deviceIdProvider.a(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) as Int?
        hardwareLevel?.toInt()
        W.a_2(messageIdGetterFactory)
        s0_2.b(gd.b_2(deviceIdProvider, 3))
    }

    override fun h(p0: N_2): Any {
        // Kind 1 looks up a Z7.a_2 from p0 and returns a new Z7.b_2(0); every other kind,
        // including the 12 set by the secondary constructor, wraps the f_2 looked up from p0 in
        // f8.d_2.
        return when (kind) {
            1 -> {
                p0.a(Z7.a_2::class.java) as Z7.a_2
                Z7.b_2(0)
            }

            else ->
                f8.d_2(p0.a(f_2::class.java) as f_2)
        }
    }

    override fun b(): Long {
        // Counts from boot including deep sleep, so wall-clock changes do not affect it.
        return SystemClock.elapsedRealtime()
    }

    override fun onFailure(p0: Exception) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", p0)
    }

    override fun j(p0: m_2): Boolean {
        return false
    }

    override fun a(p0: m_2, p1: Boolean) {

    }

    companion object {
        /**
         * Binary search over newline-separated entries in [n] for the entry equal to the
         * labels of [rules] starting at [rulesOffset], joined by '.'.
         */
        @JvmStatic
        fun findDomainSuffixRule(
            n: ByteArray,
            rules: Array<ByteArray>,
            rulesOffset: Int
        ): String? {
            val e: ByteArray? = PublicSuffixDatabase.e
            var lo = 0
            var hi = n.size
            // lo always sits at the first byte of an entry, and the entry is searched for among
            // the bytes from lo up to hi.
            while (lo < hi) {
                var mid = (lo + hi) / 2

                // Scan back to the newline before the middle entry.
                while (mid > -1 && n[mid] != '\n'.code.toByte()) {
                    mid--
                }
                val start = mid + 1

                // Scan forward to the newline after it.
                var end = 1
                // end starts at 1, so every entry is taken to be at least one byte long, and n
                // must end with a newline or this scan runs past the array.
                while (n[start + end] != '\n'.code.toByte()) {
                    end++
                }
                val lineEnd = start + end
                val namelen = lineEnd - start

                var ruleOffset = rulesOffset
                var expectDot = false
                var charOffset = 0
                var i = 0
                var compareResult = 0

                // Compares unsigned bytes, walking the labels and inserting a dot between them;
                // for rules ["a","b"] from offset 0 against entry "a.b", bytes a, dot and b all
                // match, i reaches namelen 3, and compareResult stays 0.
                while (true) {
                    val c: Int
                    if (expectDot) {
                        c = '.'.code
                        expectDot = false
                    } else {
                        c = rules[ruleOffset][charOffset].toInt() and 0xff
                    }

                    compareResult = c - (n[start + i].toInt() and 0xff)
                    if (compareResult != 0) {
                        break
                    }

                    i++
                    charOffset++
                    if (i == namelen) {
                        break
                    }
                    if (rules[ruleOffset].size != charOffset) {
                        continue
                    }
                    if (ruleOffset == rules.size - 1) {
                        break
                    }
                    // Move on to the next label, separated by a dot.
                    ruleOffset++
                    charOffset = -1
                    // With charOffset at -1, the increment after the dot comparison brings it to
                    // 0, the first byte of the new label.
                    expectDot = true
                }

                if (compareResult >= 0) {
                    // A positive difference means the rule text sorts after this entry, so the
                    // search continues past the entry's newline.
                    if (compareResult > 0) {
                        lo = lineEnd + 1
                        continue
                    }
                    // Equal so far: compare the remaining lengths.
                    val remainingInLine = namelen - i
                    var remainingInRules = rules[ruleOffset].size - charOffset
                    for (j in ruleOffset + 1 until rules.size) {
                        remainingInRules += rules[j].size
                    }
                    // With an equal prefix the longer text sorts later: a longer rule moves lo
                    // past this entry, a longer entry falls through to hi = mid, and only equal
                    // lengths match; in the "a.b" example both remainders are 0.
                    if (remainingInRules >= remainingInLine) {
                        if (remainingInRules <= remainingInLine) {
                            return String(n, start, namelen, Charsets.UTF_8)
                        }
                        lo = lineEnd + 1
                        continue
                    }
                }

                hi = mid
            }
            // Reached when the window empties without an exact match.
            return null
        }

    }
}
