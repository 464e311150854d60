package de.syletec.ladeapp.features.start

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.onboarding.IntroPreferences
import app.config.BackendUrls
import org.robolectric.Robolectric
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Shadows.shadowOf
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.android.controller.ServiceController
import stubs.backend.BackendStub
import stubs.backend.RunningBackend
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

/**
 * Starts the backend stand-in with the API key of the app's manifest and points the app's base
 * addresses at it; the app reads them when it builds its services, after the test has started.
 */
fun startBackendForApp(): RunningBackend {
    val context = ApplicationProvider.getApplicationContext<Context>()
    val metaData = context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData
    val backend = BackendStub.start(apiKey = metaData.getString("de.syletec.liasapp.API_KEY")!!)
    System.setProperty(BackendUrls.BACKEND_URL_KEY, backend.rootUrl)
    System.setProperty(BackendUrls.VERSION_URL_KEY, backend.versionBaseUrl)
    return backend
}

fun stopBackend(backend: RunningBackend) {
    backend.close()
    System.clearProperty(BackendUrls.BACKEND_URL_KEY)
    System.clearProperty(BackendUrls.VERSION_URL_KEY)
}

/**
 * Play services' camera updates, set up with the map view on a device: under Robolectric the
 * Google map never loads, so they get a stand-in whose updates the map (never ready) never takes.
 * Each update asked for is kept, as its method name and arguments, in the returned list.
 */
fun recordCameraUpdates(): MutableList<Pair<String, List<Any?>>> {
    val asked = mutableListOf<Pair<String, List<Any?>>>()
    val delegate = Proxy.newProxyInstance(ICameraUpdateFactoryDelegate::class.java.classLoader, arrayOf(ICameraUpdateFactoryDelegate::class.java)) { _, method, args ->
        asked += method.name to args.orEmpty().toList()
        ObjectWrapper.wrap(method.name)
    }
    CameraUpdateFactory.zza(delegate as ICameraUpdateFactoryDelegate)
    return asked
}

/**
 * Firebase Sessions' client binds SessionLifecycleService when the app starts and sends it the
 * activity's lifecycle events. Robolectric starts no service for a bind: the client would get a
 * null binder and fail on a Firebase thread once it sends. So the real service is created and its
 * binder handed to every bind; a client that bound already is connected again with it.
 * Destroy the returned service after the test.
 */
fun bindFirebaseSessionsService(): ServiceController<out Service> {
    val context = ApplicationProvider.getApplicationContext<Application>()
    // Both classes are internal to Firebase Sessions, hence named.
    val serviceClass = Class.forName("com.google.firebase.sessions.SessionLifecycleService").asSubclass(Service::class.java)
    val intent = Intent(context, serviceClass)
    val service = Robolectric.buildService(serviceClass, intent).create()
    val binder = service.get().onBind(intent)
    val component = ComponentName(context, serviceClass)
    val application = shadowOf(context)
    application.setComponentNameAndServiceForBindService(component, binder)
    application.boundServiceConnections
        .filter { it.javaClass.name.startsWith("com.google.firebase.sessions.SessionLifecycleClient") }
        .forEach { it.onServiceConnected(component, binder) }
    return service
}

/**
 * createEmptyComposeRule() whose clock moves only by [framesUntil], already in the rule's own idle
 * wait before the test: with the clock running by itself a loading spinner never lets Compose idle,
 * and in the whole suite that first wait never ended.
 */
@OptIn(ExperimentalTestApi::class)
class ManualClockComposeRule private constructor(private val rule: ComposeTestRule) : ComposeTestRule by rule {
    constructor() : this(createEmptyComposeRule())

