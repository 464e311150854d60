/*
 * Lambda whose behaviour is chosen by kind. Kinds 0 and 2, and any unknown kind, run callback for
 * its side effect and return Unit, while kind 3 returns the result of callback. Kind 1 treats the
 * parameter as a Context and the result of callback as GoogleMapOptions, builds a MapView from
 * them and wires lifecycle objects to it before returning it.
 */
package app.payment.screen

import android.content.Context
import android.os.RemoteException
import android.util.Log
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView

class MapViewFactory(
    val kind: Int,
    val callback: () -> Any?
) : Function1<Any?, Any?> {
    override fun invoke(param: Any?): Any? {
        return when (kind) {
            0 -> { callback(); Unit }
            1 -> {
                val context = param as Context
                val map = MapView(context, callback() as GoogleMapOptions)
                // Errors in this step are only logged under the tag Q3, so map creation still
                // succeeds.
                try { K5.Z3_2.b(context).apply {
                    val contextWrapper = A5.b_2(context)
                    val parcel = L()
                    H5.f_2.d(parcel, contextWrapper)
                    parcel.writeString("gmp_git_androidmapscompose_v6.6.0")
                    N(parcel, 12)
                } } catch (serviceException: o5.g_2) {
                    Log.e("Q3", "Failed to add internal usage attribution id.", serviceException)
                } catch (remoteException: RemoteException) {
                    Log.e("Q3", "Failed to add internal usage attribution id.", remoteException)
                }
                // The callbacks registered here are stored together with the lifecycle object in
                // the map's tag.
                val callbacks = U7.o_2(map).also { context.registerComponentCallbacks(it) }
                val lifecycle = U7.N_2(map)
                map.setTag(U7.U_2(callbacks, lifecycle))
                map.addOnAttachStateChangeListener(U7.p_2(lifecycle))
                map
            }
            2 -> { callback(); Unit }
            3 -> { callback() }
            else -> { callback(); Unit }
        }
    }
}
