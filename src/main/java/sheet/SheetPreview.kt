/*
 * Renders a static bottom-sheet look for previews. The composable draws a surface with a drag
 * handle above its content. The compiled-form overload maps a null modifier to Modifier and
 * composer-style content to a composable slot before calling it. SheetPreviewContent supplies two
 * ready text contents, one for the collapsed preview and one for the expanded preview.
 */
package sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.DraggableSheetState
import app.ui.components.asComposable
import app.ui.components.bridge

/** A bottom sheet as the previews show it: a surface with rounded top corners and a drag handle. */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun SheetPreview(
    modifier: Modifier,
    sheetState: DraggableSheetState?,
    color: Color,
    shape: Shape?,
    content: @Composable () -> Unit,
) {
    // A null shape falls back to 28 dp corners at the top only, so the bottom edge stays square
    // like a sheet attached to the screen bottom.
    Surface(modifier, shape = shape ?: RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp), color = color) {
        // Centres the handle horizontally; content that fills the width, such as the preview
        // texts, is not visibly affected.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Emitted before the content so the handle always sits at the top of the sheet.
            BottomSheetDefaults.DragHandle()
            content()
        }
    }
}

/** Compiled-form entry (composer, changed, default mask) of [SheetPreview]. */
fun SheetPreview(
    modifier: Modifier?, sheetState: DraggableSheetState?, color: Color, shape: Shape?, content: (Composer, Int) -> Any?,
    composer: Composer, changed: Int, default: Int,
) = bridge(composer) { SheetPreview(modifier ?: Modifier, sheetState, color, shape, content.asComposable()) }

/** The sheet contents of the previews. */
object SheetPreviewContent {
    /**
     * Collapsed preview content: full-width text with 16 dp padding so it lines up inside the
     * sheet.
     */
    @JvmField
    val collapsed: (Composer, Int) -> Any? = { composer, _ ->
        bridge(composer) { Text("Collapsed Sheet Content", Modifier.fillMaxWidth().padding(16.dp)) }
    }

    /**
     * Expanded preview content, laid out the same way as the collapsed one so the two previews
     * differ only in their text.
     */
    @JvmField
    val expanded: (Composer, Int) -> Any? = { composer, _ ->
        bridge(composer) { Text("Expanded Sheet Content", Modifier.fillMaxWidth().padding(16.dp)) }
    }
}
