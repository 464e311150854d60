/*
 * Wraps one untyped `value` with an integer `kind`, and each method casts `value` to the single
 * type it needs. Because of this, calling a method on an instance built for another kind fails
 * with a ClassCastException rather than returning a result. Each constructor picks the kind and
 * creates or stores the matching value. That value can be a date formatter, an image loader, fling
 * physics, a settings file, a toggle or an array of springs. The methods then act as adapters over
 * it: they build and check memory-cache keys, handle crash settings and reports, track analytics
 * sessions, forward insets, menu and scan callbacks, compute fling curves and map contract
 * requests. Only `get` reads `kind` after construction, and no call order is imposed except where
 * noted on the session methods.
 */
package app.holder2

import android.app.ActivityManager
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.profileinstaller.ProfileInstallReceiver
import app.actionbar.ToolbarBar
import app.actions.EventCallback
import app.analytics.AnalyticsEventReceiver
import app.animation.AnimStates
import app.animation.ComponentVector
import app.animation.DecaySpec
import app.animation.FloatDecaySpec
import app.animation.FloatSpec
import app.animation.FloatSpecs
import app.animation.FloatSpring
import app.api3.ContractApi
import app.base.TaskAdapter
import app.cache.CacheKey
import app.cache.CachedValue
import app.cache.MemCache
import app.cache.WeakEntry
import app.callbacks.CallbackQueue
import app.callbacks.LoaderSettings
import app.callbacks.SettingsTaskState
import app.collections.ListHelpers
import app.common.AddressMapper
import app.common.CreditCardMapper
import app.common.CustomerMapper
import app.common.PaymentMethodMapper
import app.mapper.SalutationMapper
import app.ui2.ScanResult
import app.common.TaskFactory
import app.connections.PooledConnections
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl
import app.charging4.Address
import app.contract.ContractCreated
import app.contract.NewUserData
import app.contract.PaymentSetup
import app.coordinator.ChildLayoutParams
import app.coroutines.Scopes
import app.crash.SettingsSource
import app.crashreport.CrashController
import app.crashreport.CrashUtils
import app.crashreport.TaskWaiter
import app.crashreport.UncaughtTask
import app.fling.FlingBehaviorSpec
import app.fling.FlingResult
import app.fling.FlingRunner
import app.geometry.OffsetValue
import app.gestures.FlingScope
import coil3.BitmapImage
import app.imaging.ImageExtras
import app.imaging.ImageUri
import app.imaging.LoadListener
import app.imaging.LoadedImage
import app.imaging.LoaderCore
import app.input.PointerChange
import app.input.PointerEventData
import app.insets.Insets
import app.insets.InsetsListener
import app.json.DefaultSettingsTransform
import app.json.SettingsTransformV3
import app.json.TimeSource
import coil3.key.Keyer
import app.menu.MenuCallback
import app.menu.MenuModel
import app.physics.DecelerationDefaults
import app.physics.FlingPhysics
import app.physics.ScrollFrictionDefaults
import app.physics.SplineTable
import app.pointer.WheelScrollConfig
import app.profiles.ProfileDiagnostics
import app.request.ExtraKeys
import coil3.request.ImageRequest
import app.request.RequestKeys
import app.request.RequestOptions
import app.scan.ScannedCode
import app.scheduling.TaskScheduler
import app.settings.CrashSettings
import app.settings.SettingsTransform
import app.size.ImageSize
import app.size.PixelDimension
import coil3.size.Precision
import coil3.size.Scale
import app.state.AbortException
import app.state.ScopedBody
import app.state.StateEvent
import app.state.StateHandler
import app.state.StateHost
import app.state.StateInput
import app.state.TrackedEvent
import app.storage.FileStore
import app.tasks.CancelHandler
import app.tasks.PendingResult
import app.tasks.ResultContinuation
import app.tasks.ResultListener
import app.toggle.ToggleState
import app.units.ScreenDensity
import app.units.TextUnitBits
import app.units.TextUnitType
import de.syletec.ladeapp.apimodel.model.ContractPaymentDataDto
import de.syletec.ladeapp.apimodel.model.CreateContractNewUserRequestDto
import de.syletec.ladeapp.apimodel.model.CreateUserDto
import de.syletec.ladeapp.apimodel.model.PaymentRedirectUrlsDto
import de.syletec.ladeapp.apimodel.model.SepaSettingsDto
import java.io.File
import java.io.FileInputStream
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeoutException
import kotlin.reflect.KClass
import org.json.JSONException
import org.json.JSONObject

