/*
 * Builds the ad-hoc payment card of a charge point: a title, the chosen payment method with an
 * optional label, and buttons for choosing the method, the billing address and support. It holds
 * no state; everything it shows comes from its arguments, and each button only calls the callback
 * it was given. The form entry takes a Composer and a changed mask and passes the call through
 * bridge to PaymentForm; changed is not used.
 */
package widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging4.PaymentMethod
import app.navigation.NavigationCallbacks
import app.theme.ThemeUtils
import app.ui.components.bridge
import app.ui.mapping.PaymentIcon
import de.syletec.ladeapp.R

/** The ad-hoc section of a charge point: paying the charge without a contract. */
object FormViews {
    /**
     * The ad-hoc payment form: the chosen payment method ([selection]; a dash while none is chosen)
     * with the currency [label], the main button choosing the method ([onPrimary]), the billing
     * address ([navigation]) and the support button ([onSecondary]).
     */
    @Composable
    fun PaymentForm(
        selection: PaymentMethod?,
        label: String?,
        onPrimary: () -> Unit,
        onSecondary: () -> Unit,
        navigation: NavigationCallbacks?,
        modifier: Modifier,
    ) {
        OutlinedCard(modifier) {
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(stringResource(R.string.filter_adhoc_payment), style = ThemeUtils.typographyLocal.current.titleStyle())
                Text(stringResource(R.string.summary_payment_method), style = ThemeUtils.typographyLocal.current.getLabelStyle())
                // With no selection the text is an en dash; otherwise PaymentIcon.labelRes maps
                // the method to a string resource.
                val method = selection?.let { stringResource(PaymentIcon.labelRes(it)) } ?: "–"
                // Null and empty labels both leave the method text alone; a method text M with
                // label L shows as "M (L)".
                Text(if (label.isNullOrEmpty()) method else "$method ($label)")
                Button(onClick = onPrimary, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.payment_method_section_title))
                }
                // The billing-address button is drawn only when navigation callbacks are passed,
                // so without them the card has two buttons instead of three.
                if (navigation != null) {
                    OutlinedButton(onClick = navigation.onInvoiceAddressClicked, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.onboarding_billing_address))
                    }
                }
                // The support button is drawn in every case, below the others.
                TextButton(onClick = onSecondary, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.contact_support))
                }
            }
        }
    }

    /** Compiled-form entry (arguments, composer, changed) of [PaymentForm]. */
    @JvmStatic
    fun form(
        selection: PaymentMethod?, label: String?, onPrimary: () -> Unit, onSecondary: () -> Unit,
        navigation: NavigationCallbacks?, modifier: Modifier, composer: Composer, changed: Int,
    ) = bridge(composer) { PaymentForm(selection, label, onPrimary, onSecondary, navigation, modifier) }
}
