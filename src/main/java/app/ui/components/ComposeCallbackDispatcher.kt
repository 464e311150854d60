/*
 * Gathers many single-argument callbacks into one class, picking the body by `kind` and reading
 * two captured values whose types depend on that `kind`. Most kinds are index adapters: they look
 * up the element at the index and pass index and element to the captured item builder. Kinds 1 and
 * 9 navigate only while the lifecycle owner is at least `STARTED`, and kinds 3 and 8 are
 * completion handlers that clear pending state. The class also implements `fd.g_2`: `d` and `b`
 * resume the coroutine continuation held in `captured2`, with a failure or with the response.
 */
package app.ui.components

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.map2.CameraChange
import com.google.android.gms.maps.CameraUpdate
import camera.PendingCameraUpdate
import app.contractdetails.NavRouteContractDetails
import app.ui4.ListItemKeys as ScreenContentLambda
import gridcontent.IndexedItemContent
import itemcontent.ItemContentBuilder
import listcontent.ListItemContent
import lists.ItemList
import app.navigation.map.NavRouteMapGraph
import app.charging4.ContractId
import app.charging4.StationId
import java.io.IOException
import androidx.navigation.NavController
import androidx.navigation.navOptions
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CancellableContinuation

/**
 * Routes a lambda/usage to the right handler.
 * Also resumes a waiting continuation when a call finishes.
 */
class ComposeCallbackDispatcher(
    val kind: Int,
    val captured1: Any?,
    val captured2: Any?
) : Function1<Any?, Any?>,
    fd.g_2 {

    /**
     * Main decision point.
     * Depending on "kind", it chooses which piece of code runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // `kind` is fixed at construction. A `kind` whose captured values have other types than
        // the branch expects fails with `ClassCastException`.
        when (kind) {
            0 -> {
                val idx = (p1 as Number).toInt()
                // The index must lie within the list; otherwise the lookup throws
                // `IndexOutOfBoundsException`.
                return (captured1 as ItemContentBuilder).invoke(idx, (captured2 as List<*>)[idx])
            }

            1 -> {
                val id = (p1 as ContractId).value
                val lifecycleOwner = captured1 as LifecycleOwner
                val navController = captured2 as NavController
                val lifecycle = lifecycleOwner.lifecycle as LifecycleRegistry
                // The comparison is true only for `STARTED` and `RESUMED`, so a click arriving
                // while the owner is `CREATED` or below does not navigate.
                if (lifecycle.currentState.compareTo(Lifecycle.State.STARTED) >= 0) {
                    navController.navigate(NavRouteContractDetails(id))
                }
                return Unit
            }

            2 -> {
                val idx = (p1 as Number).toInt()
                return (captured1 as ListItemContent).invoke(idx, (captured2 as List<*>)[idx])
            }

            3 -> {
                // The throwable is only type-checked; the cleanup below runs whether or not it is
                // null.
                p1 as Throwable?
                val owner = captured1 as CameraChange
                val lock = owner.lock
                val update = captured2 as PendingCameraUpdate
                // The pending update is cleared under the owner's lock, and only if it is still
                // this very instance. A newer update stored in the meantime is left in place.
                synchronized(lock) {
                    if ((owner.currentUpdate.value as CameraUpdate?) === update) {
                        owner.currentUpdate.value = null
                    }
                }
                return Unit
            }

            // Kinds 4 to 7 require an `ArrayList`; any other `List` fails the cast.
            4, 5, 6, 7 -> {
                val idx = (p1 as Number).toInt()
                val list = captured2 as ArrayList<*>
                val item = list[idx]
                return (captured1 as ScreenContentLambda).invoke(idx, item)
            }

            8 -> {
                p1 as Throwable?
                try {
                    (captured1 as jd.h_2).cancel()
                } catch (_: Throwable) {
                }
                return Unit
            }

            9 -> {
                val stationId = (p1 as StationId).value
                val lifecycleOwner: LifecycleOwner = captured1 as NavBackStackEntry
                val navController = captured2 as NavController
                val lifecycle = lifecycleOwner.lifecycle as LifecycleRegistry
                if (lifecycle.currentState.compareTo(Lifecycle.State.STARTED) >= 0) {
                    val route = NavRouteMapGraph(stationId)
                    val kClass = NavRouteMapGraph::class
                    // The back stack is popped down to and including the most recent
                    // `NavRouteMapGraph` entry, so the new one replaces it instead of stacking.
                    val opts = navOptions { popUpTo(kClass) { inclusive = true } }
                    navController.navigate(route, opts)
                }
                return Unit
            }

            10, 11, 12, 13 -> {
                val idx = (p1 as Number).toInt()
                return (captured1 as ScreenContentLambda).invoke(idx, (captured2 as List<*>)[idx])
            }

            14 -> {
                val idx = (p1 as Number).toInt()
                val list = captured2 as ArrayList<*>
                val item = list[idx]
                return (captured1 as IndexedItemContent).invoke(idx, item)
            }

            // Kind 15 reads the element through `ItemList.get` rather than from a `List`.
            15 -> {
                val idx = (p1 as Number).toInt()
                val all = captured2 as ItemList
                val item = all.get(idx)
                return (captured1 as IndexedItemContent).invoke(idx, item)
            }
        }

        // Any `kind` not listed above, including negative values or values above 15, falls through
        // to this generic list adapter.
        val idx = (p1 as Number).toInt()
        val list = captured2 as List<*>
        val item = list[idx]
        return (captured1 as IndexedItemContent).invoke(idx, item)
    }

    /**
     * Resumes the waiting continuation with the failure, unless the call was canceled.
     */
    override fun d(call: fd.f_2, e: IOException) {
        // When the flag `n0` is set, the method returns and this path does not resume the
        // continuation.
        val isCanceled = (call as jd.h_2).n0
        if (isCanceled) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        val cont = captured2 as CancellableContinuation<Any?>
        // Resuming with a failure makes the suspended caller throw `e`. A continuation may be
        // resumed only once, so only one of `d` or `b` may reach it per call.
        cont.resumeWith(Result.failure(e))
    }

    /**
     * Resumes the waiting continuation with the response.
     */
    override fun b(response: fd.L_2) {
        @Suppress("UNCHECKED_CAST")
        val cont = captured2 as CancellableContinuation<Any?>
        cont.resumeWith(Result.success(response))
    }
}