/**
 * `value` is mutable because several secondary constructors first pass null and only assign the
 * real object inside their body.
 */
class TaggedValue(
    @JvmField
    var value: Any?,
    @JvmField
    val kind: Int,
) : NetworkResponseListener, EventInterceptor, ResultListener<Any?>, AnalyticsEventReceiver, FloatSpecs,
    InsetsListener, FloatDecaySpec, ResultContinuation<Any?, Void?>, StateHandler, ScannedCode,
    ProfileDiagnostics, MenuCallback, FlingBehaviorSpec, WheelScrollConfig {

    /**
     * Maps a bare kind to its default value: kind 19 gets a connection pool on the shared
     * scheduler, kind 28 gets null, and every other kind gets the ISO local-date formatter used by
     * `formatDate` and `parseDate`.
     */
    constructor(kind: Int) : this(
        when (kind) {
            19 -> PooledConnections(TaskScheduler.shared)
            28 -> null
            else -> DateTimeFormatter.ISO_LOCAL_DATE
        }, kind
    )

    constructor(service: ContractApi) : this(service, 22)

    constructor(loader: LoaderCore, settings: LoaderSettings) : this(loader, 21)

    /**
     * Kind 7 holds fling physics whose friction comes from the scroll defaults and whose physical
     * coefficient scales linearly with screen density; the fling methods below read both fields.
     */
    constructor(density: ScreenDensity) : this(null, 7) {
        val physics = FlingPhysics()
        physics.friction = ScrollFrictionDefaults.friction
        physics.physicalCoefficient = density.density() * 386.0878F * 160.0F * 0.84F
        value = physics
    }

    /**
     * Kind 26 holds the cached settings file under the store's root directory, which
     * `readCachedSettings` reads.
     */
    constructor(store: FileStore) : this(File(store.rootDir as File, "com.crashlytics.settings.json"), 26)

    constructor(flag: Boolean) : this(null, 16) {
        // The toggle is created with this holder as its owner, so it can only be built after the
        // primary constructor has run.
        value = ToggleState(this, flag)
    }

    /**
     * Kind 9 holds one spring per vector component, all with the same damping and stiffness;
     * `get(index)` indexes into this array, so valid indices are 0 until `vector.size()`.
     */
    constructor(dampingRatio: Float, stiffness: Float, vector: ComponentVector) : this(null, 9) {
        val count = vector.size()
        value = Array(count) { FloatSpring(dampingRatio, stiffness, vector.component(it)) }
    }

    /**
     * A null date gives null rather than an exception; otherwise `value` must be a
     * DateTimeFormatter.
     */
    fun formatDate(date: LocalDate?): String? {
        if (date != null) {
            return date.format(value as DateTimeFormatter)
        }
        return null
    }

    /**
     * Walks the registered keyers in order and uses the first whose class accepts `data` and that
     * yields a non-null key. A matching keyer that returns null does not end the search, so a
     * later keyer can still supply the key.
     */
    fun newCacheKey(request: ImageRequest, data: Any?, options: RequestOptions, listener: LoadListener): CacheKey? {
        val extras = request.memoryCacheKeyExtras
        val keyers = (value as LoaderCore).registry.keyers
        val size = keyers.size
        var key: String? = null

        for (i in 0 until size) {
            val pair = keyers[i] as Pair<*, *>
            val keyer = pair.first as Keyer<*>

            if ((pair.second as KClass<*>).isInstance(data)) {
                // Keyer kind 0 keys only resource URIs, kind 1 keys only local file URIs, and any
                // other kind uses the URI's own data as the key.
                key = when (keyer.kind) {
                    0 -> {
                        val uri = data as ImageUri

                        // Resource keys carry the night mode bits of the configuration.
                        if (uri.scheme == "android.resource") {
                            val configuration = options.context.resources.configuration
                            uri.toString() + ":" + (configuration.uiMode and 0x30)
                        } else {
                            null
                        }
                    }

                    1 -> {
                        val uri = data as ImageUri
                        val scheme = uri.scheme

                        // Rejects URIs with a non-file scheme or with no path; a null scheme is
                        // allowed through as a file.
                        if (scheme != null && scheme != "file" || uri.path == null) {
                            null
                        } else if (uri.scheme == "file" &&
                            ListHelpers.firstOrNull(ImageExtras.pathSegments(uri)) == "android_asset" ||
                            !(ImageExtras.optionExtra(options, RequestKeys.includeLastModified) as Boolean)
                        ) {
                            null
                        } else {
                            // File keys append the last-modified time.
                            val path = ImageExtras.filePath(uri)

                            if (path != null) {
                                val lastModified = options.fileSystem
                                    .metadata(SettingsTransformV3.toPath(path, false)).lastModifiedAtMillis as Long?
                                "$uri-$lastModified"
                            } else {
                                null
                            }
                        }
                    }

                    else -> (data as ImageUri).data
                }

                if (key != null) {
                    break
                }
            }
        }

        if (key == null) {
            return null
        }

        // With transformations present, the output depends on the target size, so the size string
        // is added under "coil#size"; `getCacheValue` later accepts such an entry only for an
        // identical size string.
        if (!(ImageExtras.requestExtra(request, RequestKeys.transformations) as List<*>).isEmpty()) {
            val map = extras.toMutableMap()
            map["coil#size"] = options.size.toString()
            return CacheKey(key, map)
        }

        return CacheKey(key, extras)
    }

    /**
     * Holds the controller's monitor for the whole handling, so uncaught exceptions from several
     * threads are processed one at a time.
     */
    fun onUncaughtException(settings: SettingsSource, thread: Thread, error: Throwable) {
        val controller = value as CrashController

        synchronized(controller) {
            val message = "Handling uncaught exception \"" + error + "\" from thread " + thread.name

            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }

            val currentTimeMillis = System.currentTimeMillis()
            val worker = controller.workers.commonWorker
            val task = UncaughtTask(controller, currentTimeMillis, error, thread, settings)
            // Appends the task to the worker's tail under its lock, so it runs after all
            // previously queued work; the new tail is the result that is awaited.
            val result = synchronized(worker.lock) {
                worker.tail = worker.tail.continueWithTask(worker.executor, TaskAdapter(task, 22))
                worker.tail
            }

            // Blocks the crashing thread until the report task completes; timeouts and other
            // failures are only logged, so the handler always returns.
            try {
                TaskWaiter.await(result)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): CrashSettings {
        // getInt throws JSONException when "settings_version" is missing, which this method
        // declares instead of catching.
        val version = json.getInt("settings_version")
        val transform: SettingsTransform

        // Only version 3 gets its specific transform; for example, version 2 or 4 logs an error
        // and falls back to default values.
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version +
                    ". Using default settings values.",
                null
            )
            transform = DefaultSettingsTransform(8)
        } else {
            transform = SettingsTransformV3()
        }

        return transform.parse(value as TimeSource, json)
    }

    /**
     * Returns null when the file is missing, unreadable or not valid JSON, so callers must handle
     * the no-cache case.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }

        var stream: FileInputStream? = null

        try {
            val file = value as File

            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }

                return null
            }

            stream = FileInputStream(file)
            return JSONObject(CrashUtils.readStream(stream))
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            // Runs on every path, including the early return where `stream` is still null.
            CrashUtils.closeQuietly(stream, "Error while closing settings cache file.")
        }
    }

    /**
     * Runs the scoped body and swallows an abort only when this handler owns it; aborts owned by
     * others keep propagating.
     */
    suspend fun runUntilAborted(input: StateInput) {
        try {
            Scopes.runScoped(ScopedBody(this, input, null))
        } catch (e: AbortException) {
            // Only an abort raised for this handler ends quietly.
            if (e.owner !== this) {
                throw e
            }
        }
    }

    /**
     * If the session has expired while the app was away, this marks that a new session is needed
     * and starts one at once only when the process is in the foreground; otherwise the flag stays
     * set for `recordActivity` to act on.
     */
    fun checkSessionOnResume() {
        val manager = value as SessionManager
        manager.checkOnWorker()
        val service = manager.service as MeasurementService
        val prefs = service.prefs
        MeasurementService.checkPrefs(prefs)

        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            val currentPrefs = service.prefs
            MeasurementService.checkPrefs(currentPrefs)
            currentPrefs.startNewSession.set(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)

            // Importance 100 is the case the log line below reports as foreground.
            if (info.importance == 100) {
                val logger = service.logger
                MeasurementService.checkLogger(logger)
                logger.debugLog.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * Expiry is checked against the previous activity time before that time is overwritten, so
     * this order must be kept. An expired session also resets the identity, and a pending
     * new-session flag starts a session at this timestamp.
     */
    fun recordActivity(timeMillis: Long) {
        val manager = value as SessionManager
        manager.checkOnWorker()
        manager.checkInitialized()
        val service = manager.service as MeasurementService
        val prefs = service.prefs
        MeasurementService.checkPrefs(prefs)

        if (prefs.isSessionExpired(timeMillis)) {
            MeasurementService.checkPrefs(prefs)
            prefs.startNewSession.set(true)
            service.identity().reset()
        }

        MeasurementService.checkPrefs(prefs)
        prefs.lastActivityTime.set(timeMillis)

        if (prefs.startNewSession.get()) {
            startSession(timeMillis)
        }
    }

    /**
     * Does nothing when the service is disabled; otherwise it records the start time, publishes
     * the session id as a user property and as an event parameter, and clears the new-session
     * flag.
     */
    fun startSession(timeMillis: Long) {
        val manager = value as SessionManager
        manager.checkOnWorker()
        val service = manager.service as MeasurementService

        if (service.isEnabled()) {
            val prefs = service.prefs
            MeasurementService.checkPrefs(prefs)
            prefs.lastActivityTime.set(timeMillis)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val logger = service.logger
            MeasurementService.checkLogger(logger)
            logger.debugLog.log(elapsedRealtime, "Session started, time")
            // The session id is the start time in whole seconds; for example, 12,345,678 ms gives
            // 12,345.
            val sessionId = timeMillis / 1000L
            val recorder = service.recorder
            MeasurementService.checkRecorder(recorder)
            recorder.setUserProperty(timeMillis, sessionId, "auto", "_sid")
            MeasurementService.checkPrefs(prefs)
            prefs.sessionId.set(sessionId)
            prefs.startNewSession.set(false)
            val params = Bundle()
            params.putLong("_sid", sessionId)
            MeasurementService.checkRecorder(recorder)
            recorder.logEventAt(timeMillis, params, "auto", "_s")
            // A stored referrer produces one extra event; an empty or null referrer is skipped.
            val referrer = prefs.referrer.get()

            if (!TextUtils.isEmpty(referrer)) {
                val referrerParams = Bundle()
                referrerParams.putString("_ffr", referrer)
                MeasurementService.checkRecorder(recorder)
                recorder.logEventAt(timeMillis, referrerParams, "auto", "_ssr")
            }
        }
    }

    /**
     * Only calls with an empty or null origin are accepted; each one is recorded as an automatic
     * "_err" event stamped with the current time.
     */
    override fun interceptEvent(origin: String?, name: String?, params: Bundle?) {
        val recorder = value as EventRecorder

        if (!TextUtils.isEmpty(origin)) {
            throw IllegalStateException("Unexpected call on client side")
        }

        recorder.logEventInternal("auto", "_err", params, true, true, System.currentTimeMillis())
    }

    override fun absVelocityThreshold(): Float {
        return 0.0F
    }

    /**
     * Does nothing for insets equal to the last ones seen. Otherwise it stores them and draws the
     * status bar background only when the top inset is positive. Drawing is skipped entirely when
     * there is no such inset and no background, and a layout pass is requested.
     */
    override fun onApplyInsets(view: View, insets: Insets): Insets {
        val impl = insets.impl
        val coordinatorLayout = value as CoordinatorLayout

        if (coordinatorLayout.mLastInsets != insets) {
            coordinatorLayout.mLastInsets = insets

            val newInsetDraw = insets.topInset() > 0
            coordinatorLayout.mDrawStatusBarBackground = newInsetDraw

            coordinatorLayout.setWillNotDraw(!newInsetDraw && coordinatorLayout.background == null)

            if (!impl.isConsumed()) {
                val childCount = coordinatorLayout.childCount

                // Stops at the first fitting child with a behavior once the insets are consumed.
                for (i in 0 until childCount) {
                    val child = coordinatorLayout.getChildAt(i)

                    if (child.fitsSystemWindows && (child.layoutParams as ChildLayoutParams).behavior != null &&
                        impl.isConsumed()
                    ) {
                        break
                    }
                }
            }

            coordinatorLayout.requestLayout()
        }

        return insets
    }

    /**
     * Passes the event as the tracking key only when it is a TrackedEvent, and null otherwise; the
     * callback itself always wraps the event.
     */
    override fun handle(event: StateEvent) {
        val dispatcher = (value as StateHost).dispatcher
        (dispatcher.queue as CallbackQueue).enqueue(if (event is TrackedEvent) event else null, EventCallback(event, 13))
    }

    /**
     * While the overflow menu is showing, a mode change is reported as the panel closing;
     * otherwise the panel is opened only if the callback agrees to prepare it.
     */
    override fun onMenuModeChange(menu: MenuModel) {
        val bar = value as ToolbarBar
        val callback = bar.windowCallback

        if (bar.toolbarWrapper.toolbar.isOverflowMenuShowing()) {
            callback.onPanelClosed(108, menu)
            return
        }

        if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    /**
     * Returns the smallest rectangle enclosing all corner points; for example, (1,5), (4,2) and
     * (3,9) give Rect(1, 2, 4, 9). It returns null when the scan has no corners.
     */
    override fun boundingBox(): Rect? {
        val points = (value as ScanResult).cornerPoints

        if (points != null) {
            var maxX = Int.MIN_VALUE
            var minX = Int.MAX_VALUE
            var minY = Int.MAX_VALUE
            var maxY = Int.MIN_VALUE

            for (point in points) {
                minX = Math.min(minX, point.x)
                maxX = Math.max(maxX, point.x)
                minY = Math.min(minY, point.y)
                maxY = Math.max(maxY, point.y)
            }

            return Rect(minX, minY, maxX, maxY)
        }

        return null
    }

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Only kind 9 uses `index`; every other kind returns `value` itself as the spec whatever the
     * index.
     */
    override fun get(index: Int): FloatSpec {
        return when (kind) {
            9 -> {
                @Suppress("UNCHECKED_CAST")
                (value as Array<FloatSpring>)[index]
            }

            else -> value as FloatSpec
        }
    }

    override fun getFormat(): Int {
        return (value as ScanResult).format
    }

    override fun rawValue(): String? {
        return (value as ScanResult).rawValue
    }

    override fun valueType(): Int {
        return (value as ScanResult).valueType
    }

    /**
     * Unlisted codes, such as 9, log an empty message. Codes 6 to 8 are logged as errors with
     * `data` as the throwable, and every code is passed on to the receiver.
     */
    override fun onResult(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }

        (value as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Progress is elapsed milliseconds over the fling duration, and 1.0 when the duration is zero.
     * The spline's velocity coefficient then scales the average speed, distance over duration, to
     * units per second. For example, 250 ms of a 500 ms fling looks up progress 0.5.
     */
    override fun velocityAt(initialVelocity: Float, playTimeNanos: Long): Float {
        val millis = playTimeNanos / 1000000L
        val motion = (value as FlingPhysics).flingMotion(initialVelocity)
        val duration = motion.duration
        // Nanoseconds are truncated to whole milliseconds before dividing, so times under 1 ms
        // count as zero progress.
        val velocityCoefficient = SplineTable.at(if (duration > 0L) millis.toFloat() / duration else 1.0F)
            .velocityCoefficient
        return Math.signum(motion.velocity) * velocityCoefficient * motion.distance / duration * 1000.0F
    }

    override fun valueAt(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
        val millis = playTimeNanos / 1000000L
        val motion = (value as FlingPhysics).flingMotion(initialVelocity)
        val duration = motion.duration
        val progress = if (duration > 0L) millis.toFloat() / duration else 1.0F
        val distance = motion.distance
        // The spline's distance coefficient gives the travelled fraction of the total distance,
        // signed by the fling direction and offset by the start value.
        return Math.signum(motion.velocity) * distance * SplineTable.at(progress).distanceCoefficient + initialValue
    }

    /**
     * Starts a decay animation from 0 with the given velocity toward a target whose magnitude is
     * that of `targetOffset` but whose sign follows `velocity`.
     */
    override suspend fun performFling(
        scope: FlingScope,
        targetOffset: Float,
        velocity: Float,
        onRemaining: (Float) -> Unit,
    ): FlingResult {
        val state = AnimStates.create(0.0F, velocity, 28)
        val distance = Math.abs(targetOffset)
        return FlingRunner.animateDecay(
            scope,
            Math.signum(velocity) * distance,
            targetOffset,
            state,
            value as DecaySpec,
            onRemaining
        ) as FlingResult
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return false
    }

    override fun onResponse(url: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?) {
        (value as NetworkResponder).handleResponse(url, status, error, body, headers)
    }

    override fun onSuccess(result: Any?) {
        (value as CancelHandler).onCanceled()
    }

    /**
     * The exponential is converted to whole milliseconds first and only then to nanoseconds, so
     * the result is always a multiple of 1,000,000.
     */
    override fun durationNanos(initialVelocity: Float): Long {
        return (Math.exp((value as FlingPhysics).deceleration(initialVelocity) / (DecelerationDefaults.rate - 1.0)) *
            1000.0).toLong() * 1000000L
    }

    /**
     * The fling distance grows exponentially with the deceleration value and scales with friction
     * times the density-based coefficient set in the kind 7 constructor.
     */
    override fun targetValue(initialValue: Float, initialVelocity: Float): Float {
        val physics = value as FlingPhysics
        val deceleration = physics.deceleration(initialVelocity)
        val rate = DecelerationDefaults.rate.toDouble()
        val scale = (physics.friction * physics.physicalCoefficient).toDouble()
        val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * scale).toFloat()
        return Math.signum(initialVelocity) * distance + initialValue
    }

    override fun onEvent(params: Bundle?) {
        (value as AnalyticsConnectorImpl).logEvent("clx", "_ae", params)
    }

    override fun cornerPoints(): Array<Point>? {
        return (value as ScanResult).cornerPoints
    }

    /**
     * On SDK levels above 26 the view configuration's scroll factors are used, and below that 64
     * dp; both are negated so the wheel direction is inverted.
     */
    fun calculateScrollDelta(density: ScreenDensity, event: PointerEventData): Long {
        val configuration = value as ViewConfiguration
        val sdk = Build.VERSION.SDK_INT
        val verticalFactor = -(if (sdk > 26) configuration.scaledVerticalScrollFactor else density.dpToPx(64))
        val horizontalFactor = -(if (sdk > 26) configuration.scaledHorizontalScrollFactor else density.dpToPx(64))
        val changes = event.changes
        var sum = OffsetValue(0L)
        val size = changes.size
        var i = 0
        var packed: Long

        // `packed` is read before the bounds check, so after the loop it holds the sum of every
        // change's scroll delta.
        while (true) {
            packed = sum.packed

            if (i >= size) {
                break
            }

            sum = OffsetValue(OffsetValue.add(packed, (changes[i] as PointerChange).scrollDelta))
            i++
        }

        // The offset packs x in the high and y in the low 32 bits.
        val x = Float.fromBits((packed shr 32).toInt()) * horizontalFactor
        val y = Float.fromBits((packed and 0xffffffffL).toInt()) * verticalFactor
        // Repacks the scaled floats in the same x-high, y-low layout as the input.
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    /**
     * A null settings result only logs a warning. With settings present, it finalizes earlier
     * sessions, sends the queued reports and signals that unsent reports were handled. Both paths
     * complete with null.
     */
    override fun then(result: Any?): PendingResult<Void?> {
        val settings = result as CrashSettings?
        val state = value as SettingsTaskState

        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return TaskFactory.forValue(null)
        }

        val controller = state.controller as CrashController
        CrashController.finalizeSessions(controller)
        controller.reportSender.send(controller.workers.commonWorker, null)
        controller.unsentReportsSignal.trySetResult(null)
        return TaskFactory.forValue(null)
    }

    /**
     * Maps domain data to request DTOs and returns only the new contract id. SEPA settings are
     * built only when an IBAN is given, card data only when a card is given, and the billing
     * address stays null when absent.
     */
    suspend fun createContractForNewUser(
        tariffId: String,
        referenceCode: String,
        user: NewUserData,
        count: Int,
        payment: PaymentSetup,
        address: Address,
        billingAddress: Address?,
    ): ContractCreated {
        val redirectUrls = PaymentRedirectUrlsDto(payment.successUrl, payment.cancelUrl, payment.failureUrl)
        val iban = payment.iban
        // The account holder for SEPA is taken from the new user's first and last name.
        val sepaSettings = if (iban != null) {
            SepaSettingsDto(user.firstName, user.lastName, iban, null, null)
        } else {
            null
        }
        val card = payment.card
        val paymentData = ContractPaymentDataDto(
            PaymentMethodMapper.toDto(payment.method),
            redirectUrls,
            if (card != null) CreditCardMapper.toDto(card) else null,
            sepaSettings
        )
        val userDto = CreateUserDto(
            user.login,
            user.firstName,
            user.lastName,
            CustomerMapper.toDto(user.customer),
            SalutationMapper.toDto(user.salutation)
        )
        val addressDto = AddressMapper.toDto(address)
        val billingDto = if (billingAddress != null) AddressMapper.toDto(billingAddress) else null
        val request = CreateContractNewUserRequestDto(
            tariffId,
            referenceCode,
            userDto,
            paymentData,
            addressDto,
            count,
            billingDto
        )
        val response = (value as ContractApi).createContractNewUser(request)
        return ContractCreated(response.contractId)
    }

    fun writeByte(byte: Byte) {
        (value as Parcel).writeByte(byte)
    }

    fun writeFloat(number: Float) {
        (value as Parcel).writeFloat(number)
    }

    /**
     * Writes a one-byte unit code and then, except for the unspecified type, the float value. The
     * unspecified type writes only code 0, the first matched type code 1 and the second code 2. A
     * type matching none of these also writes code 0 but still writes its value.
     */
    fun writeTextUnit(unit: Long) {
        val type = TextUnitBits.type(unit)
        val unspecified = TextUnitType.matches(type, 0L)
        var code = 0

        if (!unspecified) {
            if (TextUnitType.matches(type, 4294967296L)) {
                code = 1
            } else if (TextUnitType.matches(type, 8589934592L)) {
                code = 2
            }
        }

        writeByte(code.toByte())

        if (!TextUnitType.matches(TextUnitBits.type(unit), 0L)) {
            writeFloat(TextUnitBits.value(unit))
        }
    }

    /**
     * A null text gives null; malformed text makes LocalDate.parse throw rather than return null.
     */
    fun parseDate(text: String?): LocalDate? {
        if (text != null) {
            return LocalDate.parse(text, value as DateTimeFormatter)
        }
        return null
    }

    /**
     * Returns a cached image only if reading is enabled, an entry exists and it still suits the
     * request; any other case returns null, so the caller decodes again.
     */
    fun getCacheValue(request: ImageRequest, key: CacheKey, size: ImageSize, scale: Scale): CachedValue? {
        val policy = request.memoryCachePolicy
        val precision = request.precision

        if (policy.readEnabled) {
            val cache = (value as LoaderCore).options.memoryCache.value as MemCache?
            val cached: CachedValue?

            if (cache != null) {
                cached = synchronized(cache.lock) {
                    // The strong cache is consulted first; the weak cache is searched only on a
                    // miss.
                    var found = cache.strongCache.get(key)

                    if (found == null) {
                        val weak = cache.weakCache
                        @Suppress("UNCHECKED_CAST")
                        val entries = (weak.entries as LinkedHashMap<Any?, Any?>)[key] as ArrayList<*>?
                        found = null

                        if (entries != null) {
                            val count = entries.size

                            // Takes the first weak entry whose image has not been collected, and
                            // then clears collected entries from the weak cache.
                            for (i in 0 until count) {
                                val entry = entries[i] as WeakEntry
                                val image = entry.image.get() as LoadedImage?
                                val candidate = if (image != null) {
                                    CachedValue(image, entry.extras)
                                } else {
                                    null
                                }

                                if (candidate != null) {
                                    found = candidate
                                    break
                                }
                            }

                            weak.cleanUp()
                        }
                    }

                    // Images that cannot be shared are handed out once and dropped from the cache.
                    if (found != null && !found.image.isShareable()) {
                        synchronized(cache.lock) {
                            cache.strongCache.remove(key)
                            @Suppress("UNCHECKED_CAST")
                            (cache.weakCache.entries as LinkedHashMap<Any?, Any?>).remove(key)
                        }
                    }

                    found
                }
            } else {
                cached = null
            }

            if (cached != null) {
                val image = cached.image
                val bitmapImage = if (image is BitmapImage) image else null
                val valid: Boolean
                var hardwareBlocked = false

                // A hardware bitmap is refused when the request disallows hardware bitmaps; a
                // bitmap without a config is treated as ARGB_8888 and so is never refused here.
                if (bitmapImage != null) {
                    val config = bitmapImage.bitmap.getConfig()

                    if ((config ?: Bitmap.Config.ARGB_8888) == Bitmap.Config.HARDWARE &&
                        !(ImageExtras.requestExtra(request, ExtraKeys.allowHardware) as Boolean)
                    ) {
                        hardwareBlocked = true
                    }
                }

                if (hardwareBlocked) {
                    valid = false
                } else {
                    val sizeKey = key.extras["coil#size"] as String?

                    if (sizeKey != null) {
                        valid = sizeKey == size.toString()
                    } else {
                        val sampled = cached.extras["coil#is_sampled"]
                        val isSampled = if (sampled is Boolean) sampled else null

                        // The size is rechecked when the entry was sampled, or when a concrete
                        // size was requested with a precision other than inexact; otherwise any
                        // cached image is accepted.
                        if ((isSampled ?: false) || size != ImageSize.ORIGINAL && precision != Precision.INEXACT) {
                            val srcWidth = image.width()
                            val srcHeight = image.height()
                            val maxSize = if (image is BitmapImage) {
                                ImageExtras.requestExtra(request, RequestKeys.maxBitmapSize) as ImageSize
                            } else {
                                ImageSize.ORIGINAL
                            }
                            val requestedWidth = size.width
                            val widthLimit = if (requestedWidth is PixelDimension) requestedWidth.px else Int.MAX_VALUE
                            val maxWidth = maxSize.width
                            val dstWidth = Math.min(
                                widthLimit,
                                if (maxWidth is PixelDimension) maxWidth.px else Int.MAX_VALUE
                            )
                            val requestedHeight = size.height
                            val heightLimit = if (requestedHeight is PixelDimension) requestedHeight.px else Int.MAX_VALUE
                            val maxHeight = maxSize.height
                            val dstHeight = Math.min(
                                heightLimit,
                                if (maxHeight is PixelDimension) maxHeight.px else Int.MAX_VALUE
                            )
                            // For example, a 200x100 source into a 100x100 target gives width and
                            // height multipliers of 0.5 and 1.0.
                            var multiplier = dstWidth.toDouble() / srcWidth
                            val heightMultiplier = dstHeight.toDouble() / srcHeight
                            // When either target side is unbounded, the ordinal of FIT is used
                            // whatever scale was requested.
                            val ordinal = (if (dstWidth != Int.MAX_VALUE && dstHeight != Int.MAX_VALUE) scale else Scale.FIT)
                                .ordinal
                            val difference: Int

                            // Ordinal 0 keeps the larger multiplier and ordinal 1 the smaller one,
                            // and the side-length difference is measured on the chosen axis. For
                            // the 200x100 example, ordinal 1 picks 0.5 with a difference of 100.
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    throw NoWhenBranchMatchedException()
                                }

                                if (multiplier < heightMultiplier) {
                                    difference = Math.abs(dstWidth - srcWidth)
                                } else {
                                    difference = Math.abs(dstHeight - srcHeight)
                                    multiplier = heightMultiplier
                                }
                            } else if (multiplier > heightMultiplier) {
                                difference = Math.abs(dstWidth - srcWidth)
                            } else {
                                difference = Math.abs(dstHeight - srcHeight)
                                multiplier = heightMultiplier
                            }

                            // A mismatch of at most one pixel always counts as a match. Beyond
                            // that, precision ordinal 0 needs an exact 1.0 multiplier, while
                            // ordinal 1 accepts any downscale; the example's 0.5 passes only under
                            // ordinal 1.
                            if (difference > 1) {
                                val precisionOrdinal = precision.ordinal

                                if (precisionOrdinal != 0) {
                                    if (precisionOrdinal != 1) {
                                        throw NoWhenBranchMatchedException()
                                    }

                                    valid = multiplier <= 1.0
                                } else {
                                    valid = multiplier == 1.0
                                }
                            } else {
                                valid = true
                            }
                        } else {
                            valid = true
                        }
                    }
                }

                if (valid) {
                    return cached
                }
            }
        }

        return null
    }

    companion object {
        @JvmStatic
        fun fromConsentCode(code: String?): TaggedValue {
            val state = if (!TextUtils.isEmpty(code) && code!!.length <= 1) {
                ConsentStates.fromCode(code[0])
            } else {
                ConsentState.UNINITIALIZED
            }
            return TaggedValue(state, 0)
        }
    }
}
