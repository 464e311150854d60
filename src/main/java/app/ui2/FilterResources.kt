package app.ui2

import androidx.compose.ui.graphics.vector.ImageVector
import app.charging4.FilterKind
import app.charging4.PlugType
import de.syletec.ladeapp.R

/** Labels and icons of a station's features as its feature chips show them. */
object FilterResources {

    /** The label of where a station is located; none for an unknown location. */
    fun featureLabel(kind: FilterKind): Int? = when (kind) {
        FilterKind.ON_STREET -> R.string.feature_on_street
        FilterKind.PARKING_GARAGE -> R.string.feature_parking_garage
        FilterKind.UNDERGROUND_GARAGE -> R.string.feature_underground_garage
        FilterKind.PARKING_LOT -> R.string.feature_parking_lot
        FilterKind.OTHER -> R.string.feature_other_location
        FilterKind.PRIVATE -> R.string.feature_private
        FilterKind.UNKNOWN -> null
    }

    /** The label of a plug type. */
    fun plugLabel(plugType: PlugType): Int = PlugIcons.labelRes(plugType)

    /** The icon of a plug type. */
    fun plugIcon(plugType: PlugType): ImageVector = PlugIcons.icon(plugType)
}
