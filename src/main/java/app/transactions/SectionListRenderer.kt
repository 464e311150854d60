/*
 * Provides composable content for paged transaction lists. kind selects one of six bodies, all
 * sharing state and onSelect. Each list body pads a full-size container and remembers a
 * PagedItemsContent built from state and onSelect. It then passes that content to itemList. Each
 * entry body reads an entry from state, picks a header, a row or a full-width spacer, and
 * remembers a click action so the row keeps a stable callback between recompositions.
 * transactionButtons, SectionItemRow and EntryRow are all imports of transactionRow.
 */
package app.transactions

import app.transactions.transactionRow as transactionButtons
import app.dispatch.ActionLambda
import app.transactions.transactionRow as SectionItemRow
import app.di.StaticHelpers
import androidx.compose.foundation.layout.PaddingValues
import app.transactions.PagedListEntries
import layout.PaddingModifier as PaddingModifiers
import transactions.TransactionList
import androidx.paging.ItemSnapshotList
import androidx.compose.runtime.Composer
import app.transactions.transactionRow as EntryRow
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * Paged list content: kinds 0, 2 and 4 render the entry at an index,
 * kinds 1, 3 and 5 the list around it.
 */
class SectionListRenderer(
    val state: TransactionList,
    val onSelect: Function1<Any?, Unit>,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        when (kind) {
            0 -> {
                val index = p1 as Int
                val composer = p2 as Composer
                var changed = p3 as Int
                // The bits under 6 describe the index. If they are unset, the index is compared,
                // giving 4 for changed or 2 for unchanged. This is the reverse order from the
                // index check in ContentRenderer.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(index)) 4 else 2
                }
                // The first argument is false only when the bits under 0x13 equal 18. For example,
                // an incoming 0x10 with an unchanged index gives 0x12. The composer then decides
                // from the low bit whether to skip.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // The neighbours come from the snapshot list and only decide grouping. Index 0
                    // has no previous entry, and the last index has no next one.
                    val previous = if (index > 0)
                        (state.itemSnapshots.value as ItemSnapshotList<*>).get(index - 1) as ListEntry? else null
                    val next = if (index < (state.itemSnapshots.value as ItemSnapshotList<*>).size - 1)
                        (state.itemSnapshots.value as ItemSnapshotList<*>).get(index + 1) as ListEntry? else null
                    // A Header shows its date and an Item becomes a framed row. A null entry
                    // becomes a spacer, and any other ListEntry throws.
                    val item = state.itemAt(index) as ListEntry?
                    if (item is Header) {
                        composer.startReplaceGroup(-348090246)
                        headerItem(item.date, null, composer, 0)
                        composer.endReplaceGroup()
                    } else if (item is Item) {
                        composer.startReplaceGroup(-347973066)
                        // A row starts a group when the previous entry is not an Item and ends it
                        // when the next is not an Item. For [Header, A, B, Header], A is only
                        // first and B is only last.
                        val isFirst = previous !is Item
                        val isLast = next !is Item
                        // The click action is rebuilt only when onSelect or the item instance
                        // changed. Otherwise the remembered action is reused.
                        val itemChanged = composer.changed(onSelect) or composer.changedInstance(item)
                        var onClick = composer.rememberedValue()
                        if (itemChanged || onClick === Composer.Empty) {
                            onClick = ActionLambda(3, onSelect, item)
                            composer.updateRememberedValue(onClick)
                        }
                        transactionButtons(
                            isFirst,
                            isLast,
                            onClick as () -> Unit,
                            item,
                            Modifier.padding(horizontal = 16.dp),
                            composer,
                            24576
                        )
                        composer.endReplaceGroup()
                    } else {
                        if (item != null) {
                            // Any non-null entry that is neither a Header nor an Item is rejected
                            // with the exception built by noMatchingBranch.
                            throw StaticHelpers.noMatchingBranch(1789884798, composer, false)
                        }
                        composer.startReplaceGroup(-347510236)
                        // A null entry takes a full-width spacer in place of a row.
                        verticalSpacer(6, 0, composer, Modifier.fillMaxWidth())
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val contentPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(contentPadding)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // The content padding is applied inside fillMaxSize before listContainer wraps
                    // the result.
                    val modifier = ListModifiers.listContainer(
                        PaddingModifiers.padding(Modifier.fillMaxSize(), contentPadding)
                    )
                    // PagedItemsContent variant 0 is rebuilt only when the state instance or
                    // onSelect changed.
                    val stateChanged = composer.changedInstance(state) or composer.changed(onSelect)
                    var content = composer.rememberedValue()
                    if (stateChanged || content === Composer.Empty) {
                        content = PagedItemsContent(state, onSelect, 0)
                        composer.updateRememberedValue(content)
                    }
                    // Shifting left by 6 and masking with 0x380 moves the padding's flag bits into
                    // itemList's third-parameter slot, so 4 becomes 0x100.
                    PagedListEntries.itemList(
                        modifier, null, contentPadding, null, null, null, false, null,
                        content as Function1<Any?, Unit>, composer, (changed shl 6) and 0x380, 506
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val index = p1 as Int
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(index)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // The grouping rule is the same as in kind 0, but it applies to SectionEntry,
                    // SectionHeader and SectionItem.
                    val previous = if (index > 0)
                        (state.itemSnapshots.value as ItemSnapshotList<*>).get(index - 1) as SectionEntry? else null
                    val next = if (index < (state.itemSnapshots.value as ItemSnapshotList<*>).size - 1)
                        (state.itemSnapshots.value as ItemSnapshotList<*>).get(index + 1) as SectionEntry? else null
                    // A SectionHeader shows its date and a SectionItem becomes a framed row. A
                    // null entry becomes a spacer, and any other entry throws.
                    val item = state.itemAt(index) as SectionEntry?
                    if (item is SectionHeader) {
                        composer.startReplaceGroup(418670273)
                        headerItem(item.date, null, composer, 0)
                        composer.endReplaceGroup()
                    } else if (item is SectionItem) {
                        composer.startReplaceGroup(418782617)
                        val isFirst = previous !is SectionItem
                        val isLast = next !is SectionItem
                        val modifier = Modifier.padding(horizontal = 16.dp)
                        val itemChanged = composer.changed(onSelect) or composer.changedInstance(item)
                        var onClick = composer.rememberedValue()
                        if (itemChanged || onClick === Composer.Empty) {
                            // ItemClickAction takes the place of ActionLambda here, with the same
                            // rebuild rule.
                            onClick = ItemClickAction(4, onSelect, item)
                            composer.updateRememberedValue(onClick)
                        }
                        // This call passes the item before onClick and adds a trailing 0, unlike
                        // the row call in kind 0.
                        SectionItemRow(isFirst, isLast, item, onClick as () -> Unit, modifier, composer, 24576, 0)
                        composer.endReplaceGroup()
                    } else {
                        if (item != null) {
                            // A non-null entry outside the two section types is rejected in the
                            // same way as in kind 0.
                            throw StaticHelpers.noMatchingBranch(429145903, composer, false)
                        }
                        composer.startReplaceGroup(419218539)
                        verticalSpacer(6, 0, composer, Modifier.fillMaxWidth())
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val contentPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(contentPadding)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val modifier = ListModifiers.listContainer(
                        PaddingModifiers.padding(Modifier.fillMaxSize(), contentPadding)
                    )
                    // This body matches kind 1 except that it builds PagedItemsContent variant 1.
                    val stateChanged = composer.changedInstance(state) or composer.changed(onSelect)
                    var content = composer.rememberedValue()
                    if (stateChanged || content === Composer.Empty) {
                        content = PagedItemsContent(state, onSelect, 1)
                        composer.updateRememberedValue(content)
                    }
                    PagedListEntries.itemList(
                        modifier, null, contentPadding, null, null, null, false, null,
                        content as Function1<Any?, Unit>, composer, (changed shl 6) and 0x380, 506
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val index = p1 as Int
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(index)) 4 else 2
                }
                // isLast starts as true, and only the size check below can clear it. In a
                // one-entry list, the single row is both first and last.
                var isLast = true
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // This kind has no headers. Each non-null entry is an EntryRecord row, framed
                    // only by its position.
                    val entry = state.itemAt(index) as EntryRecord?
                    val isFirst = index == 0
                    // For a snapshot list of size 3, index 2 keeps isLast, while indices 0 and 1
                    // clear it.
                    if (index != (state.itemSnapshots.value as ItemSnapshotList<*>).size - 1) {
                        isLast = false
                    }
                    if (entry != null) {
                        composer.startReplaceGroup(-1638890444)
                        // The click action is rebuilt only when onSelect or the entry instance
                        // changed.
                        val entryChanged = composer.changed(onSelect) or composer.changedInstance(entry)
                        var onClick = composer.rememberedValue()
                        if (entryChanged || onClick === Composer.Empty) {
                            onClick = EntryClickAction(onSelect, entry, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        EntryRow(
                            isFirst,
                            isLast,
                            entry,
                            onClick as () -> Unit,
                            Modifier.padding(horizontal = 16.dp),
                            composer,
                            24576,
                            0
                        )
                        composer.endReplaceGroup()
                    } else {
                        // A null entry takes a full-width spacer in place of a row.
                        composer.startReplaceGroup(-1638521296)
                        verticalSpacer(6, 0, composer, Modifier.fillMaxWidth())
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Any kind outside 0 to 4 lands here. It uses the same list body as kinds 1 and 3,
                // with PagedItemsContent variant 2.
                val contentPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(contentPadding)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val modifier = ListModifiers.listContainer(
                        PaddingModifiers.padding(Modifier.fillMaxSize(), contentPadding)
                    )
                    // The content is rebuilt only when the state instance or onSelect changed,
                    // which keeps the lambda stable for itemList.
                    val stateChanged = composer.changedInstance(state) or composer.changed(onSelect)
                    var content = composer.rememberedValue()
                    if (stateChanged || content === Composer.Empty) {
                        content = PagedItemsContent(state, onSelect, 2)
                        composer.updateRememberedValue(content)
                    }
                    PagedListEntries.itemList(
                        modifier, null, contentPadding, null, null, null, false, null,
                        content as Function1<Any?, Unit>, composer, (changed shl 6) and 0x380, 506
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
