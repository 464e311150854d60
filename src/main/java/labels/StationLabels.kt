package labels

import androidx.compose.ui.graphics.vector.ImageVector
import app.charging4.FilterKind
import app.charging4.PlugType
import app.ui2.FilterResources

/** Labels of a station's location type (its category) and plug types (its attributes) for its chips. */
object StationLabels {

    /** The label of where the station is located; none for an unknown location. */
    fun categoryLabel(category: FilterKind): Int? = FilterResources.featureLabel(category)

    /** The label of a plug type. */
    fun attributeName(attribute: PlugType): Int = FilterResources.plugLabel(attribute)

    /** The icon of a plug type. */
    fun attributeIcon(attribute: PlugType): ImageVector = FilterResources.plugIcon(attribute)
}
