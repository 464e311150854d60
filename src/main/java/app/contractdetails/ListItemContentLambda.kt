/*
 * Returns the column content for one contract detail list item, picked by index. Index 0 shows the
 * billing address, 1 shows the shipping address, and any other index shows the payment method with
 * its optional description. Both address headings use caption style in the surface variant color
 * with 2dp bottom padding.
 */
package app.contractdetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.syletec.ladeapp.R
import app.charging4.ContractDetails
import app.ui2.getPaymentLabelRes
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.ui.components.ComposeComponents.StyledText

fun ListItemContentLambda(
    details: ContractDetails,
    index: Int
): @Composable ColumnScope.() -> Unit = {
    when (index) {
        0 -> {
            StyledText(
                stringResource(R.string.billing_address_title),
                style = LocalAppTypography.current.captionStyle,
                color = LocalAppColors.current.onSurfaceVariant,
                modifier = Modifier.padding(bottom = 2.dp)
            )
            // The address lines are drawn into this ColumnScope, which is passed in explicitly.
            BillingAddressSection(this, details.billingAddress)
        }

        1 -> {
            StyledText(
                stringResource(R.string.shipping_address_title),
                style = LocalAppTypography.current.captionStyle,
                color = LocalAppColors.current.onSurfaceVariant,
                modifier = Modifier.padding(bottom = 2.dp)
            )
            // When the two addresses are equal by equals, a single text line from
            // copy_billing_shipping replaces a repeated address block.
            if (details.billingAddress.address == details.shippingAddress.address) {
                StyledText(
                    stringResource(R.string.copy_billing_shipping),
                    style = LocalAppTypography.current.bodyStyle
                )
            } else {
                BillingAddressSection(this, details.shippingAddress)
            }
        }

        else -> {
            // Any index other than 0 or 1 lands here, including negative ones and large values.
            Column {
                StyledText(
                    stringResource(details.paymentMethod.getPaymentLabelRes()),
                    style = LocalAppTypography.current.displayStyle,
                )
                val paymentDescription = details.paymentDescription
                // Description line is only shown when it has visible text
                if (!paymentDescription.isNullOrBlank()) {
                    StyledText(
                        paymentDescription,
                        color = LocalAppColors.current.onSurfaceVariant,
                        style = LocalAppTypography.current.bodyStyle
                    )
                }
            }
        }
    }
}
