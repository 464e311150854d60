/*
 * Renders one of three contract detail sections as the body of a lazy list item, chosen by kind: 0
 * shows the history section, 1 shows the action buttons, and any other value shows the footer.
 * Every branch receives the same item and modifier, and it skips its group when the composer does
 * not ask it to run.
 */
package app.contractdetails

import androidx.compose.foundation.lazy.LazyItemScope
import app.charging4.ContractDetails
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

class ItemComposable(val item: ContractDetails, val modifier: Modifier, val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
    when (kind) {
      0 -> {
        // Content is emitted only when the composer asks for it, otherwise the group is skipped.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          showHistorySection(item, modifier, composer, 48)
        } else {
          composer.skipToGroupEnd()
        }
      }
      1 -> {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          showActionButtons(item, modifier, composer, 48, 0)
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          showFooterSection(item, modifier, composer, 48)
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
