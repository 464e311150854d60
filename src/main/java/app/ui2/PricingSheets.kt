package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.charging4.Pricing
import app.ui.components.MaterialComponentsKt.ClickableCard
import androidx.navigation.NavGraph
import androidx.navigation.NavDestination

// Cache slot for a lazily built icon.
private var cachedIcon: ImageVector? = null

@Composable
fun showPricingDetails(
    pricing: Pricing,
    onPricingDetailsClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Any one of the three price parts being non-null is enough to show the card. With all three
    // null, nothing is emitted at all.
    val hasPricing = pricing.usageTimePrice != null || pricing.energyPrice != null || pricing.startingFee != null
    if (!hasPricing) return

    ClickableCard(
        modifier = modifier,
    ) {
        PricingSummary(
            pricing = pricing,
            onPricingDetailsClicked = onPricingDetailsClicked,
        )
    }
}

// Follows the chain of nodes that starts at this graph and returns its last element.
fun NavGraph.lastNode(): NavDestination =
    generateSequence<NavDestination>(this) { (it as? NavGraph)?.startNode }.last()

/** The graph's start destination (a nested graph when the graph starts with one). */
private val NavGraph.startNode: NavDestination? get() = findNode(startDestinationId)
