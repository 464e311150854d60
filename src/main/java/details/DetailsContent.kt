package details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CardColors
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.components.bridge

/** The opened details part of a card. */
object DetailsContent {
    /**
     * The rule that opens a card's details: drawn on the card's container colour ([cardColors])
     * in a faint shade of its text colour ([textColors]'s content colour).
     */
    @JvmStatic
    fun show(cardColors: CardColors, textColors: CardColors, composer: Composer, changed: Int) =
        bridge(composer) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth().background(cardColors.containerColor),
                color = textColors.contentColor.copy(alpha = 0.12f),
            )
        }
}
