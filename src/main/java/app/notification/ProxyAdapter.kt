/*
 * Bundles many unrelated roles into one class, chosen by the integer kind and the untyped
 * delegate; each method casts the delegate to the type its role needs, so calling a method that
 * does not match how the object was built throws ClassCastException. Visible roles include copying
 * a stream into a file with a pooled buffer, reading big-endian values from a stream, and reading
 * notification parameters from a Bundle with a fallback between "gcm.n." and "gcm.notification."
 * keys. Others hold a map selection in Compose state, forward image-reader calls and wrap their
 * images, and mix an integer into a MessageDigest.
 */
package app.notification

import A4.D_2
import A4.G_2
import A4.H_2
import A4.p_2
import A4.s_2
import A4.t_2
import A4.z

import A5.f_2

import B.N_2
import B.W_2
import B.j0_2

import app.selection.MapSelection
import app.selection.NoSelection
import app.selection.SelectedStation

import D.B0_2
import D.X_2
import D.f0_2

import D4.g_2

import androidx.compose.runtime.MutableState as o0_2

import G5.F_2
import G5.n_2
import G5.o_2

import J8.k_2


import P.h_2

import Q3.m_2

import R1.j

import preference.PreferenceProperty

import android.content.ContentResolver
import android.content.res.AssetManager
import android.content.res.Resources
import android.media.Image
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.Size
import android.view.Surface
import android.widget.EditText

import com.google.android.gms.internal.measurement.I1_2

import app.charging4.Coordinates

import h0.q_2

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedList
import java.util.MissingFormatArgumentException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

import org.json.JSONArray
import org.json.JSONException

import q5.i
import q5.l_2

import r5.Q_2

import t4.e_2

import app.typeface.TypefaceResolver
import androidx.compose.runtime.mutableStateOf
import androidx.core.util.Preconditions

/**
 * Adapter whose behaviour depends on [kind]; [delegate] holds the object each role works on.
 */
