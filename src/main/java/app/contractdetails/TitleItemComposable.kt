/*
 * Renders a text value as the body of a lazy list item: kind 0 shows it as the additional
 * information block, and any other kind passes it to the pricing section content. Both branches
 * use the same modifier and skip their group when the composer does not ask them to run.
 */
package app.contractdetails

import androidx.compose.foundation.lazy.LazyItemScope
import app.contract.ui.pricingSectionContent
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

class TitleItemComposable(val title: String, val modifier: Modifier, val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
    when (kind) {
      0 -> {
        // Content is emitted only when the composer asks for it, otherwise the group is skipped.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          showAdditionalInformation(title, modifier, composer, 48)
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          pricingSectionContent(title, modifier, composer, 48)
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
