package actions

import badges.BadgeOption
import badges.BadgeViewModel
import model.ProviderItem
import providers.ProviderViewModel

/**
 * A click on a checklist row: kind 10 picks or drops the provider [item] in [target] (a
 * [ProviderViewModel]); kind 17 switches the badge option [item] in [target] (a [BadgeViewModel]).
 */
class PairAction(private val kind: Int, private val target: Any?, private val item: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            10 -> (target as ProviderViewModel).toggle(item as ProviderItem)
            17 -> (target as BadgeViewModel).toggle(item as BadgeOption)
            else -> throw IllegalArgumentException("PairAction kind $kind")
        }
    }
}
