/*
 * Handles one four-argument call by running one of six blocks, chosen by kind, and casts delegate
 * to the type that block needs. Kinds 0 and 3 render one entry of an indexed list and can skip
 * recomposition. Kind 1 builds a column node that holds two item lists. Kind 2 shows a text field
 * only for commercial customers, and kind 4 shows chips for filtered operators. Any other kind
 * makes a cursor. Every composable block takes the composer from p3 and returns Unit. If delegate
 * or an argument has the wrong type, the first cast throws a ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.transactions

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import collections.ItemList
import components.ListContentLambda
import composeutil.NodeHelpers
import app.fenrelio.FilteredOperator
import de.syletec.ladeapp.model.CustomerType
import app.filter4.OperatorFilterCallbacks
import app.filter4.chipGroup
import app.format.TimeFormatter
import app.ui.components.FormInput
import app.ui.components.MaterialComponentsKt.FormTextField
import app.ui.components.ComposeComponents2.MaxWidthContainer as ListCard
import history.HistoryEntryContent
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.Arrangement
import lists.ListUtils
import app.charging4.StatusHistory
import resources.getStringResource
import androidx.compose.runtime.Composer
import screens.ItemListSection
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram
import app.theme.LocalizedResources as Formatters
import app.theme.ThemeLocals
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize

/**
 * Four-argument content blocks; [kind] selects which one runs and what [delegate] holds.
 */
class ContentRenderer(
    val delegate: Any?,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Builds kind 2, the only block that casts delegate to FormInput.
     */
    constructor(input: FormInput) : this(input, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        when (kind) {
            0 -> {
                val content = delegate as ComposableLambda
                val index = p2 as Int
                val composer = p3 as Composer
                var changed = p4 as Int
                // The bits under 0x30 describe the index. If they are unset, the index is compared
                // with its stored value, and the result is 16 for unchanged or 32 for changed.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (!composer.changed(index)) 16 else 32
                }
                // The first argument is false only when the bits under 0x91 equal 144. For
                // example, an incoming 0x80 with an unchanged index gives 0x90, which masks to
                // 144. The composer then decides from the low bit whether to run or skip the
                // group.
                if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
                    // Shifting right by 3 moves the index bits from 0x30 down to the content's
                    // first-parameter slot, so 32 becomes 4.
                    content.invoke(index, composer, (changed shr 3) and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val onSelect = delegate as Function1<Any?, Unit>
                val lists = p2 as Pair<*, *>
                val composer = p3 as Composer
                val modifier = Modifier.padding(horizontal = 16.dp)
                val measurePolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                @Suppress("UNCHECKED_CAST")
                val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
                // The key hash, composition locals and materialized modifier are read before the
                // node is started, and are written into it below.
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                // Column node holding both item lists
                composer.startReusableNode()
                // The first composition creates the node, and recompositions reuse it. Each
                // Updater.set below applies a value only while inserting or when the value
                // differs.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insert, or when the remembered hash differs from
                // the current one.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // Both sections receive the same onSelect, so a tap in either list reaches one
                // callback. The two calls differ only in their list and content lambda.
                ItemListSection(lists.first as ItemList, onSelect, ListContentLambda(11, 0), composer, 6)
                ItemListSection(lists.second as ItemList, onSelect, ListContentLambda(12, 0), composer, 6)
                // This closes the node opened by startReusableNode. Both section calls must stay
                // between the two so that they become its children.
                composer.endNode()
                return Unit
            }

            2 -> {
                val input = delegate as FormInput
                val type = p2 as CustomerType
                val composer = p3 as Composer
                // Only COMMERCIAL customers get the field. Every other type composes an empty
                // group.
                if (type == CustomerType.COMMERCIAL) {
                    // Each branch opens a replace group with its own key, so switching the type
                    // replaces the group. The single endReplaceGroup below closes whichever group
                    // was opened.
                    composer.startReplaceGroup(152515139)
                    val text = getStringResource(2131952953, composer)
                    val padding = 16f
                    // Padding is 16 dp on start, end and bottom, with none on top.
                    val modifier = Modifier.padding(start = padding.dp, end = padding.dp, bottom = padding.dp)
                    FormTextField(
                        input, text, modifier, false, null, null, null, 0, 0, 0, null, null, null,
                        composer, 0, 0, 16376
                    )
                } else {
                    composer.startReplaceGroup(142696354)
                }
                composer.endReplaceGroup()
                return Unit
            }

            3 -> {
                val entries = delegate as List<*>
                val index = p2 as Int
                val composer = p3 as Composer
                var changed = p4 as Int
                if ((changed and 0x30) == 0) {
                    changed = changed or if (!composer.changed(index)) 16 else 32
                }
                if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
                    // The index must be inside entries, and every element must be a StatusHistory.
                    val entry = entries[index] as StatusHistory
                    val formatter = (composer.consume(ThemeLocals.formatters) as Formatters).timeFormatter.value as TimeFormatter
                    val timeChanged = composer.changed(entry.changeDateTime)
                    var formatted = composer.rememberedValue()
                    // The formatted time is cached in the slot. It is recomputed only when
                    // changeDateTime changed or the slot is still empty.
                    if (timeChanged || formatted === Composer.Empty) {
                        formatted = formatter.formatTime(entry.changeDateTime)
                        composer.updateRememberedValue(formatted)
                    }
                    val text = formatted as String
                    // A one-entry list gives both isFirst and isLast true. In a list of three
                    // entries, index 1 gets neither.
                    val isFirst = index == 0
                    val isLast = index == ListUtils.lastIndex(entries)
                    ListCard(
                        Modifier.padding(horizontal = 16.dp), null, isFirst, isLast,
                        false, false, false, null, null,
                        composableLambda(composer, 150083801, true, HistoryEntryContent(text, entry, 0)),
                        composer, 805306374, 498
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val callbacks = delegate as OperatorFilterCallbacks
                val operators = p2 as ItemList?
                val composer = p3 as Composer
                val changed = p4 as Int
                // A null operator list returns at once and composes nothing.
                if (operators == null) {
                    return Unit
                }
                val callbacksChanged = composer.changed(callbacks)
                var onRemove = composer.rememberedValue()
                // The bound reference to onRemoveFilteredOperator is rebuilt only when callbacks
                // changed, so chipGroup receives the same lambda across recompositions.
                if (callbacksChanged || onRemove === Composer.Empty) {
                    onRemove = callbacks::onRemoveFilteredOperator
                    composer.updateRememberedValue(onRemove)
                }
                // Shifting right by 3 moves the operators' flag bits into chipGroup's
                // first-parameter slot.
                chipGroup(operators, onRemove as (FilteredOperator) -> Unit, composer, (changed shr 3) and 0xe)
                return Unit
            }

            else -> {
                // Cursor factory: binds the query arguments before the cursor is created
                val query = delegate as SupportSQLiteQuery
                // The non-null assertion on sqliteQuery throws when no query is passed. The driver
                // and edit table go to the cursor unchanged.
                val driver = p2 as SQLiteCursorDriver?
                val editTable = p3 as String?
                val sqliteQuery = p4 as SQLiteQuery?
                query.bindTo(FrameworkSQLiteProgram(sqliteQuery!!))
                return SQLiteCursor(driver, editTable, sqliteQuery)
            }
        }
    }
}
