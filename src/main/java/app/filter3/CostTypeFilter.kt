/*
 * A selectable filter entry for one TransactionType, holding its label, icon and an observable
 * selection flag that FilterState flips through toggle and reads when rebuilding the cost-type
 * selection.
 */
package app.filter3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.vector.ImageVector
import app.filter.components.ChargingTypeFilter
import app.charging4.TransactionType

/**
 * The id is the TransactionType ordinal as a string, assigned by FilterState.
 */
data class CostTypeFilter(
    override val displayName: ChargingTypeFilter,
    override val icon: ImageVector,
    val type: TransactionType,
    override val id: String,
    override val selectedState: MutableState<Boolean> = mutableStateOf(false),
) : FilterItem {

    override fun toggle() {
        // Flips the flag in place, so anything reading selectedState sees the change without a new
        // object.
        selectedState.value = !selectedState.value
    }

    override fun toString(): String =
        "CostType(displayName=$displayName, icon=$icon, type=$type, id=$id, isSelected=$selectedState)"

}
