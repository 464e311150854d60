/*
 * Holds one selectable invoice status filter entry, pairing the InvoiceStatus with its label, icon
 * and Compose-backed selection.
 */
package app.filter2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.vector.ImageVector
import app.charging4.InvoiceStatus

data class Status(
    override val displayName: InvoiceStatusLabel,
    override val icon: ImageVector,
    val status: InvoiceStatus,
    override val id: String,
    override val isSelected: MutableState<Boolean> = mutableStateOf(false)
) : ScreenComposables {

    /**
     * Each call inverts the selection, so two calls restore it.
     */
    override fun toggle() {
        isSelected.value = !isSelected.value
    }
}
