/*
 * Composes the expandable body of one card row. It looks up the card at cardIndex and passes it to
 * cardItem, along with flags for whether its id equals activeCardId and whether it equals
 * selectedCardId.
 */
package app.cards.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.charging4.ChargingCard
import app.charging4.Provider
import java.util.ArrayList

class ItemSelectionContent(
        scope: LazyItemScope,
        private val cardIndex: Int,
        private val cards: ArrayList<ChargingCard>,
        private val provider: Provider?,
        private val activeCardId: String,
        private val selectedCardId: String?
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changeState: Int) {
        // When shouldExecute allows a skip, skipToGroupEnd keeps the output composed earlier.
        if (composer.shouldExecute((changeState and 3) != 2, changeState and 1)) {
            // cardIndex must lie within cards, or ArrayList.get throws IndexOutOfBoundsException.
            val card = cards[cardIndex]
            composer.startReplaceGroup(-646633864)
            val isActive = card.id == activeCardId
            val isSelected = card.id == selectedCardId
            cardItem(provider, card, isActive, isSelected, null, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
