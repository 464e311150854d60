/*
 * Waits for the MapView's GoogleMap and then builds a Composition whose applier is a
 * MapItemAdapter over that map, parented to the given CompositionContext. Next it hands
 * composition.p a composable lambda built from content and block and suspends until the coroutine
 * is cancelled. The finally block calls a() on the composition on every exit, including when an
 * error is thrown.
 */
package app.map2

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composition

class MapReadyContinuation(val mapView: MapView, val mapFragment: MapStore, val lifecycle: CompositionContext, val content: MapContentParams, val block: Function2<Any?, Any?, Any?>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // suspendCoroutine is not cancellable, so a cancellation that arrives before the map is
        // ready takes effect only after getMapAsync calls back.
        val map = suspendCoroutine<GoogleMap> { continuation ->
            mapView.getMapAsync { continuation.resume(it) }
        }
        val adapter = MapItemAdapter(map, this.mapView, this.mapFragment)
        val composition = Composition(adapter, this.lifecycle)
        try {
            composition.p(
                composableLambdaInstance(704030801, true, ListRoot(0, this.content, this.block))
            )
            // the composition stays alive until the coroutine is cancelled
            awaitCancellation()
        } finally {
            composition.a()
        }
    }
}
