/*
 * Wraps one untyped value together with an integer kind, so that a single class can serve many
 * small roles. Each constructor stores a value of a particular type and sets a kind. Each
 * interface method casts value back to the type it expects. The kind selects the branch taken in
 * l, onSuccess, onFailure and toString. A method must only be called on an instance built with a
 * matching value, or the cast throws ClassCastException. The kind-8 state flow is shared by
 * getState and onUpdateState, and onUpdateState changes it through a compare-and-set retry loop.
 */
package app.holder

import A4.b_2
import A4.s_2
import A4.t_2
import A4.z
import B.W_2
import app.render.SeparatedDigitsTransformation
import B2.S_2
import B2.V_2
import B2.d0_2
import B2.e0_2
import D.J_2
import D.o0_2
import androidx.compose.runtime.State as f1_2
import F1.r_2
import G2.l_2
import G3.d_2
import G3.e_2
import G3.f_2
import I2.g_2
import com.google.android.gms.maps.CameraUpdate
import I6.QueryEncoder
import J8.k_2
import K5.y3_2
import N7.o_2
import kotlinx.coroutines.runBlocking
import P9.RefreshTokenLambda
import Q3.ContentWrapper
import Qc.v_2
import kotlinx.coroutines.flow.MutableStateFlow
import S6.AnalyticsEventListener
import X.H_2
import X.u_2
import X5.h_2
import android.content.Context
import android.content.res.AssetManager
import android.location.Location
import android.os.Build
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.autofill.AutofillManager
import android.widget.TextView
import com.google.android.gms.location.LocationResult
import java.io.File
import java.io.IOException
import java.util.HashSet
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.EmptyCoroutineContext
import q5.i
import r5.Q_2
import androidx.compose.runtime.mutableStateOf
import androidx.core.util.Preconditions

