/*
 * Maps the API restriction enum onto StationItem values, and builds a vector icon once so later
 * reads get the same instance. The icon is kept in the private nullable field, and the getter
 * fills that field on its first call.
 */
package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import app.api.enums.RestrictionType as ApiLocationType
import app.charging4.StationItem
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path

object Icons {

    private var _asyncCancel: ImageVector? = null

    /**
     * The when covers every constant, so a new API value will not compile until it is mapped here.
     * UNKNOWN_API_VALUE has no StationItem counterpart and yields null, which callers must handle.
     */
    fun ApiLocationType.mapChargingType(): StationItem? {
        return when (this) {
            ApiLocationType.EVONLY -> StationItem.EVONLY
            ApiLocationType.PLUGGED -> StationItem.PLUGGED
            ApiLocationType.DISABLED -> StationItem.DISABLED
            ApiLocationType.CUSTOMERS -> StationItem.CUSTOMERS
            ApiLocationType.MOTORCYCLES -> StationItem.MOTORCYCLES
            ApiLocationType.CARSHARING -> StationItem.CARSHARING
            ApiLocationType.UNKNOWN_API_VALUE -> null
        }
    }

    /**
     * Each read after the first returns the instance already stored in _asyncCancel, so the path
     * below is built only once.
     */
    val expandAllIcon: ImageVector
        get() {
            if (_asyncCancel != null) return _asyncCancel!!
            // The viewport is 960 by 960 units and is drawn at 24 by 24 dp, so each dp covers 40
            // units.
            _asyncCancel = ImageVector.Builder(
                name = "ExpandAll24dp000000Fill0Wght400Grad0Opsz24",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 960f,
                viewportHeight = 960f
            ).apply {
                // A single black path holds two closed subpaths, the first starting at (480, 766)
                // and the second at (480, 194). Each reflective quad mirrors the control point of
                // the quad before it, so it must come straight after a quad command.
                path(fill = SolidColor(Color(0xFF000000))) {
                    moveTo(480f, 766f)
                    lineToRelative(155f, -155f)
                    quadToRelative(12f, -12f, 28f, -12f)
                    reflectiveQuadToRelative(28f, 12f)
                    quadToRelative(12f, 12f, 12f, 28.5f)
                    reflectiveQuadTo(691f, 668f)
                    lineTo(537f, 823f)
                    quadToRelative(-23f, 23f, -57f, 23f)
                    reflectiveQuadToRelative(-57f, -23f)
                    lineTo(268f, 668f)
                    quadToRelative(-12f, -12f, -11.5f, -28.5f)
                    reflectiveQuadTo(269f, 611f)
                    quadToRelative(12f, -12f, 28.5f, -12f)
                    reflectiveQuadToRelative(28.5f, 12f)
                    lineToRelative(154f, 155f)
                    close()
                    moveTo(480f, 194f)
                    lineTo(326f, 348f)
                    quadToRelative(-12f, 12f, -28f, 11.5f)
                    reflectiveQuadTo(270f, 348f)
                    quadToRelative(-12f, -12f, -12.5f, -28.5f)
                    reflectiveQuadTo(269f, 291f)
                    lineToRelative(154f, -154f)
                    quadToRelative(23f, -23f, 57f, -23f)
                    reflectiveQuadToRelative(57f, 23f)
                    lineToRelative(154f, 154f)
                    quadToRelative(12f, 12f, 11.5f, 28.5f)
                    reflectiveQuadTo(690f, 348f)
                    quadToRelative(-12f, 11f, -28f, 11.5f)
                    reflectiveQuadTo(634f, 348f)
                    lineTo(480f, 194f)
                    close()
                }
            }.build()
            return _asyncCancel!!
        }

}
