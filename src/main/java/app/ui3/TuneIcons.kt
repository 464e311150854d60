package app.ui3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/** The "tune" icon (three sliders) of the filter button, built once. */
object TuneIcons {
    /** 24 dp over a 960 viewport: six rounded bars, a knob on each slider. */
    val tune: ImageVector by lazy {
        ImageVector.Builder("Tune24dp000000Fill0Wght400Grad0Opsz24", 24.dp, 24.dp, 960f, 960f)
            .addPath(
                addPathNodes(
                    // Bottom slider: knob at x 440..520, bar to the right, short bar on the left.
                    "M480,840q-17,0 -28.5,-11.5T440,800v-160q0,-17 11.5,-28.5T480,600q17,0 28.5,11.5T520,640v40h280" +
                        "q17,0 28.5,11.5T840,720q0,17 -11.5,28.5T800,760H520v40q0,17 -11.5,28.5T480,840Z" +
                        "M160,760q-17,0 -28.5,-11.5T120,720q0,-17 11.5,-28.5T160,680h160q17,0 28.5,11.5T360,720" +
                        "q0,17 -11.5,28.5T320,760L160,760Z" +
                        // Middle slider: knob at x 280..360, bars on both sides.
                        "M320,600q-17,0 -28.5,-11.5T280,560v-40L160,520q-17,0 -28.5,-11.5T120,480q0,-17 11.5,-28.5T160,440" +
                        "h120v-40q0,-17 11.5,-28.5T320,360q17,0 28.5,11.5T360,400v160q0,17 -11.5,28.5T320,600Z" +
                        "M480,520q-17,0 -28.5,-11.5T440,480q0,-17 11.5,-28.5T480,440h320q17,0 28.5,11.5T840,480" +
                        "q0,17 -11.5,28.5T800,520L480,520Z" +
                        // Top slider: knob at x 600..680.
                        "M640,360q-17,0 -28.5,-11.5T600,320v-160q0,-17 11.5,-28.5T640,120q17,0 28.5,11.5T680,160v40h120" +
                        "q17,0 28.5,11.5T840,240q0,17 -11.5,28.5T800,280L680,280v40q0,17 -11.5,28.5T640,360Z" +
                        "M160,280q-17,0 -28.5,-11.5T120,240q0,-17 11.5,-28.5T160,200h320q17,0 28.5,11.5T520,240" +
                        "q0,17 -11.5,28.5T480,280L160,280Z",
                ),
                fill = SolidColor(Color(0xFF000000)),
            )
            .build()
    }

    @JvmStatic
    fun getTuneIcon(): ImageVector = tune
}