open class ValueHolder(var value: Any?, val kind: Int) :
    o0_2, t_2, A4.a_2, G.c_2, r_2, F3.c_2, R1.j, i, X5.i, J4.i, h_2, o_2 {

    /**
     * The flag is ignored, and value stays null.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)

    /**
     * The delegated constructor runs first, so value already holds the wrapper when this is passed
     * to the listener registered with update.
     */
    constructor(update: CameraUpdate, wrapper: ContentWrapper) : this(wrapper, 29) {
        update.k(AnalyticsEventListener(this, 1))
    }

    /**
     * Kind 8 gets a state flow that starts at e0_2.b, which getState and onUpdateState rely on.
     * Kind 13 gets an object chosen by SDK level, with API 34 as the cut-off. Every other kind
     * gets an empty HashSet.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            8 -> {
                value = MutableStateFlow(e0_2.b)
            }
            13 -> {
                val calculator = if (Build.VERSION.SDK_INT >= 34) {
                    f_2.b
                } else {
                    G3.c_2.f
                }
                value = calculator
                listOf(*arrayOf(1, 2, 4, 8, 16, 32, 64, 128))
            }
            else -> {
                value = HashSet<Any?>()
            }
        }
    }

    /**
     * The no-backup directory is not restored from backups, so a missing marker file next to
     * non-empty preferences is treated as restored data, and the preferences are wiped.
     */
    constructor(context: Context) : this(null, 10) {
        val appIdPrefs = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        value = appIdPrefs
        val appIdNoBackupFile = File(context.noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        if (!appIdNoBackupFile.exists()) {
            try {
                if (appIdNoBackupFile.createNewFile()) {
                    val isEmpty: Boolean
                    synchronized(this) {
                        isEmpty = appIdPrefs.getAll().isEmpty()
                    }
                    if (isEmpty) {
                        // Empty preferences need no clearing, so the constructor ends early with
                        // value already set.
                        return
                    }
                    Log.i("FirebaseMessaging", "App restored, clearing state")
                    synchronized(this) {
                        appIdPrefs.edit().clear().commit()
                    }
                }
            } catch (e: IOException) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    constructor(view: TextView) : this(g_2(view), 19)

    /**
     * Builds a growable long list that holds a copy of initial, so later changes to the caller's
     * array do not reach it. A null array gives an empty H_2(16).
     */
    constructor(initial: LongArray?) : this(null, 24) {
        val list: u_2
        if (initial != null) {
            val copy = initial.copyOf(initial.size)
            list = H_2(copy.size)
            val size = list.b
            if (size < 0) {
                Y.a_2.d("")
                throw (null as Throwable?)!!
            }
            if (copy.isNotEmpty()) {
                val newSize = copy.size + size
                val content = list.a
                if (content.size < newSize) {
                    // Capacity grows to the larger of the needed size and 1.5 times the current
                    // size. For example, content of 4 with 10 needed grows to 10, and with 5
                    // needed it grows to 6.
                    val grown = content.copyOf(maxOf(newSize, content.size.times(3).div(2)))
                    list.a = grown
                }
                val target = list.a
                val currentSize = list.b
                if (size != currentSize) {
                    y3_2.g(target, target, copy.size + size, size, currentSize)
                }
                // Copies all the new elements starting at the old size, and then the count is
                // raised by the same amount.
                y3_2.g(copy, target, size, 0, copy.size)
                list.b += copy.size
            }
        } else {
            list = H_2(16)
        }
        value = list
    }

    private fun ignoreError(e: Throwable) {}

    /**
     * The implementation is picked by SDK level (34 and up, 30 to 33, or older), and value must be
     * an e_2.
     */
    fun resolveFactory(context: Context): F3.a_2 {
        return (if (Build.VERSION.SDK_INT >= 34) {
            f_2.c
        } else if (Build.VERSION.SDK_INT >= 30) {
            d_2.c
        } else {
            G3.c_2.g
        }).b(context, value as e_2)
    }

    fun getState(): d0_2 = (value as MutableStateFlow<*>).value as d0_2

    /**
     * When loader.c() reports 1, a fixed true state is returned. Otherwise a mutable state
     * starting at false is returned, and it is handed to the loader so it can be changed later.
     */
    fun checkAvailability(): f1_2<*> {
        val loader = l_2.a()
        val loadState = loader.c()
        return if (loadState == 1) {
            I1.l_2(true)
        } else {
            val state = mutableStateOf(false)
            loader.h(I1.h_2(state, this))
            state
        }
    }

    fun notifyViewVisibilityChanged(view: View, virtualId: Int, isVisible: Boolean) {
        if (Build.VERSION.SDK_INT >= 27) {
            (value as AutofillManager).notifyViewVisibilityChanged(view, virtualId, isVisible)
        }
    }

    /**
     * Retries until flow.l swaps current for next without interference. Idle states are always
     * replaced. A B2.c_2 is replaced only by a higher a: with current a=3, new a=5 replaces it and
     * new a=2 keeps it. An S_2 is kept, and any other state throws.
     */
    fun onUpdateState(newState: d0_2) {
        val flow = value as MutableStateFlow<Any?>
        var current: Any?
        var next: d0_2
        do {
            current = flow.value
            next = current as d0_2
            // The current state is kept unless it is idle or the new state ranks higher
            if (next is V_2 || next == e0_2.b) {
                next = newState
            } else if (next is B2.c_2) {
                // Here continue jumps to the while check with next equal to current, so the
                // unchanged value is written back. The loop ends unless the flow changed in the
                // meantime.
                if (newState.a <= next.a) continue
                next = newState
            } else if (next !is S_2) {
                throw NoWhenBranchMatchedException()
            }
        } while (!flow.l(current, next))
    }

    override fun j(): J_2 = value as J_2

    /**
     * Kind 15 passes value as a LocationResult to the listener. Other kinds send value as a
     * Location to the v_2 held by the listener.
     */
    override fun l(listener: Any?) {
        when (kind) {
            15 -> {
                (listener as N5.d_2).a(value as LocationResult?)
            }
            else -> {
                val holder = listener as k_2
                val location = value as Location
                (holder.a as v_2).e(location)
            }
        }
    }

    /**
     * Maps a transformed offset back to an original one, the inverse of v. With firstGroupEnd 3,
     * secondGroupEnd 6 and maxLength 9, m(5)=4 and m(9)=7.
     */
    override fun m(i: Int): Int {
        val transformation = value as SeparatedDigitsTransformation
        return when {
            i <= transformation.firstGroupEnd -> i
            i <= transformation.secondGroupEnd -> i - 1
            i <= transformation.maxLength + 1 -> i - 2
            else -> transformation.maxLength
        }
    }

    override fun n(multiFactory: z): s_2 = b_2(
        0,
        value as AssetManager?, this
    )

    /**
     * The parcel is recycled even if transact throws, and a RemoteException is swallowed, so
     * cancelling never raises.
     */
    override fun onCanceled() {
        val token = value as r5.l_2
        try {
            val proxy: D5.a_2 = token as Q_2
            val parcel: Parcel = proxy.L()
            try {
                // One-way call, transaction code 2
                proxy.d.transact(2, parcel, null, 1)
            } finally {
                parcel.recycle()
            }
        } catch (e: RemoteException) {
        }
    }

    /**
     * Only kind 5 reacts to a failure, by closing its W_2.
     */
    override fun onFailure(e: Throwable) {
        when (kind) {
            5 -> (value as W_2).close()
            else -> return
        }
    }

    /**
     * Kind 5 ignores the result, kind 6 runs its L.f_2, and all other kinds pass the result to the
     * stored function.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            5 -> {
            }
            6 -> {
                (value as L.f_2).run()
            }
            else -> {
                (value as (Any?) -> Any?).invoke(result)
            }
        }
    }

    override fun t(
        manager: AssetManager?,
        path: String?
    ): u4.e_2 = u4.j(manager, path, 1)

    override fun toString(): String {
        return when (kind) {
            21 -> {
                "${super.toString()}{fragment=${value}}"
            }
            else -> super.toString()
        }
    }

    /**
     * A second call fails the precondition with IllegalStateException, because the completer may
     * be set only once.
     */
    override fun u(completer: R1.i): Any {
        val chain = value as G.d_2
        Preconditions.checkState(chain.Y == null, "The result can only set once!")
        chain.Y = completer
        return "FutureChain[$chain]"
    }

    /**
     * Maps an original offset to a transformed one by adding one position per group boundary
     * passed. With the values above, v(4)=5, v(7)=9, and anything past 9 gives 11.
     */
    override fun v(i: Int): Int {
        val transformation = value as SeparatedDigitsTransformation
        return when {
            i < transformation.firstGroupEnd -> i
            i < transformation.secondGroupEnd -> i + 1
            i <= transformation.maxLength -> i + 2
            else -> transformation.maxLength + 2
        }
    }

    /**
     * value must be a Class. Any exception from instance creation is rethrown with a message
     * naming the type.
     */
    override fun x(): Any? {
        val type = value as Class<*>?
        return try {
            N7.t_2.a.a(type)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to create instance of $type. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                e
            )
        }
    }

    /**
     * Writes key=value pairs with the separator between them but none before the first. An empty
     * iterator writes nothing. With separator "&" and encode leaving "a", "1", "b" and "2"
     * unchanged, {a=1, b=2} becomes "a=1&b=2".
     */
    fun appendEntries(
        builder: StringBuilder,
        iterator: Iterator<*>
    ) {
        val queryEncoder = value as QueryEncoder
        if (iterator.hasNext()) {
            val next = iterator.next() as Map.Entry<*, *>
            builder
                .append(QueryEncoder.encode(next.key))
                .append("=")
                .append(QueryEncoder.encode(next.value))
            while (iterator.hasNext()) {
                builder.append(queryEncoder.separator)
                val next2 = iterator.next() as Map.Entry<*, *>
                builder
                    .append(QueryEncoder.encode(next2.key))
                    .append("=")
                    .append(QueryEncoder.encode(next2.value))
            }
        }
    }

    /**
     * Blocks the calling thread until the token coroutine finishes.
     */
    fun fetchTokenAsync(scope: String?): S4.c_2 {
        val block = RefreshTokenLambda(this, scope, null)
        return runBlocking(EmptyCoroutineContext, block) as S4.c_2
    }

    companion object {
        /**
         * Volatile, so a value written on one thread is seen by readers on other threads.
         */
        @Volatile
        @JvmField
        var instance: ValueHolder? = null
    }
}
