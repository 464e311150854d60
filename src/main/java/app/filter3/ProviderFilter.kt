/*
 * A selectable filter entry for one provider. Its id is the provider's id, and FilterState
 * publishes that id in providerSelectionFlow while the entry is selected.
 */
package app.filter3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.vector.ImageVector
import app.filter.components.ProviderSelector

data class ProviderFilter(
    override val displayName: ProviderSelector,
    override val icon: ImageVector,
    override val id: String,
    override val selectedState: MutableState<Boolean> = mutableStateOf(false),
) :
    FilterItem {

    override fun toggle() {
        selectedState.value = !selectedState.value
    }

    override fun toString(): String =
        "Provider(displayName=$displayName, icon=$icon, id=$id, isSelected=$selectedState)"
}
