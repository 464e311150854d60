/*
 * Binds one listener to a GoogleMap through a setter: attaching passes the listener, and removing
 * or clearing passes null.
 */
package app.map2

import com.google.android.gms.maps.GoogleMap

class MapPropertyBinding(val map: GoogleMap, val setter: (GoogleMap, Any?) -> Unit, val listener: Any) : MapInstanceItem {
    override fun onCleared() {
        this.setter(this.map, null)
    }

    override fun onAttached() {
        this.setter(this.map, this.listener)
    }

    override fun onRemoved() {
        this.setter(this.map, null)
    }

}
