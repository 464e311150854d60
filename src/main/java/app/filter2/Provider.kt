/*
 * Holds one selectable provider filter entry whose selection lives in Compose state.
 */
package app.filter2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.vector.ImageVector

data class Provider(
    override val displayName: (Context) -> String,
    override val icon: ImageVector,
    override val id: String,
    override val isSelected: MutableState<Boolean> = mutableStateOf(false)
) : ScreenComposables {

    /**
     * Flipping the MutableState makes any composable that reads isSelected recompose.
     */
    override fun toggle() {
        isSelected.value = !isSelected.value
    }
}
