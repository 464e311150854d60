/*
 * Supplies composable bodies for screen parts through one Function3 whose invoke branches on kind.
 * Each branch casts the four stored slots, and for some kinds the receiver, to the types it needs,
 * runs the skip check on the change flags, and then calls one screen component or builds and
 * remembers a list content object for ContentList.show. Slot meaning differs per branch, so the
 * constructor used and the kind value must agree with that branch's casts.
 */
package app.ui.components

import B0.U5_2
import androidx.compose.material3.SwipeToDismissBoxState as V5_2
import androidx.compose.material3.TextFieldColors as Z5_2
import B0.a4_2
import B0.d6_2
import work.result.ScreenState as LoadState
import app.model.Entry
import app.model.EntryDetails
import app.model.Summary
import app.ui.actions.ClickActions
import app.ui.common.ContentList
import app.ui.common.ListWrappers
import app.ui.common.PickerBar
import app.ui.controller.ScreenController
import app.ui.detail.DetailOptions
import app.ui.detail.DetailSection
import app.ui.editor.EditorState
import app.ui.editorbar.EditorBar
import app.ui.listitem.ListItemTexts
import app.ui.lists.ListContent
import app.ui.media.MediaState
import app.ui.metrics.MetricState
import app.ui.picker.PickerState
import app.ui.state.ListUiState
import app.ui.summary.SummarySections
import app.ui.widgets.EntryDetailsCard
import app.ui.widgets.OptionsMenu
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Several composable lambda bodies in one class; [kind] selects the body that runs.
 */
class ScreenContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke; 0 to 11 have their own branches, and any other value,
     * negatives included, falls to the last one.
     */
    val kind: Int
    /**
     * The four slots carry branch-specific values; the same slot can hold a String in one kind and
     * a state object in another.
     */
    val second: Any?
    val first: Any?
    val third: Any?
    val fourth: Any?

    constructor(kind: Int, second: Any?, third: Any?, fourth: Any?, first: String) {
        // Takes kind first and the first slot last, always as a String.
        this.kind = kind
        this.second = second
        this.first = first
        this.third = third
        this.fourth = fourth
    }

    /**
     * Builds the kind 4 body, with the load state in second, the select callback in third, the
     * label in first and the selected value in fourth.
     */
    constructor(
        loadState: LoadState,
        third: Function1<*, *>,
        first: String,
        fourth: String
    ) {
        this.kind = 4
        this.second = loadState
        this.third = third
        this.first = first
        this.fourth = fourth
    }

    /**
     * Stores the slots in name order with kind last; each value must have the type that kind's
     * branch casts it to, or invoke throws ClassCastException.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * The receiver is used only by kinds 0, 4, 8, 11 and the last branch; the others ignore it.
     * Branches that use it first fill in its change state, then pass flags on to the component.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Sentinel that rememberedValue returns when nothing is stored yet; compared by identity
        // to force the first build.
        val empty: Any = Composer.Empty
        when (kind) {
            0 -> {
                val label = first as String
                val interactionSource = second as MutableInteractionSource
                val trailingIcon = third as Function2<*, *, *>
                val colors = fourth as Z5_2
                val innerTextField = receiver as Function2<*, *, *>
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // When bits 1 and 2 are 0, the caller did not know whether the inner text field
                // changed, so it is compared here: changed = 0 becomes 4 if the instance differs
                // or 2 if it is the same.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changedInstance(innerTextField)) 4 else 2
                }
                // Skipping is allowed only when the bits under 0x13 equal 18; for example changed
                // = 0x12 may skip, while 0x14 masks to 0x10 and the body runs.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val fieldDefaults = a4_2.a
                    val textFieldDefaults = d6_2.a
                    // The same value goes to all four sides of contentPadding.
                    val padding = 8f
                    val contentPadding = k0.h0_2(padding, padding, padding, padding)
                    // shl 3 with mask 0x70 moves the receiver's change bits from the first
                    // parameter slot to the second (bits 4 to 6); for example 4 becomes 0x20,
                    // telling the callee the inner text field changed.
                    fieldDefaults.b(
                        label, innerTextField, true, true, VisualTransformation.None, interactionSource, false, null, null,
                        trailingIcon, null, colors, contentPadding, null,
                        composer, ((changed shl 3) and 0x70) or 0x36d80, 12582912, 77760
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val tooltipState = first as Ref.ObjectRef<*>
                val visibleState: State<*> = second as MutableState<Any?>
                val modifier = third as Modifier
                val content = fourth as ComposableLambda
                val composer = composerArg as Composer
                // Reading the state during composition subscribes this body to it.
                val visible = visibleState.getValue() as Boolean
                // The group is keyed by the visible value, so the shown and hidden cases get
                // separate group identities.
                composer.startMovableGroup(-444231172, visible)
                // The state is read from the ObjectRef at call time, so the component gets
                // whatever element holds now; the modifier and the content are each wrapped in a
                // composable lambda with its own fixed key.
                U5_2.a(
                    tooltipState.element as V5_2,
                    composableLambda(composer, -657077637, true, ModifierContent(modifier, 0)),
                    null, false, false, false,
                    composableLambda(composer, 2074885568, true, WrappedContent(content, 1)),
                    composer, 1575984
                )
                composer.endReplaceGroup()
                return Unit
            }
            2 -> {
                val state = second as ListUiState
                val key = first as String
                val actions = third as ClickActions
                val modifier = fourth as Modifier
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Searches the entries in order and keeps the first one whose key equals the
                    // slot's key; with duplicate keys later entries are never shown, and with no
                    // match found stays null.
                    val iterator = state.entries.iterator()
                    var found: Any? = null
                    while (iterator.hasNext()) {
                        val candidate = iterator.next()
                        if ((candidate as Entry).key == key) {
                            found = candidate
                            break
                        }
                    }
                    val entry = found as Entry?
                    val details: EntryDetails? = entry?.details
                    // No matching entry and an entry without details both take the empty group;
                    // the distinct group keys keep the two branches' slots apart.
                    if (details == null) {
                        composer.startReplaceGroup(556032046)
                    } else {
                        composer.startReplaceGroup(556032047)
                        // The caller's modifier gets 8dp of vertical padding before the card uses
                        // it.
                        EntryDetailsCard.show(
                            details, actions.onClick as Function0<*>,
                            modifier.padding(vertical = 8.dp),
                            composer, 384
                        )
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val loadState = second as LoadState
                val title = first as String
                val controller = third as ScreenController
                val options = fourth as DetailOptions
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Shows the detail section padded 16dp on all sides and stretched to full
                    // width.
                    DetailSection.show(
                        loadState, title, controller, options,
                        Modifier.padding(16.dp)
                            .fillMaxWidth(),
                        composer, 24576, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val loadState = second as LoadState
                val onSelect = third as Function1<*, *>
                val label = first as String
                val selected = fourth as String
                val scope = receiver as ColumnScope
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // Same receiver check as kind 0, here for the column scope used below.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // While the load state has no data, an empty group is emitted and no menu
                    // appears; once dataOrNull returns a list, the menu is shown with it.
                    val list = loadState.dataOrNull() as List<*>?
                    if (list == null) {
                        composer.startReplaceGroup(-608287679)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-608287678)
                        // The list passes through ListWrappers.wrap before reaching the menu,
                        // together with the callback, label and selected value.
                        OptionsMenu.show(
                            ListWrappers.wrap(list), onSelect, label, selected,
                            scope.a(Modifier.fillMaxWidth(), Alignment.CenterHorizontally), composer, 0
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val summary = first as Summary
                val onFirst = second as Function0<*>
                val onSecond = third as Function0<*>
                val modifier = fourth as Modifier
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Both callbacks and the modifier go straight to the summary actions section.
                    SummarySections.showActions(summary, onFirst, onSecond, modifier, composer, 3072, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val firstMetric = first as MetricState
                val secondMetric = second as MetricState
                val thirdMetric = third as MetricState
                val summary = fourth as Summary
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The three metrics and the summary are passed with null for the fifth
                    // argument.
                    SummarySections.showDetails(firstMetric, secondMetric, thirdMetric, summary, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val editorState = second as EditorState
                val text = first as String
                val onChange = third as Function1<*, *>
                val onAction = fourth as Function0<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The editor bar gets its state, current text, change callback and action
                    // callback, with null for the fifth argument.
                    EditorBar.show(editorState, text, onChange, onAction, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val query = first as String
                val controller = second as ScreenController
                val onEvent = third as Function1<*, *>
                val media = fourth as MediaState
                val contentPadding = receiver as PaddingValues
                val composer = composerArg as Composer
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(contentPadding)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Fills the screen, marks the receiver padding as consumed so nested inset
                    // handling does not add it again, and pads for the on-screen keyboard.
                    val modifier: Modifier = Modifier.fillMaxSize().consumeWindowInsets(contentPadding).imePadding()
                    // The list content object is rebuilt when the query, controller, event
                    // callback or media state changed, or when nothing is remembered yet;
                    // otherwise the remembered instance is reused.
                    val invalid = composer.changed(query) or composer.changedInstance(controller) or composer.changed(onEvent) or composer.changedInstance(media)
                    var listContent = composer.rememberedValue()
                    if (invalid || listContent === empty) {
                        listContent = ListContent(query, media, controller, onEvent)
                        composer.updateRememberedValue(listContent)
                    }
                    // shl 6 with mask 0x380 moves the receiver's change bits into the third
                    // parameter slot, where contentPadding sits; for example 2 becomes 0x80,
                    // marking the padding unchanged.
                    ContentList.show(
                        modifier, null, contentPadding, null, null, null, false, null,
                        listContent as Function1<*, *>, composer, (changed shl 6) and 0x380, 506
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val text = first as String
                val secondText = second as String
                val thirdText = third as String
                val fourthText = fourth as String
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Four strings go to the list item text block in slot order.
                    ListItemTexts.show(text, secondText, thirdText, fourthText, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val pickerState = second as PickerState
                val text = first as String
                val onChange = third as Function1<*, *>
                val onAction = fourth as Function0<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Same shape as kind 7, with the picker state and picker bar.
                    PickerBar.show(pickerState, text, onChange, onAction, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val loadState = first as LoadState
                val onFirst = second as Function0<*>
                val onSecond = third as Function0<*>
                val onItem = fourth as Function1<*, *>
                val contentPadding = receiver as PaddingValues
                val composer = composerArg as Composer
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(contentPadding)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Same modifier as kind 8, plus 16dp of horizontal padding.
                    val modifier: Modifier = Modifier.fillMaxSize().consumeWindowInsets(contentPadding).imePadding().padding(horizontal = 16.dp)
                    // Rebuilt when the load state instance or any of the three callbacks changed.
                    val invalid = composer.changedInstance(loadState) or composer.changed(onFirst) or composer.changed(onSecond) or composer.changed(onItem)
                    var listContent = composer.rememberedValue()
                    if (invalid || listContent === empty) {
                        listContent = ListContent(loadState, onFirst, onSecond, onItem)
                        composer.updateRememberedValue(listContent)
                    }
                    ContentList.show(
                        modifier, null, contentPadding, null, null, null, false, null,
                        listContent as Function1<*, *>, composer, (changed shl 6) and 0x380, 506
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Handles every kind other than 0 to 11; it matches kind 11 except that the second
                // callback takes an argument and no horizontal padding is added.
                val loadState = first as LoadState
                val onFirst = second as Function0<*>
                val onSecond = third as Function1<*, *>
                val onItem = fourth as Function1<*, *>
                val contentPadding = receiver as PaddingValues
                val composer = composerArg as Composer
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(contentPadding)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val modifier: Modifier = Modifier.fillMaxSize().consumeWindowInsets(contentPadding).imePadding()
                    val invalid = composer.changedInstance(loadState) or composer.changed(onFirst) or composer.changed(onSecond) or composer.changed(onItem)
                    var listContent = composer.rememberedValue()
                    if (invalid || listContent === empty) {
                        listContent = ListContent(loadState, onFirst, onSecond, onItem)
                        composer.updateRememberedValue(listContent)
                    }
                    ContentList.show(
                        modifier, null, contentPadding, null, null, null, false, null,
                        listContent as Function1<*, *>, composer, (changed shl 6) and 0x380, 506
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
