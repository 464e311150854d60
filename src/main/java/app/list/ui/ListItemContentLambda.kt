/*
 * Draws the body of a list entry for a DocumentToAccept, and mode picks one of two layouts. Mode 0
 * emits two row nodes, one for the reminder date and one for the active-from date, separated by a
 * 4 dp divider. Any other mode emits one column holding a body-styled title and a caption that
 * embeds the active-from date. Dates are formatted with the formatter from the formatters
 * composition local, and styles and tint come from the typography and colors locals, so the texts
 * follow the surrounding theme. The two-argument invoke forwards to the three-argument one, so
 * both entries reach the same switch.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.list.ui

import app.charging4.DocumentToAccept
import app.chargepoint.ChargePointFilterMapper
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.LocalizedResources as Formatters
import app.theme.ThemeLocals
import app.ui.components.ComposeComponents
import app.ui.components.ComposeSurfaceHelper
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasurePolicy

/**
 * kind supplies the reminder and validFrom dates. mode is fixed per instance.
 */
class ListItemContentLambda(
    val kind: DocumentToAccept,
    val mode: Int,
) : Function3<Any?, Any?, Any?, Unit>, Function2<Any?, Any?, Unit> {

    /** The erased two-argument entry: a row slot (ComposeComponents.WeightedRowWithSlot) runs its content without a scope. */
    override fun invoke(composerArg: Any?, changed: Any?) = invoke(null, composerArg, changed)

    /**
     * No branch reads scope, which is why the two-argument overload can pass null.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Unit {
        when (mode) {
            0 -> {
                val composer = composerArg as Composer
                val intValue = changed as Int
                // This is the same skip test as in the other content lambdas. changed = 16 lets
                // shouldExecute skip when the low bit allows it, and skipToGroupEnd below keeps
                // the previous content.
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // Both rows share this start arrangement and top alignment, so their texts
                    // line up on the left edge.
                    val arrangement = Arrangement.Start
                    val alignment = Alignment.Top
                    // First row: the reminder date
                    val rowArrangementBlock: @Composable () -> MeasurePolicy = { rowMeasurePolicy(arrangement, alignment) }
                    @Suppress("UNCHECKED_CAST")
                    val rowArrangement = (rowArrangementBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val rowKeyHash = composer.currentCompositeKeyHash
                    val rowSlots = composer.currentCompositionLocalMap
                    val modifier = Modifier
                    val rowModifier = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Each node follows the same sequence: start it, create or reuse it, set the
                    // measure policy, locals, key hash and modifier, compose the children, then
                    // endNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // The values are applied in the same order as the Updater calls in the other
                    // branch.
                    NodeSetter.set(composer, rowArrangement, setMeasurePolicy)
                    val setDensity = ComposeUiNode.SetResolvedCompositionLocals
                    NodeSetter.set(composer, rowSlots, setDensity)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash)
                        composer.apply(rowKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    NodeSetter.set(composer, rowModifier, setModifier)
                    val formattersLocal = ThemeLocals.formatters
                    // The formatter is read from the formatters local at this point in the tree,
                    // so a provider higher up decides the date format.
                    val dateFormatter = (composer.consume(formattersLocal) as Formatters).dateFormatter()
                    // Mode 0 requires a non-null reminder. The !! throws NullPointerException when
                    // it is null, after this row node has already been started.
                    val date = kind.reminder!!
                    // The text ends with a space after the formatted date. For a date formatted as
                    // D, the result is "Reminder date: D ".
                    val dateText = "Reminder date: " + dateFormatter.formatDate(date) + " "
                    val typographyLocal = ThemeLocals.typography
                    ComposeComponents.styledText(dateText, null, 0L, 0, 0, 0, null, (composer.consume(typographyLocal) as AppTypography).body(), null, composer, 0, 382)
                    // The first row is closed before the divider, so the divider becomes a sibling
                    // of the rows rather than a child.
                    composer.endNode()
                    // A divider 4 dp tall separates the two rows.
                    ComposeSurfaceHelper.divider(composer, modifier.height(4.dp))
                    // Second row: the date from which the document is active
                    val nestedArrangementBlock: @Composable () -> MeasurePolicy = { rowMeasurePolicy(arrangement, alignment) }
                    @Suppress("UNCHECKED_CAST")
                    val nestedArrangement = (nestedArrangementBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    // The key hash, locals and materialized modifier are read again for this
                    // second node instead of reusing the first row's values.
                    val nestedKeyHash = composer.currentCompositeKeyHash
                    val nestedSlots = composer.currentCompositionLocalMap
                    val nestedModifier = composer.materialize(modifier)
                    // This second row reuses nodeFactory and the setter references captured for
                    // the first row.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeSetter.set(composer, nestedArrangement, setMeasurePolicy)
                    NodeSetter.set(composer, nestedSlots, setDensity)
                    if (composer.inserting || composer.rememberedValue() != nestedKeyHash) {
                        composer.updateRememberedValue(nestedKeyHash)
                        composer.apply(nestedKeyHash, setKeyHash)
                    }
                    NodeSetter.set(composer, nestedModifier, setModifier)
                    // validFrom is used directly here, while the reminder above needs a non-null
                    // assertion.
                    val activeText = "Active from: " + (composer.consume(formattersLocal) as Formatters).dateFormatter().formatDate(kind.validFrom)
                    val activeStyle = (composer.consume(typographyLocal) as AppTypography).caption()
                    // The caption is tinted with the theme's surfaceTint color, passed as its
                    // packed color value converted to Long.
                    ComposeComponents.styledText(activeText, null, (composer.consume(ThemeLocals.colors) as AppColors).surfaceTint.value.toLong(), 0, 0, 0, null, activeStyle, null, composer, 0, 378)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val intValue = changed as Int
                // Every mode other than 0 draws this single column. The date is formatted first so
                // it can be passed to the string resource below.
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    val date = (composer.consume(ThemeLocals.formatters) as Formatters).dateFormatter().formatDate(kind.validFrom)
                    // The column uses Top arrangement, so the title and subtitle sit directly on
                    // top of each other with no gap between them.
                    val columnLayoutBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                    @Suppress("UNCHECKED_CAST")
                    val columnLayout = (columnLayoutBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val keyHash = composer.currentCompositeKeyHash
                    val slotTable = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(Modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // These calls apply the column's policy, locals and modifier with the same
                    // insert-or-changed rule as the rows in mode 0.
                    Updater<ComposeUiNode>(composer).set(columnLayout, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(slotTable, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                    val title = ChargePointFilterMapper.getStringResource(2131952851, composer)
                    val typographyLocal = ThemeLocals.typography
                    ComposeComponents.styledText(title, null, 0L, 0, 0, 0, null, (composer.consume(typographyLocal) as AppTypography).body(), null, composer, 0, 382)
                    // getFormattedString receives the formatted date as its only format argument.
                    val subtitle = ChargePointFilterMapper.getFormattedString(2131952852, arrayOf<Any>(date), composer)
                    val subtitleStyle = (composer.consume(typographyLocal) as AppTypography).caption()
                    // The subtitle is tinted with surfaceTint, like the active-from caption in
                    // mode 0.
                    ComposeComponents.styledText(subtitle, null, (composer.consume(ThemeLocals.colors) as AppColors).surfaceTint.value.toLong(), 0, 0, 0, null, subtitleStyle, null, composer, 0, 378)
                    // Closing the column here keeps both texts as its children.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
