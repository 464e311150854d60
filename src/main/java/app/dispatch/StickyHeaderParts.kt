package app.dispatch

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging2.StationDetail
import app.map3.StationUiState
import app.theme.AppColors
import app.theme.LocalFormatters
import app.ui.components.asComposable
import app.ui.components.bridge
import app.ui.components.isDefault
import de.syletec.ladeapp.R

/**
 * Whether the sticky header at [index] of [listState] is pinned: the list has scrolled to it or
 * past it ([kind] is the compiled lambda's id).
 */
class StickyHeaderCheck(
    private val index: Int,
    @Suppress("unused") private val kind: Int,
    private val listState: LazyListState,
) : () -> Boolean {
    override fun invoke(): Boolean =
        listState.firstVisibleItemIndex > index ||
            (listState.firstVisibleItemIndex == index && listState.firstVisibleItemScrollOffset > 0)
}

/** The background of a pinned sticky header, packed. */
val AppColors.pinnedHeader: Long get() = surfaceContainerHigh.value.toLong()

/** The background of a sticky header in its place, packed. */
val AppColors.header: Long get() = surface.value.toLong()

/** The header's surface and its colour animation in the compiled form StickyHeaderContent calls. */
object HeaderSurfaces {

    /** The colour [packed] animated from its previous value. */
    fun animateColor(packed: Long, composer: Composer): State<Color> {
        val block: @Composable () -> State<Color> = { animateColorAsState(Color(packed.toULong()), label = "header") }
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> State<Color>)(composer, 0)
    }

    /**
     * A material3 Surface in [color] around [content] (a compiled composable lambda). Bits of
     * [default]: 0 modifier, 1 shape, 3 content colour left out.
     */
    fun surface(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long?, content: (Composer, Int) -> Any?,
        composer: Composer, changed: Int, default: Int,
    ) = bridge(composer) {
        val background = Color(color.toULong())
        Surface(
            modifier = if (default.isDefault(0)) Modifier else modifier ?: Modifier,
            shape = if (default.isDefault(1)) RectangleShape else shape ?: RectangleShape,
            color = background,
            contentColor = if (default.isDefault(3) || contentColor == null) MaterialTheme.colorScheme.onSurface else Color(contentColor.toULong()),
            content = content.asComposable(),
        )
    }
}

/**
 * The sticky header of a station's list: its name and address, with the start-charging button,
 * which reports the station's id to [onClick] while [enabled].
 */
class StickyHeaderBody(
    private val uiState: StationUiState,
    private val onClick: Function1<*, *>,
    private val details: StationDetail,
    private val enabled: Boolean,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) = bridge(composer) {
        @Suppress("UNCHECKED_CAST")
        val click = onClick as (Any?) -> Any?
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(details.name, style = MaterialTheme.typography.titleSmall)
                Text(details.formatAddress(LocalFormatters.current.addressFormatter), style = MaterialTheme.typography.bodySmall)
            }
            Button(onClick = { click(uiState.station.stationId.value) }, enabled = enabled) {
                Text(stringResource(R.string.start_charging))
            }
        }
    }
}
