package app.cards.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.charging4.CardStatus
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import de.syletec.ladeapp.R

/*
 * Pieces of the charging card selection (CardsScreen): the status texts of a card.
 */

/** The label of a card's status. */
internal fun CardStatus.getLabelRes(): Int = when (this) {
    CardStatus.ACTIVE -> R.string.card_status_active
    CardStatus.EXPIRED -> R.string.card_expired_title
    CardStatus.BLOCKED -> R.string.card_blocked_title
    CardStatus.LOCKED -> R.string.card_locked_title
    CardStatus.PIN_PENDING -> R.string.card_status_pin_pending
    CardStatus.LISY_DEACTIVATION_FAILED -> R.string.card_status_deactivation_failed
    CardStatus.MIGRATED -> R.string.card_status_migrated
    CardStatus.CONFIRMED -> R.string.card_status_confirmed
    CardStatus.UNKNOWN -> R.string.card_status_unknown
}

/** The style of a card's status label: the error colour for a card that cannot charge. */
@Composable
internal fun CardStatus.selectTextStyle(): TextStyle {
    val colors = LocalAppColors.current
    val color = when (this) {
        CardStatus.ACTIVE, CardStatus.CONFIRMED -> colors.onSurfaceVariant
        else -> colors.error.color
    }
    return LocalAppTypography.current.getBodyStyle().copy(color = color)
}
