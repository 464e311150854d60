/*
 * Describes one payment choice: its method, selection flag, title string resource and optional
 * composable description.
 */
package app.payment.screen

import androidx.compose.runtime.Composable
import app.charging.nav.PaymentMethodResult

data class PaymentOption(
    val method: PaymentMethodResult,
    val isSelected: Boolean,
    val titleResId: Int,
    val descriptionContent: (@Composable () -> Unit)?
)
