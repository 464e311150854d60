package labels

import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import app.ui.components.bridge
import model.ListMode

/** Sample values of the previews. */
object PreviewSamples {
    /** The list mode the station list preview shows. */
    @JvmStatic
    fun listMode(): ListMode = ListMode.DETAILED

    /** The first row of the list previews, before the rows "Item 2" to "Item 7". */
    @JvmField
    val firstItem: (Composer, Int) -> Any? = { composer, _ -> bridge(composer) { Text("Item 1", Modifier.padding(16.dp)) } }
}
