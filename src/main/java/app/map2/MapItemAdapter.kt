/*
 * Applies a Compose composition to a GoogleMap: the composition's nodes are MapInstanceItem
 * objects kept in order in items, rooted at MapRootNode. Insert, move, remove and clear change
 * that list and notify the affected items through onAttached, onRemoved or onCleared. Construction
 * at once registers eight CallbackMapper listeners, one CameraUpdate and one MapOptions object
 * with the map delegate. Each registration uses its own transaction code, so every listener
 * reaches back into this adapter. Any RemoteException from the delegate is rethrown through
 * A6.r_2.
 */
package app.map2

import android.os.RemoteException
import app.callbacks.CameraUpdate
import app.error2.ConfigLambda
import app.mapview.MapOptions
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import androidx.compose.runtime.AbstractApplier

class MapItemAdapter(val map: GoogleMap, val mapView: MapView, val mapFragment: MapStore) : AbstractApplier<MapInstanceItem>(MapRootNode) {
    /**
     * The order of items matches the order of the composition's children, and every applier method
     * below indexes into this list.
     */
    val items: ArrayList<MapInstanceItem> = ArrayList()

    override fun a(index: Int, instance: MapInstanceItem) {
        val item: MapInstanceItem = instance
        // The item is in the list before onAttached runs; index must lie between 0 and the current
        // size.
        this.items.add(index, item)
        item.onAttached()
    }

    /**
     * When moving forward, removing the block first shifts later indices down by count, hence to -
     * count. Example: [A,B,C,D], from 0, to 3, count 1 gives target 2, so removing A and
     * reinserting it gives [B,C,A,D].
     */
    override fun d(from: Int, to: Int, count: Int) {
        val target: Int
        if (from > to) {
            target = to
        } else {
            target = to - count
        }
        if (count == 1) {
            if (from != to + 1 && from != to - 1) {
                this.items.add(target, this.items.removeAt(from))
            } else {
                // neighbouring items swap places
                this.items[from] = this.items.set(to, this.items[from])
            }
        } else {
            // The range is copied before it is cleared from the backing list. Example: [A,B,C,D,E]
            // with from 0, to 4 and count 2 gives target 2, so [C,D,E] becomes [C,D,A,B,E].
            val subList = this.items.subList(from, count + from)
            val moved = subList.toMutableList()
            subList.clear()
            this.items.addAll(target, moved)
        }
    }

    override fun e(index: Int, count: Int) {
        var i = 0
        // onRemoved is called for each item while it is still in the list, before any removal.
        while (i < count) {
            this.items[index + i].onRemoved()
            i++
        }
        if (count == 1) {
            this.items.removeAt(index)
        } else {
            this.items.subList(index, count + index).clear()
        }
    }

    override fun g(index: Int, instance: MapInstanceItem) {
        // items are added in a()
    }

    override fun n() {
        try {
            // clears the map through its delegate
            map.a.N(map.a.L(), 14)
        } catch (e: RemoteException) {
            throw A6.r_2(e)
        }

        // The map is cleared before each item's onCleared runs, and only then is the list emptied.
        val countOfOld = this.items.size
        for (i in 0 until countOfOld) {
            this.items[i].onCleared()
        }

        this.items.clear()
    }

    // registers the listeners with the map delegate, one transaction code each
    init {
        // Each block builds its own listener around this adapter; a RemoteException stops
        // construction at that point, so the later blocks do not run.
        val callbackA = CallbackMapper(this)
        try {
            val listener = O5.d_2(callbackA)
            val parcel = map.a.L()
            H5.f_2.d(parcel, listener)
            map.a.N(parcel, 89)
        } catch (e: RemoteException) {
            throw A6.r_2(e)
        }
        val callbackB = CallbackMapper(this)
        try {
            val listener = O5.d_2(callbackB, 0.toByte(), false)
            val parcel = map.a.L()
            H5.f_2.d(parcel, listener)
            map.a.N(parcel, 83)
        } catch (e: RemoteException) {
            throw A6.r_2(e)
        }
        val callbackC = CallbackMapper(this)
        try {
            val listener = O5.d_2(callbackC, 0.toByte(), 0.toByte())
            val parcel = map.a.L()
            H5.f_2.d(parcel, listener)
            map.a.N(parcel, 85)
        } catch (e: RemoteException) {
            throw A6.r_2(e)
        }
        val callbackD = CallbackMapper(this)
        try {
            val listener = O5.d_2(callbackD, 0.toByte(), '\u0000')
            val parcel = map.a.L()
            H5.f_2.d(parcel, listener)
            map.a.N(parcel, 87)
        } catch (e: RemoteException) {
            throw A6.r_2(e)
        }
        val callbackE = CallbackMapper(this)
        try {
            val listener = O5.d_2(callbackE, 0.toByte())
            val parcel = map.a.L()
            H5.f_2.d(parcel, listener)
            map.a.N(parcel, 30)
        } catch (e: RemoteException) {
            throw A6.r_2(e)
        }
        val callbackF = CallbackMapper(this)
        try {
            val listener = O5.d_2(callbackF, '\u0000')
            val parcel = map.a.L()
            H5.f_2.d(parcel, listener)
            map.a.N(parcel, 32)
        } catch (e: RemoteException) {
            throw A6.r_2(e)
        }
        val callbackG = CallbackMapper(this)
        try {
            val listener = O5.d_2(callbackG, 0.toShort())
            val parcel = map.a.L()
            H5.f_2.d(parcel, listener)
            map.a.N(parcel, 86)
        } catch (e: RemoteException) {
            throw A6.r_2(e)
        }
        val callbackH = CallbackMapper(this)
        try {
            val listener = O5.d_2(callbackH, 0)
            val parcel = map.a.L()
            H5.f_2.d(parcel, listener)
            map.a.N(parcel, 84)
        } catch (e: RemoteException) {
            throw A6.r_2(e)
        }
        val callbackI = CameraUpdate(this, 19)
        try {
            val listener = O5.d_2(callbackI)
            val parcel = map.a.L()
            H5.f_2.d(parcel, listener)
            map.a.N(parcel, 31)
        } catch (e: RemoteException) {
            throw A6.r_2(e)
        }
        // The options carry the MapView and a ConfigLambda of kind 17 bound to this adapter as
        // their listener.
        val config = ConfigLambda(this, 17)
        val options = MapOptions()
        options.mapView = mapView
        options.listener = config

        try {
            val listener = O5.d_2(options)
            val parcel = map.a.L()
            H5.f_2.d(parcel, listener)
            map.a.N(parcel, 33)
        } catch (e: RemoteException) {
            throw A6.r_2(e)
        }
    }
}
