/*
 * Holds a context menu's status in snapshot state, so composables that read it recompose when it
 * changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package contextmenu

import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.contextmenu.ContextMenuState.Status as LocaleFormatterE
import androidx.compose.foundation.contextmenu.ContextMenuState.Status.Closed

class ContextMenuState {
    val state = mutableStateOf<LocaleFormatterE>(Closed)

    /**
     * Equality and hashCode follow the current status, not identity. Two states that are both
     * Closed are equal, and the hash changes whenever the status does.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ContextMenuState) return false
        return other.state.value == this.state.value
    }

    override fun hashCode(): Int {
        return this.state.value.hashCode()
    }

    override fun toString(): String {
        return "ContextMenuState(status=${state.value})"
    }
}
