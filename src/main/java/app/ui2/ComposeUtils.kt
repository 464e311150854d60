/*
 * Provides Compose wrappers that place a document, a text action or a customer list into shared
 * card and scroll-pane containers, plus a spherical-Earth helper that projects a map point along a
 * bearing. The two card wrappers hand their click and content to the same card container.
 * CustomersScreen builds a pane with a titled top bar and fills it with the customer content. The
 * geometry helper uses a mean Earth radius and returns longitude normalised to the -180..180
 * range.
 */
package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.google.android.gms.maps.model.LatLng
import app.charging4.DocumentToAccept
import kotlinx.collections.immutable.ImmutableList
import app.charging4.Customer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.screen.ScreenContent
import app.theme.colorLocal
import app.ui.NestedScrollPane
import de.syletec.ladeapp.R
import app.ui.components.ComposeComponents2.MaxWidthContainer as ExpandableCard
import app.ui.components.TopBarOptions
import kotlin.math.*

@Composable
internal fun DocumentItem(
    onClick: (doc: DocumentToAccept) -> Unit,
    doc: DocumentToAccept,
    modifier: Modifier,
) {
    // Clicking the card reports this same doc back to the caller, so one handler can serve a whole
    // list of items.
    ExpandableCard(
        modifier = modifier,
        onClick = { onClick(doc) },
        content = { @Suppress("UNCHECKED_CAST") (ScreenContent(doc, 0) as (Composer, Int) -> Any?)(currentComposer, 0) },
    )
}

@Composable
internal fun ActionDialog(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier,
    expanded: Boolean = false,
    enabled: Boolean = false,
) {
    // The expanded and enabled parameters are passed on as the card's isFirst and isLast flags,
    // and both default to false.
    ExpandableCard(
        modifier = modifier,
        onClick = onClick,
        isFirst = expanded,
        isLast = enabled,
        content = { Text(text = text) },
    )
}

@Composable
internal fun CustomersScreen(
    onNavigateUp: () -> Unit,
    customers: ImmutableList<Customer>,
    onOpenUrl: (String) -> Unit,
    acceptTermsOfService: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The colour is read once and shared by the pane and the top bar so that both surfaces match.
    val containerColor = colorLocal.current.surfaceContainerLow
    // The pane hands its inner padding to the content lambda as `it`, and that padding is
    // forwarded as contentPadding.
    NestedScrollPane(
        modifier = modifier,
        containerColor = containerColor,
        topBar = TopBarOptions(
            title = stringResource(R.string.customers),
            onNavigateUp = onNavigateUp,
            containerColor = containerColor
        ),
        content = {
            CustomersContent(
                customers = customers,
                onOpenUrl = onOpenUrl,
                acceptTermsOfService = acceptTermsOfService,
                contentPadding = it,
            )
        }
    )
}

// Point reached from this one after the given distance along the given bearing on a great circle.
fun LatLng.destinationPoint(distanceMeters: Double, bearingDegrees: Double): LatLng {
    val radLat1 = Math.toRadians(latitude)
    val radLon1 = Math.toRadians(longitude)
    val radBearing = Math.toRadians(bearingDegrees)

    // Angular distance: kilometres divided by the mean Earth radius of 6371 km.
    val radDist = distanceMeters / 1000 / 6371

    // With bearing 0, cos(bearing) is 1 and the expression reduces to sin(lat1 + d), so the point
    // moves straight north by the angular distance.
    val radLat2 = asin(
        sin(radLat1) * cos(radDist) +
                cos(radLat1) * sin(radDist) * cos(radBearing)
    )

    // With bearing 0, the first atan2 argument is 0 and the second is positive, so the longitude
    // stays unchanged.
    val radLon2 = radLon1 + atan2(
        sin(radBearing) * sin(radDist) * cos(radLat1),
        cos(radDist) - sin(radLat1) * sin(radLat2)
    )

    val lat2 = Math.toDegrees(radLat2)
    val lon2 = Math.toDegrees(radLon2)

    // Shifts the longitude back into -180..180. For example, 190 becomes (730 % 360) - 180 = -170.
    val normalizedLon2 = ((lon2 + 540) % 360) - 180
    return LatLng(lat2, normalizedLon2)
}
