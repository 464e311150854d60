package app.filter2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector

/** One selectable entry of the transaction filter (a provider or a status). */
interface ScreenComposables {
    /** The entry's label, resolved with the screen's context. */
    val displayName: (Context) -> Any?
    val icon: ImageVector
    val id: String
    val isSelected: MutableState<Boolean>

    fun toggle()
}
