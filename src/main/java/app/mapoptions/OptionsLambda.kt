package app.mapoptions

import com.google.android.gms.maps.GoogleMapOptions

/**
 * The GoogleMapOptions a map view starts with. [kind] 4 is the main map: the map toolbar and the
 * compass are off (the screen draws its own controls); other kinds get the library defaults.
 */
class OptionsLambda(private val kind: Int) : () -> GoogleMapOptions {
    override fun invoke(): GoogleMapOptions {
        val options = GoogleMapOptions()
        if (kind == 4) {
            options.mapToolbarEnabled(false).compassEnabled(false)
        }
        return options
    }
}
