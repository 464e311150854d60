/*
 * Emits one piece of text-based UI picked by kind, as a Function2 that Compose calls with a
 * Composer and a changed-flags int. Most kinds pass the stored text to StyledText or Text,
 * differing only in the typography style, colour, padding and line limits read from the theme's
 * composition locals. Kinds 0, 26 and 27 place the text in a WeightedRowWithSlot through
 * TextSlotLambda. Kinds 20 and 21 hand it to the call and phone buttons, and kind 24 uses it as a
 * key for a checkbox's document lookup. Several kinds render identically: 2 and 5–9; 1 and 18; 22
 * and 28; and 23 with every unmatched kind.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.dispatch

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.charging.provider.ProviderRegistry
import app.charging4.UpcomingLegalDocument
import app.list.ui.LegalDocumentScreens
import app.render.Text
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeUtils
import app.transactions.TransactionComponents
import app.ui.components.CheckboxRow
import app.ui.components.ComposeComponents
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.updateChangedFlags
import app.theme.value

// Shared composable content lambda; [kind] selects which text content is emitted.
class ComposeContentLambda(
    val text: String?,
    val kind: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The three-argument form keeps only text and kind, and the middle int is dropped.
     */
    constructor(text: String?, ignored: Int, kind: Int) : this(text, kind)

    /**
     * Every branch except 20 and 21 runs its body only when shouldExecute allows it. It is given
     * whether (p2 and 3) != 2, plus bit 0 of p2. For example, p2 = 2 passes false, letting the
     * composer skip to the group end and keep the earlier text. p2 = 0 passes true, so the body
     * runs.
     */
    override operator fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // The row has no labels of its own. Its left slot is a remembered composable
                // lambda under key -1117325185 that runs TextSlotLambda kind 1 on the same text.
                // Kinds 26 and 27 differ only in key and slot kind.
                ComposeComponents.WeightedRowWithSlot(
                    text = null, leftLabel = null, rightLabel = null, leftLabelStyle = null,
                    applyLeftWeight = true, rightLabelColor = null, leftFraction = 0.0f, rightFraction = 0.0f,
                    leftContent = composableLambda(p1, -1117325185, true, TextSlotLambda(text, 1)),
                    composer = p1, changed = 100687872, changed1 = 239
                )
            } else p1.skipToGroupEnd()

            1 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // Headline style comes from the typography local, and text goes through as is,
                // even when null, unlike kind 11.
                ComposeComponents.StyledText(
                    text = text, modifier = null,
                    color = 0L,
                    maxLines = 0, overflow = 0, textAlign = 0,
                    textStyle = null,
                    style = (p1.consume(ThemeUtils.typographyLocal) as AppTypography).headlineStyle,
                    parentStyle = null, composer = p1, changed = 0, changed1 = 382
                )
            } else p1.skipToGroupEnd()

            2 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // Only the text is set here, and every other argument is 0 or null.
                ComposeComponents.StyledText(
                    text = text, modifier = null,
                    color = 0L,
                    maxLines = 0, overflow = 0, textAlign = 0,
                    textStyle = null, style = null, parentStyle = null,
                    composer = p1, changed = 0, changed1 = 510
                )
            } else p1.skipToGroupEnd()

            3 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // This branch uses app.render.Text rather than StyledText, with displayStyle and
                // all other options at 0, null or false.
                Text(
                    text = text, modifier = null,
                    color = 0L, fontSize = 0L, letterSpacing = 0L, textDecoration = null,
                    lineHeight = 0L, overflow = 0, softWrap = false, maxLines = 0, minLines = 0,
                    inlineContent = null,
                    style = (p1.consume(ThemeUtils.typographyLocal) as AppTypography).displayStyle,
                    composer = p1, changed = 0, changed1 = 0, changed2 = 65534
                )
            } else p1.skipToGroupEnd()

            4 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // Text is limited to two lines with overflow mode 1 and no theme style.
                ComposeComponents.StyledText(
                    text = text, modifier = null,
                    color = 0L,
                    maxLines = 2, overflow = 1, textAlign = 0,
                    textStyle = null, style = null, parentStyle = null,
                    composer = p1, changed = 27648, changed1 = 486
                )
            } else p1.skipToGroupEnd()

            5 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // Same output as kind 2.
                ComposeComponents.StyledText(
                    text = text, modifier = null,
                    color = 0L,
                    maxLines = 0, overflow = 0, textAlign = 0,
                    textStyle = null, style = null, parentStyle = null,
                    composer = p1, changed = 0, changed1 = 510
                )
            } else p1.skipToGroupEnd()

            6 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // Same output as kind 2.
                ComposeComponents.StyledText(
                    text = text, modifier = null,
                    color = 0L,
                    maxLines = 0, overflow = 0, textAlign = 0,
                    textStyle = null, style = null, parentStyle = null,
                    composer = p1, changed = 0, changed1 = 510
                )
            } else p1.skipToGroupEnd()

            7 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // Same output as kind 2.
                ComposeComponents.StyledText(
                    text = text, modifier = null,
                    color = 0L,
                    maxLines = 0, overflow = 0, textAlign = 0,
                    textStyle = null, style = null, parentStyle = null,
                    composer = p1, changed = 0, changed1 = 510
                )
            } else p1.skipToGroupEnd()

            8 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // Same output as kind 2.
                ComposeComponents.StyledText(
                    text = text, modifier = null,
                    color = 0L,
                    maxLines = 0, overflow = 0, textAlign = 0,
                    textStyle = null, style = null, parentStyle = null,
                    composer = p1, changed = 0, changed1 = 510
                )
            } else p1.skipToGroupEnd()

            9 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // Same output as kind 2.
                ComposeComponents.StyledText(
                    text = text, modifier = null,
                    color = 0L,
                    maxLines = 0, overflow = 0, textAlign = 0,
                    textStyle = null, style = null, parentStyle = null,
                    composer = p1, changed = 0, changed1 = 510
                )
            } else p1.skipToGroupEnd()

            10 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // This branch uses the same two-line limit and overflow as kind 4, plus bodyStyle.
                ComposeComponents.StyledText(
                    text = text, modifier = null,
                    color = 0L,
                    maxLines = 2, overflow = 1, textAlign = 0,
                    textStyle = null,
                    style = (p1.consume(ThemeUtils.typographyLocal) as AppTypography).bodyStyle,
                    parentStyle = null, composer = p1, changed = 27648, changed1 = 358
                )
            } else p1.skipToGroupEnd()

            11 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // A null text becomes an empty string here, whereas kind 1, with the same style,
                // passes null on.
                ComposeComponents.StyledText(
                    text = text ?: "", modifier = null,
                    color = 0L,
                    maxLines = 0, overflow = 0, textAlign = 0,
                    textStyle = null,
                    style = (p1.consume(ThemeUtils.typographyLocal) as AppTypography).headlineStyle,
                    parentStyle = null, composer = p1, changed = 0, changed1 = 382
                )
            } else p1.skipToGroupEnd()

            12 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // A null text emits only an empty group. The two distinct group keys let the
                // composer swap content cleanly when text flips between null and non-null.
                if (text == null) {
                    p1.startReplaceableGroup(1316163935)
                    p1.endReplaceGroup()
                } else {
                    p1.startReplaceableGroup(1316163936)
                    ComposeComponents.StyledText(
                        text = text, modifier = null,
                        color = 0L,
                        maxLines = 0, overflow = 0, textAlign = 0,
                        textStyle = null,
                        style = (p1.consume(ThemeUtils.typographyLocal) as AppTypography).displayStyle,
                        parentStyle = null, composer = p1, changed = 0, changed1 = 382
                    )
                    p1.endReplaceGroup()
                }
            } else p1.skipToGroupEnd()

            13 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // The error colour is read from the colour local and converted through the value
                // extension, and it is combined with labelStyle.
                Text(
                    text = text, modifier = null,
                    color = (p1.consume(ThemeUtils.colorLocal) as AppColors).error.value,
                    fontSize = 0L, letterSpacing = 0L, textDecoration = null,
                    lineHeight = 0L, overflow = 0, softWrap = false, maxLines = 0, minLines = 0,
                    inlineContent = null,
                    style = (p1.consume(ThemeUtils.typographyLocal) as AppTypography).labelStyle,
                    composer = p1, changed = 0, changed1 = 0, changed2 = 65530
                )
            } else p1.skipToGroupEnd()

            14 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // Same as kind 13 but without the error colour.
                Text(
                    text = text, modifier = null,
                    color = 0L, fontSize = 0L, letterSpacing = 0L, textDecoration = null,
                    lineHeight = 0L, overflow = 0, softWrap = false, maxLines = 0, minLines = 0,
                    inlineContent = null,
                    style = (p1.consume(ThemeUtils.typographyLocal) as AppTypography).labelStyle,
                    composer = p1, changed = 0, changed1 = 0, changed2 = 65534
                )
            } else p1.skipToGroupEnd()

            15 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // labelStyle through StyledText, in contrast with kind 14's Text.
                ComposeComponents.StyledText(
                    text = text, modifier = null,
                    color = 0L,
                    maxLines = 0, overflow = 0, textAlign = 0,
                    textStyle = null,
                    style = (p1.consume(ThemeUtils.typographyLocal) as AppTypography).labelStyle,
                    parentStyle = null, composer = p1, changed = 0, changed1 = 382
                )
            } else p1.skipToGroupEnd()

            16 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // Same output as the non-null case of kind 12, but without the surrounding group.
                ComposeComponents.StyledText(
                    text = text, modifier = null,
                    color = 0L,
                    maxLines = 0, overflow = 0, textAlign = 0,
                    textStyle = null,
                    style = (p1.consume(ThemeUtils.typographyLocal) as AppTypography).displayStyle,
                    parentStyle = null, composer = p1, changed = 0, changed1 = 382
                )
            } else p1.skipToGroupEnd()

            17 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // bodyStyle without kind 10's two-line limit.
                ComposeComponents.StyledText(
                    text = text, modifier = null,
                    color = 0L,
                    maxLines = 0, overflow = 0, textAlign = 0,
                    textStyle = null,
                    style = (p1.consume(ThemeUtils.typographyLocal) as AppTypography).bodyStyle,
                    parentStyle = null, composer = p1, changed = 0, changed1 = 382
                )
            } else p1.skipToGroupEnd()

            18 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // Same output as kind 1.
                ComposeComponents.StyledText(
                    text = text, modifier = null,
                    color = 0L,
                    maxLines = 0, overflow = 0, textAlign = 0,
                    textStyle = null,
                    style = (p1.consume(ThemeUtils.typographyLocal) as AppTypography).headlineStyle,
                    parentStyle = null, composer = p1, changed = 0, changed1 = 382
                )
            } else p1.skipToGroupEnd()

            19 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // Text must be non-null, because !! throws NullPointerException on null. It is
                // upper-cased with the locale-invariant uppercase(), indented 16.dp from the start
                // and tinted onSurfaceVariant, which is used as is without the value extension.
                ComposeComponents.StyledText(
                    text = text!!.uppercase(),
                    modifier = Modifier.padding(start = 16.dp),
                    color = (p1.consume(ThemeUtils.colorLocal) as AppColors).onSurfaceVariant,
                    maxLines = 0, overflow = 0, textAlign = 0,
                    textStyle = null, style = null, parentStyle = null,
                    composer = p1, changed = 48, changed1 = 504
                )
            } else p1.skipToGroupEnd()

            // This branch has no shouldExecute check and does not read p2. The button is always
            // called with updateChangedFlags(1), which leaves any skipping to ShowCallButton.
            20 -> TransactionComponents.ShowCallButton(
                phoneNumber = text,
                composer = p1,
                changed = updateChangedFlags(1)
            )

            // Same pattern as kind 20, for ShowPhoneButton.
            21 -> TransactionComponents.ShowPhoneButton(
                phoneNumber = text,
                composer = p1,
                changed = updateChangedFlags(1)
            )

            22 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // 16.dp horizontal and 8.dp vertical padding around the text, with displayStyle.
                // Kind 28 repeats this exactly.
                ComposeComponents.StyledText(
                    text = text,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = 0L,
                    maxLines = 0, overflow = 0, textAlign = 0,
                    textStyle = null,
                    style = (p1.consume(ThemeUtils.typographyLocal) as AppTypography).displayStyle,
                    parentStyle = null, composer = p1, changed = 48, changed1 = 380
                )
            } else p1.skipToGroupEnd()

            23 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // displayStyle in the onSurfaceVariant colour. The else branch repeats this for
                // every kind above 28 or below 0.
                val style = (p1.consume(ThemeUtils.typographyLocal) as AppTypography).displayStyle
                ComposeComponents.StyledText(
                    text = text, modifier = null,
                    color = (p1.consume(ThemeUtils.colorLocal) as AppColors).onSurfaceVariant,
                    maxLines = 0, overflow = 0, textAlign = 0,
                    textStyle = null,
                    style = style,
                    parentStyle = null, composer = p1, changed = 6, changed1 = 378
                )
            } else p1.skipToGroupEnd()

            24 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // text is the key into ProviderRegistry.documents, and a missing entry gives null
                // and so an unchecked box. Only a found document with consentRequired true checks
                // it. The cast throws if the entry has another type. The change handler is always
                // LegalDocumentScreens.previewLambdaD.
                val document = ProviderRegistry.documents[text] as UpcomingLegalDocument?
                CheckboxRow(
                    checked = document != null && document.consentRequired,
                    modifier = null,
                    checkboxColor = 0L,
                    textStyle = null,
                    onCheckedChange = LegalDocumentScreens.previewLambdaD,
                    composer = p1, changed = 24576, changed1 = 14
                )
            } else p1.skipToGroupEnd()

            25 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                val style = (p1.consume(ThemeUtils.typographyLocal) as AppTypography).displayStyle
                // Secondary colour through the value extension, with overflow mode 1 and maxLines
                // left at 0.
                ComposeComponents.StyledText(
                    text = text, modifier = null,
                    color = (p1.consume(ThemeUtils.colorLocal) as AppColors).secondary.value,
                    maxLines = 0, overflow = 1, textAlign = 0,
                    textStyle = null,
                    style = style,
                    parentStyle = null, composer = p1, changed = 24576, changed1 = 362
                )
            } else p1.skipToGroupEnd()

            26 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // Same as kind 0, but with TextSlotLambda kind 5 under its own lambda key.
                ComposeComponents.WeightedRowWithSlot(
                    text = null, leftLabel = null, rightLabel = null, leftLabelStyle = null,
                    applyLeftWeight = true, rightLabelColor = null, leftFraction = 0.0f, rightFraction = 0.0f,
                    leftContent = composableLambda(p1, 581632150, true, TextSlotLambda(text, 5)),
                    composer = p1, changed = 100687872, changed1 = 239
                )
            } else p1.skipToGroupEnd()

            27 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // Same as kind 0, but with TextSlotLambda kind 6 under its own lambda key.
                ComposeComponents.WeightedRowWithSlot(
                    text = null, leftLabel = null, rightLabel = null, leftLabelStyle = null,
                    applyLeftWeight = true, rightLabelColor = null, leftFraction = 0.0f, rightFraction = 0.0f,
                    leftContent = composableLambda(p1, 788168992, true, TextSlotLambda(text, 6)),
                    composer = p1, changed = 100687872, changed1 = 239
                )
            } else p1.skipToGroupEnd()

            28 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // Identical to kind 22.
                ComposeComponents.StyledText(
                    text = text,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = 0L,
                    maxLines = 0, overflow = 0, textAlign = 0,
                    textStyle = null,
                    style = (p1.consume(ThemeUtils.typographyLocal) as AppTypography).displayStyle,
                    parentStyle = null, composer = p1, changed = 48, changed1 = 380
                )
            } else p1.skipToGroupEnd()

            else -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // Fallback for any kind not matched above, producing the same output as kind 23.
                val style = (p1.consume(ThemeUtils.typographyLocal) as AppTypography).displayStyle
                ComposeComponents.StyledText(
                    text = text, modifier = null,
                    color = (p1.consume(ThemeUtils.colorLocal) as AppColors).onSurfaceVariant,
                    maxLines = 0, overflow = 0, textAlign = 0,
                    textStyle = null,
                    style = style,
                    parentStyle = null, composer = p1, changed = 6, changed1 = 378
                )
            } else p1.skipToGroupEnd()
        }
    }
}
