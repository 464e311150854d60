/*
 * Renders one contract as a row of text lines (name, id, provider, validity dates and a coloured
 * status) with a chevron at the end, and also provides an escaping helper for byte strings.
 * renderContract converts the contract's optional start and end timestamps to local dates and
 * passes them to renderDateRange, which picks its wording from the dates that are present.
 * ByteString.escapeBytes turns raw bytes into text with C-style backslash escapes, using
 * three-digit octal for any other non-printable byte.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.syletec.ladeapp.R
import app.contracts.ContractUi
import app.format.asLocalDate
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.LocalLocalizedResources
import app.ui.components.MaterialComponentsKt.ColoredText
import app.ui.components.MaterialComponentsKt.ImageIcon
import app.ui.components.ComposeComponents.StyledText
import androidx.datastore.preferences.protobuf.ByteString
import java.time.LocalDate

@Composable
fun renderContract(
    contractUI: ContractUi,
    modifier: Modifier,
) {
    val contractData = contractUI.contract

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f makes the text column take all the width left beside the chevron, which stays
        // pinned at the row's end.
        Column(modifier = Modifier.weight(1f)) {

            StyledText(
                contractData.pelraDorName,
                style = LocalAppTypography.current.headline,
            )
            StyledText(
                contractData.contractId,
                tint = LocalAppColors.current.onSurfaceVariant,
                style = LocalAppTypography.current.label,
            )
            StyledText(
                contractUI.providerName,
                tint = LocalAppColors.current.onSurfaceVariant,
                style = LocalAppTypography.current.label,
            )

            // Null timestamps stay null instead of being converted, so renderDateRange can leave
            // out missing dates.
            val start = contractData.startedDateTime?.asLocalDate()
            val expiry = contractData.endDateTime?.asLocalDate()
            renderDateRange(
                start = start,
                expiry = expiry,
            )

            Spacer(
                modifier = Modifier.height(4.dp)
            )

            // The label text and its colour both come from the same status, so they always match.
            ColoredText(
                stringResource(statusLabelRes(contractData.status)),
                statusColor(contractData.status),
            )
        }

        ImageIcon(chevronIcon(), null)
    }
}

/**
 * Two dates give the from-to text, and a start alone gives the from-only text. An expiry without a
 * start, or no dates at all, renders nothing, not even an empty text element. Dates are formatted
 * with the localized formatter taken from composition locals.
 */
@Composable
fun renderDateRange(
    start: LocalDate?,
    expiry: LocalDate?,
    modifier: Modifier = Modifier,
) {
    val formatter = LocalLocalizedResources.current.dateFormatter()
    val text = when {
        start != null && expiry != null -> stringResource(
            R.string.contract_valid_from,
            formatter.formatDate(start),
            formatter.formatDate(expiry)
        )
        start != null -> stringResource(R.string.valid_from, formatter.formatDate(start))
        else -> null
    }
    if (text != null) {
        StyledText(
            text,
            modifier = modifier,
            tint = LocalAppColors.current.onSurfaceVariant,
            style = LocalAppTypography.current.label,
        )
    }
}

/**
 * Capacity starts at the byte count, which is the minimum output length, since escapes only ever
 * make the output longer.
 */
fun ByteString.escapeBytes(): String {
    val builder = StringBuilder(this.size())
    for (i in 0 until this.size()) {
        // Named escapes are checked before the printable range, so backslash and both quote
        // characters, which fall inside 0x20..0x7e, still get escaped.
        when (val b = this.byteAt(i)) {
            '\\'.code.toByte() -> builder.append("\\\\")
            '\''.code.toByte() -> builder.append("\\'")
            '"'.code.toByte() -> builder.append("\\\"")
            '\n'.code.toByte() -> builder.append("\\n")
            '\r'.code.toByte() -> builder.append("\\r")
            '\t'.code.toByte() -> builder.append("\\t")
            // Vertical tab, backspace, form feed and bell keep their single-letter escapes rather
            // than falling through to octal.
            11.toByte() -> builder.append("\\v")
            0x8.toByte() -> builder.append("\\b")
            12.toByte() -> builder.append("\\f")
            7.toByte() -> builder.append("\\a")
            else -> {
                // Bytes are signed, so every byte from 0x80 upward is negative, fails this test
                // and goes to the octal branch.
                if (b >= 0x20 && b <= 0x7e) {
                    builder.append(b.toInt().toChar())
                } else {
                    // Non-printable bytes become a three-digit octal escape
                    builder.append('\\')
                    // Masking after each shift removes sign extension. Byte 0xFF is -1 and gives
                    // the digits 3, 7, 7, producing \377, while byte 0x1B gives \033. Adding
                    // '0'.code to each digit turns it into its character.
                    builder.append((b.toInt().ushr(6) and 0x3).toChar() + '0'.code)
                    builder.append((b.toInt().ushr(3) and 0x7).toChar() + '0'.code)
                    builder.append((b.toInt() and 0x7).toChar() + '0'.code)
                }
            }
        }
    }
    return builder.toString()
}