class ProxyAdapter(
    val kind: Int,
    var delegate: Any?,
) : t_2,
    A4.a_2,
    t4.b_2,
    G_2,
    G.c_2,
    q_2,
    X_2,
    f0_2,
    g_2,
    e_2,
    G.a_2,
    j,
    l_2,
    i,
    X5.i {

    /**
     * Picks a default delegate for each kind: 11 a counter at 0, 18 the 4-byte buffer that c()
     * reuses, 15 state starting at NoSelection, and 12 a nested ProxyAdapter(3), whose own
     * delegate becomes p_2(500L). Kind 19 depends on whether the SDK is 28 or higher, and kind 26
     * keeps null. Any unlisted kind gets D_2(7).
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            11 -> this.delegate = AtomicInteger(0)
            12 -> this.delegate = ProxyAdapter(3)
            15 -> this.delegate = mutableStateOf(NoSelection.INSTANCE)
            18 -> this.delegate = ByteBuffer.allocate(4)
            19 -> this.delegate = if (Build.VERSION.SDK_INT >= 28) PreferenceProperty(5) else TypefaceResolver(5)
            26 -> this.delegate = null
            29 -> this.delegate = K5.C_2.a(Looper.getMainLooper())
            3 -> this.delegate = p_2(500L)
            else -> this.delegate = D_2(7)
        }
    }

    /**
     * Uses kind 0 with a fresh HashMap delegate, filled from the entries under the class key of
     * ValueKey.
     */
    constructor(set: Set<ValueEntry>) : this(0, HashMap<Any, Any?>()) {
        for (b in set) {
            (delegate as HashMap<Any, Any?>)[ValueKey::class.java] = b.value
        }
    }

    /**
     * Keeps a copy of the Bundle, so later puts or removes on the caller's bundle are not seen
     * here.
     */
    constructor(bundle: Bundle) : this(13, Bundle(bundle))

    constructor(text: EditText) : this(28, Q3.l_2(text))

    override fun u(value: R1.i): Any {
        val listFuture = delegate as G.m_2
        // Preconditions.checkState throws IllegalStateException on a second call, so the result
        // can be set once.
        Preconditions.checkState(listFuture.f0 == null, "The result can only set once!")
        listFuture.f0 = value
        return "ListFuture[$this]"
    }

    override fun i(input: Float): Float {
        return (delegate as h0.c_2).i(input)
    }

    override fun t(
        manager: AssetManager,
        path: String,
    ): u4.e_2 {
        return u4.j(manager, path, 0)
    }

    /**
     * Returns true only when the whole stream was written and the first close succeeded; an
     * IOException is logged at debug level when loggable and yields false, while other exceptions
     * propagate after the finally block.
     */
    override fun s(
        data: Any?,
        file: File,
        options: t4.g_2,
    ): Boolean {
        val input = data as InputStream
        val pool = delegate as x4.f_2
        // Borrows a 64 KiB array from the pool instead of allocating one per call.
        val buffer = pool.c(ByteArray::class.java, 65536) as ByteArray
        var outputStream: OutputStream? = null
        var success = false
        return try {
            outputStream = FileOutputStream(file)
            while (true) {
                val read = input.read(buffer)
                // read returns -1 only at end of stream; a read of zero bytes just loops again.
                if (read == -1) break
                outputStream.write(buffer, 0, read)
            }
            outputStream.close()
            success = true
            success
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            success
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (e: IOException) {
                }
            }
            // Runs on every path so the pooled array is always handed back for reuse.
            pool.g(buffer)
        }
    }

    /**
     * The order of writes fixes the parcel layout the receiver reads: the callback, a binder
     * wrapping second, a null string, then transaction code 63.
     */
    override fun accept(first: Any?, second: Any?) {
        val callback = delegate as N5.g_2
        val proxy = (first as o_2)
            .t() as F_2
        val parcel = proxy.L()
        G5.e_2.b(parcel, callback)
        val zallaRo = second as X5.m_2
        val writer = G5.h_2(0, zallaRo)
        parcel.writeStrongBinder(writer)
        parcel.writeString(null)
        proxy.N(parcel, 63)
    }

    /**
     * Kinds 1, 2 and 5 build factories from the delegate or from this adapter; every other kind
     * needs the delegate to be a ProxyAdapter, as with kind 12.
     */
    override fun n(defaults: z): s_2 {
        return when (kind) {
            1 -> A4.b_2(0, delegate as AssetManager, this)
            2 -> A4.c_2(delegate as D_2, 1)
            5 -> H_2(this)
            else -> B4.a_2(delegate as ProxyAdapter)
        }
    }

    fun getCurrentValue(): MapSelection {
        // Fails if the state holds anything that is not a MapSelection.
        return (delegate as o0_2<Any?>).value as MapSelection
    }

    override fun onFailure(error: Throwable) {
        (delegate as N_2).close()
    }

    override fun onSuccess(result: Any?) {
        result as Void?
    }

    override fun j(value: Any?) {
        (delegate as n2.a_2).accept(value)
    }

    override fun onError(error: Throwable) {
        H3.H_2.d("ObserverToConsumerAdapter", "Unexpected error in Observable", error)
    }

    override fun onCanceled() {
        val listener = delegate as r5.l_2
        try {
            with((listener as Q_2).L()) {
                try {
                    // Flag 1 is IBinder.FLAG_ONEWAY, so the call does not wait for a reply, and
                    // the reply parcel is null; the data parcel is recycled even if transact
                    // throws, and a RemoteException is dropped.
                    listener.d.transact(2, this, null, 1)
                } finally {
                    recycle()
                }
            }
        } catch (e: RemoteException) {
        }
    }

    override fun l(result: Any?) {
        // The cast of result only checks its type; kind 23 and all other kinds call zzc() on
        // different delegate types.
        when (kind) {
            23 -> {
                @Suppress("UNUSED_VARIABLE")
                val callback = result as N5.d_2
                (delegate as G5.m_2).d.zzc()
            }
            else -> {
                @Suppress("UNUSED_VARIABLE")
                val holder = result as k_2
                (delegate as n_2).d.zzc()
            }
        }
    }

    fun clearValue() {
        (delegate as o0_2<Any?>).value = NoSelection.INSTANCE
    }

    /**
     * Installs the new listener, calls b() on each queued entry, and only then empties the queue,
     * so none are lost or run twice; b is cleared last.
     */
    fun resetListeners(listener: m_2) {
        val callbacks = delegate as Da.c_2
        callbacks.a = listener

        with(callbacks.c as LinkedList<*>) {
            forEach { c -> (c as f_2).b() }
            clear()
        }

        callbacks.b = null
    }

    override fun close() {
        (delegate as I1_2).close()
    }

    override fun f() {
        (delegate as I1_2).f()
    }

    override fun a(): Int {
        return (delegate as I1_2).a()
    }

    override fun b(): Int {
        return (delegate as I1_2).b()
    }

    /**
     * Both image getters pass through wrapImageProxy, so a null image from the reader stays null.
     */
    override fun d(): W_2? {
        return wrapImageProxy((delegate as I1_2).d())
    }

    override fun r(): W_2? {
        return wrapImageProxy((delegate as I1_2).r())
    }

    override fun e(): Int {
        return (delegate as I1_2).e()
    }

    override fun p(): Int {
        return (delegate as I1_2).p()
    }

    override fun getSurface(): Surface {
        return (delegate as I1_2).getSurface()
    }

    /**
     * The listener is wrapped together with this adapter before it is registered on the delegate
     * with the given executor.
     */
    override fun q(listener: D.W_2, executor: Executor) {
        (delegate as I1_2).q(
            A.f_2(7, this, listener),
            executor,
        )
    }

    override fun apply(input: Any?): com.google.common.util.concurrent.C_2 {
        return G.i.c((delegate as q.a_2).apply(input))
    }

    override fun g(first: Float, second: Float): Float {
        // Ignores both inputs and always returns 0.
        return 0.0f
    }

    @Throws(IOException::class)
    override fun skip(count: Long): Long {
        val stream = delegate as InputStream
        // A negative count skips nothing and returns 0.
        if (count < 0) return 0
        var remaining = count
        while (remaining > 0) {
            var skipped = stream.skip(remaining)
            // A skip of zero or less could mean a stall or the end, so one byte is read to tell
            // them apart. For example, with count 10, skip returning 4 and then 0, and read
            // returning a byte, remaining drops to 5 and the loop goes on.
            if (skipped <= 0) {
                if (stream.read() == -1) break
                skipped = 1
            }
            remaining -= skipped
        }
        return count - remaining
    }

    @Throws(IOException::class)
    override fun m(): Short {
        // Gives an unsigned byte in 0..255; the end of the stream throws D4.f_2 instead of
        // returning -1.
        val value = (delegate as InputStream).read()
        if (value == -1) throw D4.f_2()
        return value.toShort()
    }

    @Throws(IOException::class)
    override fun h(): Int {
        // The left m() runs first, so the first byte is the high byte: 0x12 then 0x34 give 0x1234
        // = 4660.
        return ((m().toInt() shl 8) or m().toInt())
    }

    fun getBoolean(key: String): Boolean {
        val str = getString(key)
        // True for "1" or a case-insensitive "true"; a missing key gives parseBoolean(null), which
        // is false.
        return "1" == str || java.lang.Boolean.parseBoolean(str)
    }

    fun getString(key: String): String? {
        val bundle = delegate as Bundle
        var resolvedKey = key
        // Only a missing "gcm.n." key falls back: "gcm.n.title" tries "gcm.notification.title" and
        // keeps the original key if neither is present, which then yields null.
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            val replacedKey = if (!key.startsWith("gcm.n.")) key else key.replace("gcm.n.", "gcm.notification.")
            if (bundle.containsKey(replacedKey)) {
                resolvedKey = replacedKey
            }
        }
        return bundle.getString(resolvedKey)
    }

    fun getJsonArray(key: String): JSONArray? {
        val value = getString(key)
        // A missing or empty value gives null without logging; only malformed JSON is logged.
        if (TextUtils.isEmpty(value)) return null
        return try {
            JSONArray(value)
        } catch (e: JSONException) {
            Log.w(
                "NotificationParams",
                "Malformed JSON for key ${stripNotificationPrefix(key)}: $value, falling back to default",
            )
            null
        }
    }

    /**
     * Tries the direct value first. Otherwise it treats key + "_loc_key" as a string resource name
     * and formats it with the array under key + "_loc_args". An unknown resource (id 0) or missing
     * format arguments log a warning and return null.
     */
    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        val directValue = getString(key)
        if (!TextUtils.isEmpty(directValue)) return directValue

        val resourceName = getString("${key}_loc_key")
        if (TextUtils.isEmpty(resourceName)) return null

        val resourceId = resources.getIdentifier(resourceName, "string", packageName)
        if (resourceId == 0) {
            Log.w(
                "NotificationParams",
                "${stripNotificationPrefix("${key}_loc_key")} resource not found: $key Default value will be used.",
            )
            return null
        }

        val argsJson = getJsonArray("${key}_loc_args")
        val args = argsJson?.let { arr -> Array(arr.length()) { i -> arr.optString(i) } }
        // With no argument array, the resource is returned unformatted.
        if (args == null) return resources.getString(resourceId)

        return try {
            resources.getString(resourceId, *args)
        } catch (e: MissingFormatArgumentException) {
            Log.w(
                "NotificationParams",
                "Missing format argument for ${stripNotificationPrefix(key)}: ${Arrays.toString(args)} Default value will be used.",
                e,
            )
            null
        }
    }

    fun getInteger(key: String): Int? {
        val value = getString(key)
        if (TextUtils.isEmpty(value)) return null
        return try {
            // "42" gives 42, while "4.2" or "abc" log a warning and give null.
            Integer.valueOf(value)
        } catch (e: NumberFormatException) {
            Log.w(
                "NotificationParams",
                "Couldn't parse value of ${stripNotificationPrefix(key)}($value) into an int",
            )
            null
        }
    }

    fun getRowStride2(): Int {
        return (delegate as Image.Plane).getRowStride()
    }

    fun getPixelStride2(): Int {
        return (delegate as Image.Plane).getPixelStride()
    }

    fun getBuffer2(): ByteBuffer {
        return (delegate as Image.Plane).getBuffer()
    }

    /**
     * Keeps only "from" and keys starting with "google.c.a."; it iterates over the source but
     * removes from the copy, so the set being iterated is never changed.
     */
    fun copyNonGoogleExtras(): Bundle {
        val source = delegate as Bundle
        val copy = Bundle(source)
        for (key in source.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                copy.remove(key)
            }
        }
        return copy
    }

    fun setStationId(stationId: String, coordinates: Coordinates?) {
        // Replaces the current selection; clearValue resets it to NoSelection.
        val value = SelectedStation(stationId, coordinates)
        (delegate as o0_2<Any?>).value = value
    }

    override fun k(uri: Uri): u4.e_2 {
        return u4.a_2(delegate as ContentResolver, uri, 1)
    }

    override fun c(bytes: ByteArray, identifier: Any?, md: MessageDigest) {
        val value = identifier as Int?
        if (value == null) return
        md.update(bytes)
        // The shared 4-byte buffer is locked while in use; the position is reset first because a
        // second putInt at position 4 would overflow. ByteBuffer is big-endian by default, so 1
        // adds 00 00 00 01.
        synchronized(delegate as ByteBuffer) {
            (delegate as ByteBuffer).position(0)
            md.update((delegate as ByteBuffer).putInt(value).array())
        }
    }

    companion object {
        @JvmStatic
        fun isNotificationEnabled(bundle: Bundle): Boolean {
            // Enabled only when "gcm.n.e" or "gcm.notification.e" holds exactly "1".
            return "1" == bundle.getString("gcm.n.e") ||
                "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        @JvmStatic
        fun stripNotificationPrefix(key: String): String {
            // Drops the six characters of "gcm.n.", so "gcm.n.title" becomes "title";
            // "gcm.notification." keys are left unchanged.
            return if (key.startsWith("gcm.n.")) key.substring(6) else key
        }

        @JvmStatic
        fun wrapImageProxy(imageProxy: W_2?): j0_2? {
            // A null proxy gives null; otherwise the wrapper gets a Size of b() as width and a()
            // as height.
            if (imageProxy == null) {
                return null
            }
            val mainExecutor = B0_2.b
            return j0_2(
                imageProxy,
                Size(imageProxy.b(), imageProxy.a()),
                H.c_2(h_2(null, mainExecutor, imageProxy.T().b())),
            )
        }
    }
}
