/*
 * Composable lambda body for animated content keyed by a payment method result. For any status
 * other than STORED, null included, it draws the action button, built from isEnabled and onClick,
 * inside a full-width container with 24 dp bottom padding. For STORED it draws nothing.
 */
package app.payment.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.charging.nav.PaymentMethodResult
import app.ui.components.ComposeComponents2.MaxWidthContainer as AnimatedStateBody
import androidx.compose.runtime.internal.composableLambda

class AnimatedStateContent(
    private val isEnabled: Boolean,
    private val onClick: () -> Unit
) : Function4<AnimatedContentScope, PaymentMethodResult?, Composer, Int, Unit> {

    override fun invoke(transition: AnimatedContentScope, status: PaymentMethodResult?, composer: Composer, mask: Int) {
        if (status != PaymentMethodResult.STORED) {
            composer.startReplaceGroup(632151906)
            AnimatedStateBody(
                Modifier.padding(bottom = 24.dp), null, true, true, false, false, false, null, null,
                composableLambda(composer, 1891048601, true, ActionButtonContent(isEnabled, onClick)),
                composer, 805309830, 498
            )
        } else {
            composer.startReplaceGroup(623095783)
        }
        // Both branches open a replace group with its own key, so this single end call closes
        // whichever one was started.
        composer.endReplaceGroup()
    }
}
