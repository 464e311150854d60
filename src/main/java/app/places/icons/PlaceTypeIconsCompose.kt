package app.places.icons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * The icon of a place suggestion's type (a type string as Places gives it, see
 * Place.getPlaceTypes()): the first commit's compiled [PlaceTypeIcons.drawPlaceTypeIcon], its
 * vector of the type's group in a round surface-variant surface. A null or ungrouped type gets the
 * map icon.
 */
@Composable
fun drawPlaceTypeIcon(placeType: String?, content: Modifier) {
    PlaceTypeIcons.drawPlaceTypeIcon(placeType, content, currentComposer, 0)
}
