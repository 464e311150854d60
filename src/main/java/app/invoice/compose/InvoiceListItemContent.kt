package app.invoice.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.charging4.PaymentMethod
import app.theme.LocalAppTypography
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.bridge
import app.ui2.getPaymentLabelRes

/**
 * The label of a payment method in its list row (app.onboarding.screens.PageSurfaceContent passes
 * kind 1, the row's text next to the method's icon).
 */
class InvoiceListItemContent(private val method: PaymentMethod, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        bridge(composer) { StyledText(stringResource(method.getPaymentLabelRes()), style = LocalAppTypography.current.body) }
}
