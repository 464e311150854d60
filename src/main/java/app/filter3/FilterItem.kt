package app.filter3

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector

/** One selectable filter chip (a provider or a cost type); FilterState finds chips by [id]. */
interface FilterItem {
    /** The chip's label, resolved with the screen's context. */
    val displayName: (Context) -> String
    val icon: ImageVector
    val id: String
    val selectedState: MutableState<Boolean>

    fun toggle()
}
