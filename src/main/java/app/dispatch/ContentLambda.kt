/*
 * Renders a single string through a branch picked by kind. Each branch casts its receiver,
 * composer and changed bitmask, then either composes or skips to the end of the group. Most kinds
 * pass the text to Components.text with a style read from the current AppTypography composition
 * local, so the look follows whatever typography is provided above. Kind 9 builds a row layout
 * node around slotRow, and that row's content re-enters this class as a new instance with kind 10
 * and the same text. The remaining kinds hand the text to section, heading or block composables.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.dispatch

import app.theme.AppTypography
import app.theme.ThemeLocals as TypographyLocals
import app.dispatch.ContentBlocks as BlockContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScope
import resources.StringResources
import androidx.compose.runtime.Composer
import app.ui.components.ComposeComponents as Components
import app.dispatch.ContentHeadings as Headings
import androidx.compose.ui.materialize
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding

/**
 * One lambda class whose body is chosen by kind, and every kind renders text. Kinds 0 and 11 cast
 * the receiver to the lazy-list scope, kinds 3 and 9 cast it to RowScope (a row), and all
 * others cast it to ColumnScope. A mismatched receiver throws ClassCastException.
 */
class ContentLambda(
    val text: String,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? =
        when (kind) {
            0 -> {
                receiver as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // This is the same skip rule every branch uses. With changed = 16 the first
                // argument is false and the composer may skip; with changed = 17 execution is
                // forced.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val padding = 16f
                    // The header gets 16 dp on the left, right and top; padding is declared once
                    // as a Float and converted with .dp.
                    val modifier = Modifier.padding(horizontal = padding.dp).padding(top = padding.dp)
                    StationSections.textHeader(text, modifier, composer, 48)
                } else {
                    // Skipping keeps the previously composed output, and text is not read.
                    composer.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                receiver as ColumnScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Kind 1 puts a section title loaded from a string resource above the body
                    // text, and passes a null modifier for the title.
                    StationSections.sectionTitle(0, 2, composer, null, StringResources.get(2131951980, composer))
                    // consume reads the nearest provided typography. The cast throws if that value
                    // is not an AppTypography.
                    val style = (composer.consume(TypographyLocals.LOCAL) as AppTypography).bodyStyle()
                    Components.text(text, null, 0L, 0, 0, 0, null, style, null, composer, 0, 382)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            2 -> {
                receiver as ColumnScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Kind 2 is kind 1 without the title.
                    val style = (composer.consume(TypographyLocals.LOCAL) as AppTypography).bodyStyle()
                    Components.text(text, null, 0L, 0, 0, 0, null, style, null, composer, 0, 382)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            3 -> {
                // Kind 3 is the only text kind placed in a row, and it uses the title style
                // instead of the body style.
                receiver as RowScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val style = (composer.consume(TypographyLocals.LOCAL) as AppTypography).titleStyle()
                    Components.text(text, null, 0L, 0, 0, 0, null, style, null, composer, 0, 382)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            4 -> {
                receiver as ColumnScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val style = (composer.consume(TypographyLocals.LOCAL) as AppTypography).bodyStyle()
                    // Kind 4 differs from kind 2 only in the fifth argument (1 instead of 0) and
                    // the two trailing integers passed after the composer.
                    Components.text(text, null, 0L, 0, 1, 0, null, style, null, composer, 24576, 366)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            5 -> {
                receiver as ColumnScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Kinds 5, 6, 7, 12 and every kind outside 0 to 12 render the same
                    // secondary-style text. Each branch is a separate copy, so editing one changes
                    // none of the others.
                    val style = (composer.consume(TypographyLocals.LOCAL) as AppTypography).secondaryStyle()
                    Components.text(text, null, 0L, 0, 0, 0, null, style, null, composer, 0, 382)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            6 -> {
                receiver as ColumnScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val style = (composer.consume(TypographyLocals.LOCAL) as AppTypography).secondaryStyle()
                    Components.text(text, null, 0L, 0, 0, 0, null, style, null, composer, 0, 382)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            7 -> {
                receiver as ColumnScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val style = (composer.consume(TypographyLocals.LOCAL) as AppTypography).secondaryStyle()
                    Components.text(text, null, 0L, 0, 0, 0, null, style, null, composer, 0, 382)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            8 -> {
                receiver as ColumnScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Kind 8 hands the text and the composer straight to BlockContent.content,
                    // with no style or modifier of its own.
                    BlockContent.content(text, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            9 -> {
                // The content of a button (labelButton): its scope is the button's row.
                receiver as RowScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Both slot values are read from BlockContent each time this branch executes
                    // and are passed to slotRow unchanged.
                    val startSlot = BlockContent.startSlot
                    val endSlot = BlockContent.endSlot
                    // Emits a row node and applies its policy, locals, key hash and modifier
                    val measurePolicyBlock: @Composable () -> MeasurePolicy = { rowMeasurePolicy(Arrangement.Start, Alignment.Top) }
                    @Suppress("UNCHECKED_CAST")
                    val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    // Unlike the card column, the row node gets the bare Modifier, so this branch
                    // adds no padding or width.
                    val materialized = composer.materialize(Modifier)
                    val factory = ComposeUiNode.Constructor
                    // startReusableNode opens the node that endNode closes below, and slotRow
                    // composes as its only child.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is pushed on first insertion and whenever the remembered value
                    // differs from the current hash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // slotRow receives the two slots and a kind 10 content lambda keyed by
                    // 183125579 within this composer. The integers after the composer are passed
                    // through as given.
                    Components.slotRow(
                        null,
                        startSlot,
                        endSlot,
                        null,
                        true,
                        null,
                        0.0f,
                        8,
                        // slotRow runs its content as a plain composable, in the row's column: kind 10
                        // is called with that scope (as itself, a scoped lambda, it failed the call).
                        composableLambda(composer, 183125579, true, { c: Composer, ch: Int -> ContentLambda(text, 10)(ColumnScopeInstance, c, ch) }),
                        composer,
                        113271216,
                        105,
                    )
                    // Closes the row node. It stays inside the executing branch so a skipped call
                    // neither opens nor closes a node.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            10 -> {
                // Kind 10 is reached from kind 9 with ColumnScopeInstance as its receiver, which
                // satisfies this cast.
                receiver as ColumnScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The text is not shown directly. It is passed as the only format argument of
                    // a string resource, and the result is drawn in the body style.
                    Components.text(
                        StringResources.format(2131953115, arrayOf<Any>(text), composer),
                        null, 0L, 0, 0, 0, null,
                        (composer.consume(TypographyLocals.LOCAL) as AppTypography).bodyStyle(),
                        null, composer, 0, 382,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            11 -> {
                receiver as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Kind 11 passes the text to Headings.heading, with null and zero values for
                    // its other parameters.
                    Headings.heading(text, null, 0.0f, 0.0f, composer, 0, 14)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            12 -> {
                receiver as ColumnScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val style = (composer.consume(TypographyLocals.LOCAL) as AppTypography).secondaryStyle()
                    Components.text(text, null, 0L, 0, 0, 0, null, style, null, composer, 0, 382)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Any kind above 12 or below 0 ends up here and must be called with a ColumnScope
                // receiver.
                receiver as ColumnScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val style = (composer.consume(TypographyLocals.LOCAL) as AppTypography).secondaryStyle()
                    Components.text(text, null, 0L, 0, 0, 0, null, style, null, composer, 0, 382)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
}
