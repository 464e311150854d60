/*
 * Draws the text content of one filter list row for five item types, chosen by an integer kind.
 * Four kinds show a single label built from the item's context-dependent display name. The
 * fallback shows a title and a greyed subtitle for a selectable tariff. Every branch follows the
 * composer's skip protocol: it draws only when the changed flags allow and otherwise skips to the
 * group end.
 */
package app.filter2

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import app.filter3.CostTypeFilter
import app.filter3.ProviderFilter
import app.filter4.SelectableTariff as ProfileItem
import app.ui.components.ComposeComponents.StyledText as Label
import app.theme.LocalAppColors
import app.theme.LocalAppTypography

/** List item text content; [kind] selects which item type [receiver] is. */
class ItemContentLambda(private val receiver: Any, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    /**
     * p1 is unused; p2 is the active composer and p3 holds the changed flags checked below.
     */
    override fun invoke(
        p1: Any?,
        p2: Composer,
        p3: Int
    ) {
        when (kind) {
            0 -> {
                // For example, p3 = 16 gives p3 and 0x11 = 16, so the first argument is false and
                // the composer may skip; a masked value of 0, 1 or 17 marks the row as needing to
                // draw.
                if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    // The display name is resolved at draw time with the Context from
                    // LocalContext, and the result is cast to String.
                    Label(
                        (receiver as Provider).displayName.invoke(p2.consume(LocalContext)) as String,
                        null,
                        0L,
                        0, 0, 0, null,
                        p2.consume(LocalAppTypography).textStyle(),
                        null,
                        p2,
                        0,
                        0b101_111_110
                    )
                } else {
                    // Skipping keeps the previously drawn label in place without reading the
                    // receiver.
                    p2.skipToGroupEnd()
                }
            }

            // Same single label, for invoice status entries.
            1 -> {
                if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    Label(
                        (receiver as Status).displayName.invoke(p2.consume(LocalContext)) as String,
                        null,
                        0L,
                        0, 0, 0, null,
                        p2.consume(LocalAppTypography).textStyle(),
                        null,
                        p2,
                        0,
                        0b101_111_110
                    )
                } else {
                    p2.skipToGroupEnd()
                }
            }

            2 -> {
                if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    Label(
                        (receiver as CostTypeFilter).displayName.invoke(p2.consume(LocalContext)) as String,
                        null,
                        0L,
                        0, 0, 0, null,
                        p2.consume(LocalAppTypography).textStyle(),
                        null,
                        p2,
                        0,
                        0b101_111_110
                    )
                } else {
                    p2.skipToGroupEnd()
                }
            }

            3 -> {
                if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    Label(
                        (receiver as ProviderFilter).displayName.invoke(p2.consume(LocalContext)) as String,
                        null,
                        0L,
                        0, 0, 0, null,
                        p2.consume(LocalAppTypography).textStyle(),
                        null,
                        p2,
                        0,
                        0b101_111_110
                    )
                } else {
                    p2.skipToGroupEnd()
                }
            }

            else -> {
                // The fallback serves every kind above 3 and treats the receiver as a selectable
                // tariff.
                val profile = receiver as ProfileItem
                if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    val title = profile.title
                    Label(
                        title,
                        null,
                        0L,
                        0, 0, 0, null,
                        p2.consume(LocalAppTypography).textStyle(),
                        null,
                        p2,
                        0,
                        0b101_111_110
                    )
                    val subtitle = profile.subtitle
                    val subtitleStyle = p2.consume(LocalAppTypography).subtitleStyle()
                    // The subtitle passes the theme's inoperative color where the title passes 0L,
                    // and its last argument differs from the title's.
                    Label(
                        subtitle,
                        null,
                        p2.consume(LocalAppColors).inoperative.packedColor,
                        0, 0, 0, null,
                        subtitleStyle,
                        null,
                        p2,
                        0,
                        0b101_111_010
                    )
                } else {
                    // When skipped, neither the title nor the subtitle is redrawn.
                    p2.skipToGroupEnd()
                }
            }
        }
    }
}
