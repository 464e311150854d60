package app.payment.screen

import androidx.compose.runtime.Composer
import app.ui.components.bridge

/**
 * The body of AnimatedStateContent's list item: the switch that saves a new payment method for
 * later charge processes ([RecurringPaymentRow]), on while [isEnabled]; a change calls [onClick].
 */
class ActionButtonContent(private val isEnabled: Boolean, private val onClick: () -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        bridge(composer) { RecurringPaymentRow(isEnabled, onClick) }
}
