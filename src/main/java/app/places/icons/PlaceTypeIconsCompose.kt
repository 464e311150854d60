package app.places.icons

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Attractions
import androidx.compose.material.icons.filled.HomeRepairService
import androidx.compose.material.icons.filled.Hotel
import androidx.compose.material.icons.filled.LocalBar
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.Nature
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material.icons.filled.SentimentVerySatisfied
import androidx.compose.material.icons.filled.Work
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils

/**
 * The icon of a place suggestion's type (a type string as Places gives it, see
 * Place.getPlaceTypes()) in a round surface-variant surface. A null or ungrouped type gets the map
 * icon. The groups follow the branches of [PlaceTypeIcons.placeTypeVector].
 */
@Composable
fun drawPlaceTypeIcon(placeType: String?, content: Modifier) {
    val colors = ThemeUtils.colorLocal.current
    Surface(content, shape = CircleShape, color = colors.surfaceVariant, contentColor = colors.onSurface) {
        Icon(placeTypeIcon(placeType), null, Modifier.padding(8.dp))
    }
}

/** The icon of a place type's group. */
fun placeTypeIcon(placeType: String?): ImageVector = when (placeType) {
    "lodging", "hotel", "motel", "campground_lodging" -> Icons.Filled.Hotel
    "spa", "beauty_salon", "hair_care", "gym", "movie_theater", "bowling_alley", "casino", "stadium" -> Icons.Filled.SentimentVerySatisfied
    "accounting", "bank", "finance", "insurance_agency", "lawyer", "real_estate_agency", "local_government_office", "post_office" -> Icons.Filled.Work
    "restaurant", "cafe", "bakery", "meal_takeaway", "meal_delivery", "food" -> Icons.Filled.Restaurant
    "car_repair", "car_wash", "car_dealer", "gas_station", "electrician", "hardware_store", "plumber" -> Icons.Filled.HomeRepairService
    "amusement_park", "aquarium", "art_gallery", "museum", "tourist_attraction", "zoo" -> Icons.Filled.Attractions
    "park", "campground", "natural_feature", "rv_park" -> Icons.Filled.Nature
    "bar", "night_club" -> Icons.Filled.LocalBar
    else -> Icons.Filled.Map
}
