package app.contractdetails

import androidx.compose.foundation.lazy.LazyItemScope
import app.contract.ui.pricingSectionContent

/**
 * Kind 0 shows the additional information, and any other kind shows the pricing section.
 */
class TitleItemComposable(val title: String, val modifier: Q0.r_2, val kind: Int) : (LazyItemScope, E0.q_2, Int) -> Unit {
  override fun invoke(scope: LazyItemScope, composer: E0.q_2, changed: Int) {
    when (kind) {
      0 -> {
        // Content is emitted only when the composer asks for it, otherwise the group is skipped.
        if (composer.K(changed and 1, (changed and 0x11) != 16)) {
          showAdditionalInformation(title, modifier, composer, 48)
        } else {
          composer.N()
        }
      }
      else -> {
        // This follows the same skip rule as the branch above.
        if (composer.K(changed and 1, (changed and 0x11) != 16)) {
          pricingSectionContent(title, modifier, composer, 48)
        } else {
          composer.N()
        }
      }
    }
  }
}
