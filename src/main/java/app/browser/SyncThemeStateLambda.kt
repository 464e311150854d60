package app.browser

import A1.OwnerHolder
import androidx.compose.runtime.State
import Jc.ItemList

internal class SyncThemeStateLambda(
    val host: OwnerHolder,
    val source: State<ItemList?>,
) {
    suspend operator fun invoke() {
        // Copies the current value once; later changes to source are not followed.
        host.items.value = source.value
    }
}
