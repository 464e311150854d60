package app.ui.mapping

import app.charging4.Coordinates
import com.google.android.gms.maps.model.LatLng

/** The map position of app coordinates; latitude goes first, as in the LatLng constructor. */
fun Coordinates.toLatLng(): LatLng = LatLng(latitude.toDouble(), longitude.toDouble())
