/*
 * Lazy-list item body that renders payment settings for a loaded station. It casts the resource to
 * a Success that holds the station's PaymentMethod list and passes that list, with the stored
 * info, selection state and callbacks, to PaymentSettingsContent. The option-change callback is
 * wrapped once and kept in the composition, and it is rebuilt only when onOptionChange changes.
 */
package app.payment.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.charging.nav.PaymentMethodResult
import app.currency.ComposeRequestState
import payment.PaymentInfo
import app.lists.ListRoot
import app.payment.screen.PaymentScreenKt.PaymentSettingsContent
import app.charging4.PaymentMethod
import kotlinx.collections.immutable.ImmutableList
import work.result.AnyScreenState
import work.result.Success

class PaymentOptionItem(
    private val resource: AnyScreenState,
    private val repo: PaymentInfo?,
    private val station: ComposeRequestState?,
    private val isSelected: Boolean,
    private val onSelect: () -> Unit,
    private val status: PaymentMethodResult?,
    private val onOptionChange: (Any?) -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(item: LazyItemScope, composer: Composer, mask: Int) {
        // Work runs when the mask's 0x11 bits differ from 16. For example, mask 0 or 1 counts as
        // changed parameters, while mask 16 lets the composer skip to the group end.
        if (composer.shouldExecute(parametersChanged = (mask and 0x11) != 16, flags = mask and 1)) {
            // The cast throws if the resource is not a Success; LazyListContent creates this item
            // only in its Success branch.
            val items = (resource as Success<*>).value as ImmutableList<PaymentMethod>
            val modifier = Modifier.padding(horizontal = 16.dp)
            val changed = composer.changed(onOptionChange)
            var callback = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, as on the first composition.
            if (changed || callback === Composer.Empty) {
                callback = OptionChangeCallback(2, onOptionChange)
                composer.updateRememberedValue(callback)
            }
            PaymentSettingsContent(
                repo, station, isSelected, onSelect, status, callback as (Any?) -> Unit,
                items,
                modifier, composer, 12582912
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