    /**
     * Runs [block] with the screens' coroutines that other threads resume (a network answer)
     * held, then goes on with them here, on the main thread, as a device's main dispatcher does:
     * the rule's test dispatcher would go on with them on the thread that resumed them.
     */
    fun <T> holdingResumes(block: () -> T): T {
        val interceptor = interceptor()
        var result: T? = null
        val run = interceptor.javaClass.getMethod("runWithoutResumingCoroutines", Function0::class.java)
        try { run.invoke(interceptor, { result = block() }) } catch (e: InvocationTargetException) { throw e.cause!! }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /** Inside [holdingResumes]: goes on here with the resumes held so far, and holds later ones still. */
    fun resumeHeld() {
        val interceptor = interceptor()
        val next = interceptor.javaClass.getDeclaredMethod("nextTrampolinedTask").apply { isAccessible = true }
        generateSequence { next.invoke(interceptor) }.forEach { it.javaClass.getMethod("resume").apply { isAccessible = true }.invoke(it) }
    }

    private fun interceptor(): Any {
        fun Any.field(name: String): Any = generateSequence<Class<*>>(javaClass) { it.superclass }
            .firstNotNullOf { type -> type.declaredFields.firstOrNull { it.name == name } }
            .apply { isAccessible = true }.get(this)
        val clock = rule.field("environment").field("frameClock")
        return clock.javaClass.getMethod("getContinuationInterceptor").invoke(clock)
    }

    override fun apply(base: Statement, description: Description): Statement {
        rule.mainClock.autoAdvance = false
        val released = object : Statement() {
            override fun evaluate() {
                releaseUiDispatcher()
                base.evaluate()
            }
        }
        return rule.apply(released, description)
    }
}

/**
 * Paging's lists collect on Compose's AndroidUiDispatcher.Main, made once per test JVM. A dispatch
 * still pending when an earlier test ended went with that test's main looper queue, and the
 * dispatcher, marked as scheduled, never posted again: its stale tasks and marks are dropped.
 */
private fun releaseUiDispatcher() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
    synchronized(field("lock").get(dispatcher)!!) {
        (field("toRunTrampolined").get(dispatcher) as MutableCollection<*>).clear()
        (field("toRunOnFrame").get(dispatcher) as MutableCollection<*>).clear()
        field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
        field("scheduledFrameDispatch").setBoolean(dispatcher, false)
    }
    // Compose's GlobalSnapshotManager (also once per JVM) resumes its consumer on that dispatcher:
    // one whose resume was dropped so keeps its "sent" mark that no state written outside a
    // composition (a tap) is ever applied, and screens stop redrawing on taps. Its channel gets a
    // consumer again.
    val manager = Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager")
    val sent = manager.getDeclaredField("sent").apply { isAccessible = true }.get(null) as AtomicBoolean
    if (sent.get()) {
        val observers = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt").getDeclaredField("globalWriteObservers")
            .apply { isAccessible = true }.get(null) as List<*>
        val observer = observers.first { it!!.javaClass.name.startsWith(manager.name) }!!
        @Suppress("UNCHECKED_CAST")
        val channel = observer.javaClass.getDeclaredField("\$channel").apply { isAccessible = true }.get(observer) as Channel<Unit>
        CoroutineScope(AndroidUiDispatcher.Main).launch { channel.consumeEach { sent.set(false); Snapshot.sendApplyNotifications() } }
        sent.set(false)
    }
}

/**
 * Advances Compose's clock a frame at a time until [done]; the app's threads run meanwhile, and
 * between frames the main looper (Dispatchers.Main, where the view models resume) runs what is due.
 * [done] and the waits between frames hold the screens' resumes (the frame itself holds them too).
 */
fun ComposeTestRule.framesUntil(timeoutMillis: Long = 30_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!held(done)) {
        check(System.currentTimeMillis() < end) { "timed out" }
        mainClock.advanceTimeByFrame()
        held { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
    }
}

private fun <T> ComposeTestRule.held(block: () -> T): T = if (this is ManualClockComposeRule) holdingResumes(block) else block()

/** MainActivity launched as after the intro, once its navigator shows its first destination. */
fun ComposeTestRule.launchAfterIntro(): ActivityScenario<MainActivity> {
    val context = ApplicationProvider.getApplicationContext<Context>()
    IntroPreferences(context.getSharedPreferences("intro", Context.MODE_PRIVATE)).isIntroShown = true
    val scenario = ActivityScenario.launch(MainActivity::class.java)
    framesUntil { var shown = false; scenario.onActivity { shown = it.navigator?.currentDestination != null }; shown }
    return scenario
}

/**
 * Waits for a clickable node that [matcher] finds (or that has such a descendant) and runs its own
 * click action: a touch would first wait for the screen to settle.
 */
fun ComposeTestRule.clickNode(scenario: ActivityScenario<*>, matcher: SemanticsMatcher) {
    val nodes = { onAllNodes(hasClickAction() and (matcher or hasAnyDescendant(matcher))) }
    framesUntil { nodes().fetchSemanticsNodes().isNotEmpty() }
    val action = nodes().fetchSemanticsNodes().last().config[SemanticsActions.OnClick].action!!
    held { scenario.onActivity { action() } }
}

/** FileProvider keeps the roots of the first app directories it saw in this JVM, while each test has its own: forgets them. */
fun forgetFileProviderRoots() =
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
