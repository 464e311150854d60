/*
 * Shows one side of an animated content switch: a true target state draws nothing, and a false one
 * draws either a shipping address item or the checkout button row, depending on whether the stored
 * address data is null.
 */
package app.syletec.preview

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import app.contract2.ContractAddressData
import app.syletec.preview.FormDropdown
import app.ui.components.FormInput
import app.ui2.CheckoutForm
import app.ui3.shippingAddressItem

class AnimatedContentLambda(
    private val content: ContractAddressData?,
    private val showHeader: Boolean,
    private val header: FormInput<String>,
    private val subtitle: FormInput<String>,
    private val icon: FormDropdown<String>,
    private val trailing: FormInput<String>,
    private val action: FormInput<String>,
    private val extra: FormInput<String>,
    private val badge: FormInput<String>,
    private val footer: FormInput<String>,
    private val caption: FormInput<String>,
    private val tag: FormInput<String>,
) : @Composable (AnimatedContentScope, Boolean) -> Unit {
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, targetState: Boolean) {
        // When the target is true, this returns before drawing anything, so only the false state
        // of the transition has visible content.
        if (targetState) {
            return Unit
        }
        // Non-null address data takes priority, and the eleven stored form values reach ButtonRow
        // only when it is null.
        if (content != null) {
            shippingAddressItem(content.onSelectShippingAddress, content.shippingAddress)
        } else {
            CheckoutForm.ButtonRow(
                showHeader, header, subtitle, icon, trailing, action,
                extra, badge, footer, caption, tag
            )
        }
    }
}
