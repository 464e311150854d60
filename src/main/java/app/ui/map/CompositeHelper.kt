/*
 * Two untyped slots, primary and secondary, hold whatever the chosen constructor put there, and
 * every method casts them to the types it needs. A method therefore works only on an instance
 * built by its matching constructor. For example, transformMatrixToWindow needs the FloatArray
 * constructor, trim needs the vararg trimmer one, and get needs the function one. On any other
 * instance the first cast fails. Other pairings back several features: insert-or-update,
 * location-update registration over a binder, load callbacks, action-mode delegation, an observer
 * registry, bearer-token refresh, two-set node bookkeeping, registrar discovery, a digest cache
 * and string splitting.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.map

import android.accounts.Account
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.database.SQLException
import android.os.Bundle
import android.util.Log
import android.util.SparseIntArray
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.H_2
import androidx.work.impl.WorkDatabase_Impl
import actionmode.ActionModeCallback
import actionmode.ActionModeHandle
import app.auth.AccountTokenFetcher
import app.serialization.ObjectSerializer
import app.store.ErrorReporter
import availability.AvailabilityChecker
import availability.Feature
import binder.BinderProxy
import calladapter.ExecutorCall
import calls.ApiCall
import calls.CallCallback
import calls.CallResult
import com.google.android.gms.location.LocationRequest
import components.RegistrarLoader
import containers.SmallMap
import containers.SmallSet
import delegate.ActionModeHost
import delegate.ActivityDelegate
import delegate.FadeListener
import digest.BoundedCache
import digest.HexUtil
import digestpool.PoolableDigest
import dispatch.DispatchRunnable
import dispatch.ListenerSource
import executors.MainExecutors
import executors.ResultConverters
import fetch.DataCallback
import flows.MappedStateFlow
import graphics.AndroidMatrices
import graphics.MatrixOps
import hashing.DigestFactory
import headerlist.HeaderListBuilder
import holders.ValueHolder
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableStateFlow
import keys.DigestKey
import layoutsets.NodeSet
import listeners.ListenerBinding
import loadconfig.LoadConfig
import loadresult.LoadResult
import loadstate.LoadEvent
import loadstate.LoadState
import location.CallbackListener
import location.CallbackRegistration
import location.CompletionCallback
import location.LocationClient
import location.LocationServiceProxy
import location.ParcelWriter
import location.RequestSpec
import location.StatusCallback
import location.UpdateRegistration
import messaging.MessagingExecutors
import messaging.RpcClient
import messaging.RpcContinuations
import modelload.LoadData
import node.NodeCallback
import node.NodeOwner
import nodes.HashedSet
import nodes.TreeNode
import observable.ObserverAdapter
import observable.StateObservable
import observable.StateObserver
import observers.TypedObserver
import platform.MatrixMath
import platform.MatrixToWindowCalculator
import poolfactory.PoolFactory
import pooling.SizedPool
import remote.RegistrationKey
import remote.RemoteCall
import results.ResultListener
import room.EntityUpdater
import room.RoomQuery
import roomutil.DbQueries
import roomutil.EntityInserter
import runnables.IndexedRunnable
import scheduling.ScheduledTask
import serialcache.CacheEntry
import kotlinx.serialization.internal.SerializerCache
import sourcegen.SourceLoader
import splitting.NoCharMatcher
import splitting.SingleCharMatcher
import splitting.SplitIterator
import sqlite.SqliteConnection
import stacktrace.MiddleOutTrimmer
import style.DefaultStyle
import style.FallbackStyle
import style.StyleSource
import style.StyleTarget
import tasks.PendingTask
import tasks.TaskContinuation
import tasks.TaskSource
import trimming.StackTraceTrimmer
import util.TaskOwner
import viewcompat.ViewAnimations
import viewcompat.ViewInsets
import web.RequestAuthenticator
import web.WebRequest
import web.WebResponse
import web.WebRoute

class CompositeHelper : StateObservable, RemoteCall, RequestAuthenticator, ResultListener, SerializerCache,
    ActionModeCallback, StackTraceTrimmer, TaskContinuation, MatrixToWindowCalculator, CallCallback, DataCallback {

    /**
     * primary holds the first constructor-dependent value, such as a scratch matrix, a NodeSet, a
     * wrapped callback or a scheduled task. It is a var only so cancelScheduled can clear it.
     * secondary holds the paired value, such as a location buffer, an executor call, a map or a
     * loader.
     */
    @JvmField
    var primary: Any?

    @JvmField
    val secondary: Any?

    constructor(primary: Any?, secondary: Any?) {
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * The Boolean only selects this overload, so callers can pass secondary first. Its value is
     * never read. forChar uses this overload with false.
     */
    constructor(secondary: Any?, primary: Any?, swapped: Boolean) {
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * This instance is registered as a listener on holder before primary gets its empty HashSet.
     */
    constructor(holder: ValueHolder, registry: TargetRegistry) {
        secondary = registry
        holder.addListener(ListenerBinding(this, 0))
        primary = HashSet<Any?>()
    }

    /**
     * dependentWorkSpecIds runs its query against the database held in primary.
     */
    constructor(database: WorkDatabase_Impl) {
        primary = database
        secondary = KeyedCacheRef(database, 0)
    }

    /**
     * trim consults the trimmers in the given order, and MiddleOutTrimmer is the last resort when
     * they all leave the trace too long.
     */
    constructor(vararg trimmers: StackTraceTrimmer) {
        primary = trimmers
        secondary = MiddleOutTrimmer(9)
    }

    /**
     * get calls the function on a cache miss. The ConcurrentHashMap caches the results keyed by
     * Java class.
     */
    constructor(function: (KClass<*>) -> Any?) {
        primary = function
        secondary = ConcurrentHashMap<Any, Any>()
    }

    /**
     * The kind code picks the slot pairing. Codes other than the eight listed get two empty
     * LinkedHashMaps.
     */
    constructor(kind: Int) {
        when (kind) {
            3 -> {
                primary = H_2()
                secondary = HashMap<Any?, Any?>()
            }
            4 -> {
                primary = SizedPool(7)
                secondary = SmallMap(16)
            }
            8 -> {
                primary = AtomicReference<Any?>()
                secondary = SmallSet(0)
            }
            14 -> {
                // The counter starts at Int.MIN_VALUE, so the first publish yields MIN_VALUE + 1.
                val flow = MutableStateFlow(Pair<Int, Any?>(Int.MIN_VALUE, null))
                primary = flow
                secondary = MappedStateFlow(flow, 1)
            }
            21 -> {
                // Both NodeSets serve removeFromCache, isCached and isCacheEmpty.
                primary = NodeSet(10)
                secondary = NodeSet(10)
            }
            24 -> {
                val checker = AvailabilityChecker.INSTANCE
                primary = SparseIntArray()
                secondary = checker
            }
            28 -> {
                // getOrComputeDigest uses these two: primary is the lookup cache and secondary is
                // the pool of digests.
                primary = BoundedCache(1000L)
                secondary = PoolFactory.threadSafe(10, DigestFactory())
            }
            else -> {
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    constructor(source: StyleSource, target: StyleTarget) {
        val defaultStyle = DefaultStyle.INSTANCE
        val fallbackStyle = FallbackStyle.INSTANCE
        primary = source
        secondary = target
    }

    constructor(owner: TaskOwner) {
        secondary = owner
        primary = null
    }

    constructor(owner: NodeOwner) {
        primary = owner
        secondary = NodeCallback(this)
    }

    /**
     * The FloatArray is a scratch matrix reused at every level of transformMatrixToWindow. The two
     * ints receive the window x and y from getLocationInWindow.
     */
    constructor(matrix: FloatArray) {
        primary = matrix
        secondary = IntArray(2)
    }

    companion object {
        @JvmStatic
        fun rethrowUnlessUniqueViolation(e: SQLException) {
            val message = e.message ?: throw e
            val isUniqueConstraintViolationOfSqlite =
                message.contains("unique", ignoreCase = true) ||
                        message.contains("2067") /*SQLITE_CONSTRAINT_UNIQUE*/ ||
                        message.contains("1555") /*SQLITE_CONSTRAINT_PRIMARYKEY*/
            if (!isUniqueConstraintViolationOfSqlite) {
                throw e
            }
        }

        @JvmStatic
        fun forChar(c: Char): CompositeHelper {
            val matcher = SingleCharMatcher(c)
            return CompositeHelper(ValueHolder(matcher, 1), NoCharMatcher.INSTANCE, false)
        }
    }

    /**
     * The recursion reaches the root first, so ancestor offsets are composed before this view's.
     * Each level then pre-applies its negated scroll and its position. For example, a child with
     * top = 100 and scrollY = 30 adds translate(0, -30) and then translate(0, 100). The result
     * accumulates into whatever matrix is passed in.
     */
    fun transformMatrixToWindow(view: View, matrix: FloatArray) {
        // Recursive calls reuse the same scratch array, which is why it is reset before each
        // translation.
        val tmpMatrix = primary as FloatArray
        val parent = view.parent
        if (parent is View) {
            transformMatrixToWindow(parent, matrix)
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            MatrixOps.reset(tmpMatrix)
            MatrixOps.translate(tmpMatrix, scrollX, scrollY)
            MatrixMath.preTransform(matrix, tmpMatrix)
            val left = view.left.toFloat()
            val top = view.top.toFloat()
            MatrixOps.reset(tmpMatrix)
            MatrixOps.translate(tmpMatrix, left, top)
            MatrixMath.preTransform(matrix, tmpMatrix)
        } else {
            // At the root, getLocationInWindow gives the offset instead of left and top, since
            // there is no parent to add them to.
            val location = secondary as IntArray
            view.getLocationInWindow(location)
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            MatrixOps.reset(tmpMatrix)
            MatrixOps.translate(tmpMatrix, scrollX, scrollY)
            MatrixMath.preTransform(matrix, tmpMatrix)
            val x = location[0].toFloat()
            val y = location[1].toFloat()
            MatrixOps.reset(tmpMatrix)
            MatrixOps.translate(tmpMatrix, x, y)
            MatrixMath.preTransform(matrix, tmpMatrix)
        }
        val viewMatrix = view.matrix
        // The view's own transform, such as scale or rotation, is composed last. An identity
        // matrix is skipped because composing it changes nothing.
        if (!viewMatrix.isIdentity) {
            AndroidMatrices.setFrom(viewMatrix, tmpMatrix)
            MatrixMath.preTransform(matrix, tmpMatrix)
        }
    }

    /**
     * Each item is inserted, and the existing row is updated only on a unique or primary-key
     * conflict. Any other SQLException propagates out of forEach, leaving earlier items written
     * and later ones untouched. A null list does nothing.
     */
    fun upsertAll(connection: SqliteConnection, items: Iterable<Any?>?) {
        items?.forEach {
            try {
                (primary as EntityInserter).insert(connection, it)
            } catch (e: SQLException) {
                rethrowUnlessUniqueViolation(e)
                (secondary as EntityUpdater).update(connection, it)
            }
        }
    }

    /**
     * This works like upsertAll for a single item.
     */
    fun upsert(connection: SqliteConnection, item: Any?) {
        try {
            (primary as EntityInserter).insert(connection, item)
        } catch (e: SQLException) {
            rethrowUnlessUniqueViolation(e)
            (secondary as EntityUpdater).update(connection, item)
        }
    }

    override fun onCreateActionMode(mode: ActionModeHandle, menu: Menu): Boolean {
        return (primary as ActionModeCallback).onCreateActionMode(mode, menu)
    }

    /**
     * Location updates are registered for the listener held in primary, and source receives the
     * outcome. If the client advertises "location_updates_with_callback" at version 1 or higher, a
     * CallbackRegistration is sent with code 88. Otherwise an UpdateRegistration wrapping a
     * RequestSpec is sent with code 59.
     */
    override fun accept(client: Any?, source: Any?) {
        val taskSource = source as TaskSource
        val locationClient = client as LocationClient
        val listenerSource = primary as ListenerSource
        val request = secondary as LocationRequest
        val registration = listenerSource.listenerRegistration()
        val key = registration.key as RegistrationKey
        Objects.requireNonNull(key)
        val features = locationClient.availableFeatures()
        var supportsCallback = false
        if (features != null) {
            // The linear search leaves feature null when the name is absent, which keeps
            // supportsCallback false.
            var index = 0
            var feature: Feature?
            while (true) {
                if (index >= features.size) {
                    feature = null
                    break
                }
                feature = features[index]
                if ("location_updates_with_callback" == feature.name) {
                    break
                }
                index++
            }
            if (feature != null && feature.version() >= 1L) {
                supportsCallback = true
            }
        }
        // Holding the listeners map lock across lookup, replace and transact means that two
        // registrations with the same key cannot both create listeners.
        synchronized(locationClient.listeners) {
            var existing = locationClient.listeners.get(key) as CallbackListener?
            val listener: CallbackListener
            // Only the older path reuses an existing listener and refreshes its registration. On
            // the callback path a new listener replaces it, and the replaced one travels in
            // CallbackRegistration.
            if (existing != null && !supportsCallback) {
                existing.holder.update(registration)
                listener = existing
                existing = null
            } else {
                listener = CallbackListener(listenerSource)
                locationClient.listeners.put(key, listener)
            }
            if (supportsCallback) {
                val service: BinderProxy = locationClient.service() as LocationServiceProxy
                val tag = key.tag()
                val callbackRegistration = CallbackRegistration(1, existing, listener, null, tag)
                val statusCallback = StatusCallback(null, taskSource)
                val parcel = service.obtainParcel()
                ParcelWriter.writeParcelable(parcel, callbackRegistration)
                ParcelWriter.writeParcelable(parcel, request)
                parcel.writeStrongBinder(statusCallback)
                service.transact(parcel, 88)
            } else {
                val service: BinderProxy = locationClient.service() as LocationServiceProxy
                val spec = RequestSpec(request, null, false, false, false, false, Long.MAX_VALUE)
                val completion = CompletionCallback(taskSource, listener, 1)
                val tag = key.tag()
                val updateRegistration = UpdateRegistration(1, spec, listener, null, null, completion, tag)
                val parcel = service.obtainParcel()
                ParcelWriter.writeParcelable(parcel, updateRegistration)
                service.transact(parcel, 59)
            }
        }
    }

    /**
     * A null result sends a LoadEvent carrying null. Otherwise the result is converted using the
     * config's source and the state's options.
     */
    override fun onResult(result: LoadResult?) {
        val state = secondary as LoadState
        val converted = if (result != null) {
            ResultConverters.convert(result, (primary as LoadConfig).source, state.options)
        } else {
            null
        }
        LoadState.update(state, LoadEvent(converted))
    }

    override fun onLoadFailed(e: Exception) {
        val loader = secondary as SourceLoader
        val loadData = primary as LoadData
        val current = loader.loadData
        // Identity comparison ignores callbacks from a LoadData the loader has already moved past.
        if (current != null && current === loadData) {
            val callback = loader.callback
            val originalKey = loader.originalKey
            val fetcher = loadData.fetcher
            callback.onFetcherFailed(originalKey, e, fetcher, fetcher.dataSource())
        }
    }

    /**
     * Insets are re-requested on subDecor before the wrapped callback prepares the mode.
     */
    override fun onPrepareActionMode(mode: ActionModeHandle, menu: Menu): Boolean {
        val group = (secondary as ActivityDelegate).subDecor
        val animators: WeakHashMap<*, *> = ViewAnimations.animators
        ViewInsets.requestApplyInsets(group)
        return (primary as ActionModeCallback).onPrepareActionMode(mode, menu)
    }

    /**
     * The callback always runs on the call's callbackExecutor, never on the calling thread.
     * onFailure does the same with its own tag.
     */
    override fun onResponse(call: ApiCall, response: CallResult) {
        val executor = (secondary as ExecutorCall).callbackExecutor as Executor
        val callback = primary as CallCallback
        executor.execute(DispatchRunnable(this, callback, response, 17))
    }

    /**
     * The wrapped callback runs first. Then any pending popup show is removed, the mode view fades
     * out, the host is told, and the state is cleared.
     */
    override fun onDestroyActionMode(mode: ActionModeHandle) {
        (primary as ActionModeCallback).onDestroyActionMode(mode)
        val delegate = secondary as ActivityDelegate
        if (delegate.actionModePopup != null) {
            delegate.window.decorView.removeCallbacks(delegate.showActionModePopup)
        }
        if (delegate.actionModeView != null) {
            // A running fade is cancelled before the new one starts, so the two animations do not
            // compete over alpha.
            val fadeAnim = delegate.fadeAnim
            fadeAnim?.cancel()
            val animation = ViewAnimations.animate(delegate.actionModeView)
            animation.alpha(0.0f)
            delegate.fadeAnim = animation
            animation.setListener(FadeListener(this, 2))
        }
        (delegate.appCompatCallback as ActionModeHost).onSupportActionModeFinished(delegate.actionMode)
        delegate.actionMode = null
        val group = delegate.subDecor
        val animators: WeakHashMap<*, *> = ViewAnimations.animators
        ViewInsets.requestApplyInsets(group)
        // The back-callback state is updated after actionMode is cleared, so it sees no active
        // mode.
        delegate.updateBackInvokedCallbackState()
    }

    @Suppress("UNCHECKED_CAST")
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }
        val trimmers = primary as Array<out StackTraceTrimmer>
        var trimmed = elements
        for (i in trimmers.indices) {
            val trimmer = trimmers[i]
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = trimmer.trim(elements)
        }
        if (trimmed.size > 1024) {
            return (secondary as MiddleOutTrimmer).trim(trimmed)
        }
        return trimmed
    }

    @Suppress("UNCHECKED_CAST")
    override fun removeObserver(observer: StateObserver) {
        synchronized(secondary as HashMap<Any?, Any?>) {
            val adapter = (secondary as HashMap<Any?, Any?>).remove(observer) as ObserverAdapter?
            if (adapter != null) {
                adapter.active.set(false)
                MainExecutors.mainThread().execute(IndexedRunnable(6, this, adapter))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun addObserver(executor: Executor, observer: StateObserver) {
        synchronized(secondary as HashMap<Any?, Any?>) {
            val previous = (secondary as HashMap<Any?, Any?>).get(observer) as ObserverAdapter?
            if (previous != null) {
                previous.active.set(false)
            }
            val adapter = ObserverAdapter(executor, observer as TypedObserver)
            (secondary as HashMap<Any?, Any?>).put(observer, adapter)
            MainExecutors.mainThread().execute(DispatchRunnable(this, previous, adapter, 1))
        }
    }

    override fun onActionItemClicked(mode: ActionModeHandle, item: MenuItem): Boolean {
        return (primary as ActionModeCallback).onActionItemClicked(mode, item)
    }

    override fun calculateMatrixToWindow(view: View, matrix: FloatArray) {
        // Resetting to identity first makes the result this view's full view-to-window mapping,
        // because transformMatrixToWindow only composes onto its input.
        MatrixOps.reset(matrix)
        transformMatrixToWindow(view, matrix)
    }

    /**
     * Data from a stale LoadData is ignored. Non-null data that the cache strategy deems cacheable
     * for its source is stored on the loader, and the loader is rescheduled instead of reported.
     * Null data goes straight to onFetcherReady.
     */
    override fun onDataReady(data: Any?) {
        val loader = secondary as SourceLoader
        val loadData = primary as LoadData
        val current = loader.loadData
        if (current != null && current === loadData) {
            val cacheStrategy = loader.helper.cacheStrategy
            if (data != null && cacheStrategy.isDataCacheable(loadData.fetcher.dataSource())) {
                // Keep the data so the next run writes it to the cache first.
                loader.dataToCache = data
                loader.callback.reschedule()
                return
            }
            val callback = loader.callback
            val sourceKey = loadData.sourceKey
            val fetcher = loadData.fetcher
            callback.onFetcherReady(sourceKey, data, fetcher, fetcher.dataSource(), loader.originalKey)
        }
    }

    override fun onFailure(call: ApiCall, t: Throwable) {
        val executor = (secondary as ExecutorCall).callbackExecutor as Executor
        val callback = primary as CallCallback
        executor.execute(DispatchRunnable(this, callback, t, 18))
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(kc: KClass<*>): ObjectSerializer {
        val map = secondary as ConcurrentHashMap<Any, Any>
        val type = kc.java
        var entry = map.get(type)
        if (entry == null) {
            entry = CacheEntry((primary as (KClass<*>) -> Any?).invoke(kc) as ObjectSerializer)
            val previous = map.putIfAbsent(type, entry)
            if (previous != null) {
                entry = previous
            }
        }
        return (entry as CacheEntry).serializer
    }

    /**
     * A response that already has a priorResponse returns null, so each request gets at most one
     * retry. Otherwise a request without a token fetches one. A request with a token first
     * invalidates that token through AccountManager and then fetches a new one, but only when an
     * account exists.
     */
    override fun authenticate(route: WebRoute?, response: WebResponse): WebRequest? {
        val account = secondary as Account?
        val tokenFetcher = primary as AccountTokenFetcher
        val priorResponse = response.priorResponse
        val request = response.request
        if (priorResponse != null) {
            ErrorReporter.getInstance().log("authenticate give up")
            return null
        }
        val authorization = request.headers.get("Authorization")
        var newAccessToken: String? = ""
        // The first seven characters, the length of "Bearer ", are dropped, so "Bearer abc" gives
        // "abc". A missing header gives an empty string.
        val originAccessToken = authorization?.substring("Bearer ".length) ?: ""
        if (originAccessToken.isEmpty()) {
            ErrorReporter.getInstance().log("authenticate getAccessToken")
            newAccessToken = tokenFetcher.fetchAuthToken(account)
        } else {
            ErrorReporter.getInstance().log("authenticate getNewAccessToken")
            if (account != null) {
                // invalid origin access token
                tokenFetcher.accountManager.invalidateAuthToken(account.type, originAccessToken)
                newAccessToken = tokenFetcher.fetchAuthToken(account)
            }
        }
        val newAuthorizationHeader = "Bearer " + newAccessToken
        val builder = request.newBuilder()
        (builder.headersBuilder as HeaderListBuilder).removeAll("Authorization")
        builder.header("Authorization", newAuthorizationHeader)
        return builder.build()
    }

    /**
     * With removeFresh set, k is added to both sets. Otherwise it is added to secondary only when
     * primary does not already hold it.
     */
    fun removeFromCache(k: TreeNode, removeFresh: Boolean) {
        val staleRemoval = secondary as NodeSet
        val freshRemoval = primary as NodeSet
        if (removeFresh) {
            freshRemoval.add(k)
            staleRemoval.add(k)
            return
        }
        if (!(freshRemoval.items as HashedSet).contains(k)) {
            staleRemoval.add(k)
        }
    }

    /**
     * The cancelled flag is set before the future is cancelled with interruption. Clearing primary
     * makes a second call do nothing.
     */
    fun cancelScheduled() {
        val task = primary as ScheduledTask?
        if (task != null) {
            (task.cancelled as AtomicBoolean).set(true)
            (task.future as ScheduledFuture<*>).cancel(true)
        }
        primary = null
    }

    /**
     * With includeStale set, only primary is checked. Otherwise a match in either set counts.
     */
    fun isCached(cacheKey: TreeNode, includeStale: Boolean): Boolean {
        val contains = ((primary as NodeSet).items as HashedSet).contains(cacheKey)
        if (includeStale) {
            return contains
        }
        return contains || ((secondary as NodeSet).items as HashedSet).contains(cacheKey)
    }

    /**
     * Service meta-data is read for the component built from the context and the class held in
     * holder.secondary. Each entry whose value is the ComponentRegistrar name and whose key has
     * the components prefix yields one RegistrarLoader. A missing package manager, missing service
     * info or lookup failure is logged and yields an empty list.
     */
    fun discoverRegistrars(): ArrayList<Any> {
        val out = ArrayList<Any>()
        val holder = secondary as ValueHolder
        val context = primary as Context
        val serviceClass = holder.secondary as Class<*>
        var metadata: Bundle? = null
        try {
            val packageManager = context.packageManager
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.")
            } else {
                val serviceInfo = packageManager.getServiceInfo(ComponentName(context, serviceClass), 128)
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", "$serviceClass has no service info.")
                } else {
                    metadata = serviceInfo.metaData
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w("ComponentDiscovery", "Application info not found.")
        }
        val registrarNames: List<String>
        if (metadata == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.")
            registrarNames = Collections.emptyList()
        } else {
            val found = ArrayList<String>()
            registrarNames = found
            for (key in metadata.keySet()) {
                if ("com.google.firebase.components.ComponentRegistrar" == metadata.get(key)
                    && key.startsWith("com.google.firebase.components:")
                ) {
                    // The index 31 is the length of the prefix tested above, so a key of
                    // "com.google.firebase.components:a.b.Registrar" yields "a.b.Registrar".
                    found.add(key.substring(31))
                }
            }
        }
        for (registrarName in registrarNames) {
            out.add(RegistrarLoader(registrarName, 0))
        }
        return out
    }

    /**
     * A failed task passes through unchanged. A result bundle with a "google.messenger" key makes
     * the RPC client resend the stored bundle, and the new task is chained with the default
     * continuation on the direct executor.
     */
    override fun then(task: PendingTask): Any? {
        val rpc = primary as RpcClient
        val bundle = secondary as Bundle
        if (!task.isSuccessful()) {
            return task
        }
        val result = task.getResult() as Bundle?
        return if (result != null && result.containsKey("google.messenger")) {
            rpc.send(bundle).continueWithTask(MessagingExecutors.DIRECT, RpcContinuations.DEFAULT)
        } else {
            task
        }
    }

    /**
     * The query returns the work_spec_id of every dependency row whose prerequisite_id matches,
     * and an empty list when there is none. The finally block closes the cursor and releases the
     * statement even if reading throws.
     */
    fun dependentWorkSpecIds(worSpecId: String): ArrayList<String> {
        val statement = RoomQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        statement.bindString(1, worSpecId)
        with(primary as WorkDatabase_Impl) {
            assertNotSuspendingTransaction()
            val cursor = DbQueries.query(this, statement)
            return try {
                ArrayList<String>(cursor.count).apply {
                    while (cursor.moveToNext()) {
                        add(cursor.getString(0))
                    }
                }
            } finally {
                cursor.close()
                statement.release()
            }
        }
    }

    fun getOrComputeDigest(d: DigestKey): String? {
        var digest: String?
        synchronized(primary as BoundedCache) {
            digest = (primary as BoundedCache).get(d) as String?
        }
        // The cache lock is not held while hashing, so two threads may compute the same digest.
        // Both then store the same string.
        if (digest == null) {
            val md = (secondary as DigestPool).acquire() as PoolableDigest
            try {
                d.updateDigest(md.messageDigest)
                val bytes = md.messageDigest.digest()
                val chars = HexUtil.SHA256_CHARS
                synchronized(chars) {
                    // Each byte becomes two characters, high nibble first. For example, byte 0xAB
                    // becomes HEX_DIGITS[10] followed by HEX_DIGITS[11]. The shared char buffer
                    // must be twice the digest length, and its lock keeps concurrent writers from
                    // interleaving.
                    for (i in bytes.indices) {
                        val b = bytes[i].toInt()
                        val index = i * 2
                        val hexDigits = HexUtil.HEX_DIGITS
                        chars[index] = hexDigits[(b and 0xff) ushr 4]
                        chars[index + 1] = hexDigits[b and 0xf]
                    }
                    digest = String(chars)
                }
            } finally {
                (secondary as DigestPool).release(md)
            }
        }
        // The value is written back to the cache even on a hit.
        synchronized(primary as BoundedCache) {
            (primary as BoundedCache).put(d, digest)
            return digest
        }
    }

    fun isCacheEmpty(): Boolean {
        // The result is true only when both NodeSets are empty.
        return ((secondary as NodeSet).items as HashedSet).isEmpty() &&
                ((primary as NodeSet).items as HashedSet).isEmpty()
    }

    @Suppress("UNCHECKED_CAST")
    fun publish(data: Any) {
        val flow = primary as MutableStateFlow<Pair<Int, Any?>>
        val pair = Pair<Int, Any?>(flow.value.first + 1, data)
        flow.value = pair
    }

    /**
     * Pieces come from a SplitIterator over the matcher holder in secondary. The returned list is
     * read-only.
     */
    fun splitToList(sequence: String): List<String> {
        val holder = secondary as ValueHolder
        val iterator = SplitIterator(holder, this, sequence)
        val list = ArrayList<String>()
        while (iterator.hasNext()) {
            list.add(iterator.next() as String)
        }
        return Collections.unmodifiableList(list)
    }
}
