/*
 * Builds the charge-card screen and also provides a byte-to-text escaper. renderChargeCards
 * creates a lock and an unlock confirmation dialog. It passes them, with the screen state, paged
 * transactions and callbacks, to ComposableContentLayout, which becomes the content of a
 * NestedScrollPane. The pane's top bar gets its extra content from ScreenContentParts, and one
 * background colour is shared by the bar and the pane.
 */
package app.ui2

import app.ui.components.asComposableOf
import app.charging4.ChargingCard
import app.screens.ComposableContentLayout
import app.ui2.rememberToggleDialog
import app.ui.NestedScrollPane
import app.theme.ThemeUtils
import app.ui.components.TopBarOptions
import app.ui.components.ScreenContentParts
import work.result.ScreenState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.datastore.preferences.protobuf.ByteString
import androidx.paging.compose.LazyPagingItems
import de.syletec.ladeapp.R
import kotlin.text.StringBuilder
import app.ui.components.rememberComposableLambda

object CardChargesContent {

    /**
     * Renders charge cards content with transaction list and control buttons.
     */
    @JvmStatic
    @Composable
    fun renderChargeCards(
        onNavigateUp: () -> Unit,
        onRetry: () -> Unit,
        providerChargeCards: ScreenState<*>,
        card: ChargingCard?,
        transactions: LazyPagingItems<*>,
        selectedCardId: String?,
        onTransactionClick: (Any?) -> Unit,
        onCardSelected: (String) -> Unit,
        onLockCard: () -> Unit,
        onUnlockCard: () -> Unit,
        isLoading: Boolean,
        onCardDetails: (Any?) -> Unit,
        selectedCardLabel: String?,
        modifier: Modifier = Modifier
    ) {
        // This is read from the theme during composition, so a theme change recomposes with the
        // new colour; the same value feeds both the top bar and the pane.
        val backgroundColor = ThemeUtils.colorLocal.current.surfaceContainerLow

        // Both dialogs have the same shape and confirm label and differ only in their texts and
        // callback; they are passed down to ComposableContentLayout rather than shown here.
        val lockDialog = rememberToggleDialog(
            stringResource(R.string.card_charges_lock_title),
            stringResource(R.string.card_charges_lock_message),
            null,
            null,
            stringResource(R.string.rating_charging_ok),
            onLockCard
        )

        val unlockDialog = rememberToggleDialog(
            stringResource(R.string.card_charges_unlock_title),
            stringResource(R.string.card_charges_unlock_message),
            null,
            null,
            stringResource(R.string.rating_charging_ok),
            onUnlockCard
        )

        val topBarOptions = TopBarOptions(
            title = stringResource(R.string.card_charges_title),
            containerColor = backgroundColor,
            onNavigateUp = onNavigateUp,
            content = rememberComposableLambda(
                901906853, true,
                ScreenContentParts(providerChargeCards, onCardSelected, selectedCardId.orEmpty(), selectedCardLabel.orEmpty())
            )
        )

        NestedScrollPane(
            modifier = modifier,
            containerColor = backgroundColor,
            topBar = topBarOptions,
            content = rememberComposableLambda(
                -670078146, true,
                ComposableContentLayout(lockDialog, unlockDialog, providerChargeCards, transactions, card, onRetry, onCardDetails, onTransactionClick, isLoading).asContent()
            ).asComposableOf<@Composable (PaddingValues) -> Unit>()
        )
    }

    /**
     * Escapes the given bytes as a text literal; non-printable bytes become octal escapes.
     */
    @JvmStatic
    fun escapeBytes(input: ByteString): String {
        // The builder starts with room for one character per byte and grows when escapes add more.
        val builder = StringBuilder(input.size())
        for (index in 0 until input.size()) {
            // toInt keeps the byte's sign, so bytes 0x80 to 0xFF arrive negative, match no branch
            // and take the octal path.
            val value = input.byteAt(index).toInt()
            when (value) {
                // Double quote, single quote and backslash are escaped so the output can sit
                // inside a quoted literal.
                34 -> builder.append("\\\"")
                39 -> builder.append("\\'")
                92 -> builder.append("\\\\")
                7 -> builder.append("\\a")
                8 -> builder.append("\\b")
                9 -> builder.append("\\t")
                10 -> builder.append("\\n")
                11 -> builder.append("\\v")
                12 -> builder.append("\\f")
                13 -> builder.append("\\r")
                else -> {
                    // Only printable ASCII is copied unchanged.
                    if (value >= 32 && value <= 126) {
                        builder.append(value.toChar())
                    } else {
                        builder.append('\\')
                        // Each octal digit is three bits plus 48, the code of '0'. The top digit
                        // is masked to two bits, so negative values still give exactly three
                        // digits. For example, byte 0xFF is -1 and becomes \377, and byte 0
                        // becomes \000.
                        builder.append((((value ushr 6) and 3) + 48).toChar())
                        builder.append((((value ushr 3) and 7) + 48).toChar())
                        builder.append(((value and 7) + 48).toChar())
                    }
                }
            }
        }
        return builder.toString()
    }
}
