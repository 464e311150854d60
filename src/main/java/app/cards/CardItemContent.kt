package app.cards

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.cards.ui.cardItem
import app.charging4.ChargingCard
import app.charging4.Customer

/**
 * The body of one charging card row of a customer (ChargeListItemContent kind 1): the card with
 * the customer's provider logo, and the check mark when the card is one of [chosen].
 */
class CardItemContent(
    private val scope: LazyItemScope,
    private val index: Int,
    private val items: List<*>,
    private val chosen: List<*>,
    private val customer: Customer,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            val card = items[index] as ChargingCard
            cardItem(customer.provider, card, card in chosen, false, null, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
