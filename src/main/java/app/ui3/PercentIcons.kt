package app.ui3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/** The percent sign shown for a station with a reduced price, built once. */
object PercentIcons {
    /** 24 dp over a 960 viewport: two rings joined by a diagonal bar, in light grey. */
    val percent: ImageVector by lazy {
        ImageVector.Builder("Percent", 24.dp, 24.dp, 960f, 960f)
            .addPath(
                addPathNodes(
                    // Upper ring, radius 140 around (300, 300), with the inner circle of radius 60
                    // traced the other way, which leaves the hole.
                    "M300,440q-58,0 -99,-41t-41,-99q0,-58 41,-99t99,-41q58,0 99,41t41,99q0,58 -41,99t-99,41Z" +
                        "M300,360q25,0 42.5,-17.5T360,300q0,-25 -17.5,-42.5T300,240q-25,0 -42.5,17.5T240,300" +
                        "q0,25 17.5,42.5T300,360Z" +
                        // Lower ring around (660, 660).
                        "M660,800q-58,0 -99,-41t-41,-99q0,-58 41,-99t99,-41q58,0 99,41t41,99q0,58 -41,99t-99,41Z" +
                        "M660,720q25,0 42.5,-17.5T720,660q0,-25 -17.5,-42.5T660,600q-25,0 -42.5,17.5T600,660" +
                        "q0,25 17.5,42.5T660,720Z" +
                        // The diagonal bar.
                        "M216,800L160,744L744,160L800,216L216,800Z",
                ),
                fill = SolidColor(Color(0xFFE8EAED)),
            )
            .build()
    }

    @JvmStatic
    fun buildPercentVector(): ImageVector = percent
}
