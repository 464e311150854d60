/*
 * Shows a possibly null shipping address inside a clickable card with 16 dp vertical padding.
 * Tapping the card calls onSelectShippingAddress, so the caller decides how a different address
 * gets picked.
 */
package app.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.charging4.UserAddress
import app.ui.components.ComposeComponents2.MaxWidthContainer as ExpandableCard

const val defaultIndex = 0

@Composable
fun shippingAddressItem(
    onSelectShippingAddress: () -> Unit, shippingAddress: UserAddress?,
    modifier: Modifier = Modifier
) {
    // The card is marked as both first and last because it is the only card drawn here.
    ExpandableCard(
        modifier = modifier.padding(vertical = 16.dp),
        onClick = onSelectShippingAddress, isLast = true, isFirst = true
    ) { ShippingAddressContent(shippingAddress) }
}
