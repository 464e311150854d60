package app.contractdetails

import androidx.compose.foundation.lazy.LazyItemScope
import app.charging4.ContractDetails

/**
 * Kind 0 shows history, 1 shows action buttons, and any other value shows the footer.
 */
class ItemComposable(val item: ContractDetails, val modifier: Q0.r_2, val kind: Int) : (LazyItemScope, E0.q_2, Int) -> Unit {
  override fun invoke(scope: LazyItemScope, composer: E0.q_2, changed: Int) {
    when (kind) {
      0 -> {
        // Content is emitted only when the composer asks for it, otherwise the group is skipped.
        if (composer.K(changed and 1, (changed and 0x11) != 16)) {
          showHistorySection(item, modifier, composer, 48)
        } else {
          composer.N()
        }
      }
      1 -> {
        if (composer.K(changed and 1, (changed and 0x11) != 16)) {
          // Only the action buttons take the extra trailing 0 argument.
          showActionButtons(item, modifier, composer, 48, 0)
        } else {
          composer.N()
        }
      }
      else -> {
        if (composer.K(changed and 1, (changed and 0x11) != 16)) {
          showFooterSection(item, modifier, composer, 48)
        } else {
          composer.N()
        }
      }
    }
  }
}
