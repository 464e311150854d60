package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.charging4.StationPreview

/** The map sheet's background: fills the sheet in [color]. */
@Composable
fun SheetBackground(color: Color, modifier: Modifier = Modifier) {
    Box(modifier.fillMaxSize().background(color))
}

/**
 * A station of the map's lists: its name, address, opening state and [distance] (metres), marked
 * when [isSelected]. A null [modifier] is the plain one.
 */
@Composable
fun StationListItem(
    station: StationPreview,
    isSelected: Boolean,
    distance: State<Float?>,
    contentPadding: PaddingValues,
    modifier: Modifier?,
) {
    StationRow(station, isSelected, distance, contentPadding, modifier ?: Modifier)
}
