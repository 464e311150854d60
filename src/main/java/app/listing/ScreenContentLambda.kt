/*
 * Composes several parts of the listing screens from one class, choosing the part by `variant` and
 * casting the seven untyped properties to what that part needs. Each branch reads the composer's
 * changed bits to decide whether to run or skip, and caches click and content lambdas in
 * remembered slots that are rebuilt only when their inputs change. The settings branches hand
 * their rows to `RowItems`, `EntryRows` and `AppLazyColumn`. The detail branch emits column nodes
 * directly and picks an error, loading or loaded view from the load result, collecting the model's
 * state and keying an effect on it in the loaded case.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.listing

import androidx.compose.runtime.Composer as q_2
import androidx.compose.ui.Modifier as r_2
import components.Buttons
import components.RowItems
import contracts.ContractViews
import app.ui4.DetailModel
import app.ui4.IndicatorEffect
import details.DetailViews
import app.navigation.NavigationCallbacks as FormState
import androidx.compose.foundation.layout.PaddingValues
import layouts.AppLazyColumn
import layouts.StateCollectors
import model.DetailData
import app.charging4.ZallaRoType as EntryType
import model.ListEntry
import app.charging4.PaymentMethod as SelectionType
import app.listing.StationDetailScreenCallbacks as ActionCallbacksHolder
import model.SettingsState
import payloads.DetailPayload
import work.result.ErrorWithValue as LoadError
import work.result.AnyScreenState
import work.result.Success as Loaded
import work.result.Loading
import settings.EntryClickLambda
import settings.EntryRows
import settings.SettingsContentLambda
import settings.SettingsRowContentLambda
import app.ui.ErrorViewType as DisplayMode
import status.ModelActionLambda
import status.ScreenModel
import status.StatusViews
import summary.SummaryState
import app.theme.AppColors
import app.theme.ThemeLocals
import widgets.AppIcons
import widgets.FormViews
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import app.theme.accent

/**
 * Composable screen parts.
 * Variant 0: contract card or form item, 1: settings list body, 2: settings rows,
 * any other: detail screen body that switches on the load result.
 */
class ScreenContentLambda private constructor(
    val variant: Int,
    val subject: Any?,
    val action: Any?,
    val source: Any?,
    val target: Any?,
    val extra: Any?,
    val handler: Any?,
    val secondHandler: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Takes the variant explicitly, so the caller must supply values whose types match the casts
     * of that variant's branch in `invoke`.
     */
    constructor(
        subject: AnyScreenState?,
        action: Function0<*>?,
        source: Any?,
        target: Any?,
        extra: Any?,
        handler: Function1<*, *>?,
        secondHandler: Function<*>?,
        variant: Int,
    ) : this(variant, subject, action, source, target, extra, handler, secondHandler)

    /**
     * Fixes variant 2. The modifier is stored in `target`, and the second click callback is stored
     * in `subject`.
     */
    constructor(
        target: r_2,
        action: Function0<*>?,
        subject: Function0<*>?,
        source: SettingsState,
        extra: Function0<*>?,
        handler: Function1<*, *>?,
        secondHandler: Function1<*, *>?,
    ) : this(2, subject, action, source, target, extra, handler, secondHandler)

    /**
     * Fixes variant 0. The entry type is stored in `action` and the label string in `handler`,
     * reusing slots that other variants use for callbacks.
     */
    constructor(
        action: EntryType,
        subject: AnyScreenState?,
        source: ActionCallbacksHolder,
        target: r_2,
        extra: SelectionType?,
        handler: String?,
        secondHandler: FormState?,
    ) : this(0, subject, action, source, target, extra, handler, secondHandler)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?, composerInput: Any?, changedInput: Any?): Any? {
        // Variants 0 and 2 ignore `input`; variant 1 and the fallback branch read it as the
        // scaffold's content padding.
        when (variant) {
            0 -> {
                val entryType = action as EntryType
                val result = subject as AnyScreenState?
                val callbacks = source as ActionCallbacksHolder
                val modifier = target as r_2
                val selection = extra as SelectionType?
                val label = handler as String?
                val form = secondHandler as FormState?
                val composer = composerInput as q_2
                val changed = changedInput as Int
                // Skips when the masked bits equal 16 (bit 16 set, bit 0 clear); any other
                // combination composes the entry.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Each branch sits in its own replace group with a distinct key, so switching
                    // the entry type discards the other branch's remembered state.
                    if (entryType == EntryType.CONTRACT) {
                        composer.startReplaceGroup(-1643191117)
                        // The contract card requires a load result; a null `subject` with a
                        // CONTRACT entry type throws `NullPointerException` here.
                        val contractResult = result!!
                        val onPrimary = callbacks.contractPrimaryAction as Function0<Unit>
                        val onSecondary = callbacks.contractSecondaryAction as Function0<Unit>
                        // Both branches give the item 8 dp vertical padding and full width on top
                        // of the caller's modifier.
                        ContractViews.card(
                            3072, composer, contractResult,
                            modifier.padding(vertical = 8.dp)
                                .fillMaxWidth(),
                            onPrimary, onSecondary
                        )
                        composer.endReplaceGroup()
                    } else {
                        // Any entry type other than CONTRACT renders the form with the holder's
                        // form actions and the optional selection, label and navigation state.
                        composer.startReplaceGroup(-1642809383)
                        FormViews.form(
                            selection, label,
                            callbacks.formPrimaryAction as Function0<Unit>,
                            callbacks.formSecondaryAction as Function0<Unit>,
                            form,
                            modifier.padding(vertical = 8.dp)
                                .fillMaxWidth(),
                            composer, 196608
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val result = subject as AnyScreenState?
                val onAction = action as Function0<Unit>?
                val onSource = source as Function0<Unit>?
                val onTarget = target as Function0<Unit>?
                val onExtra = extra as Function1<Any?, Unit>?
                val onHandler = handler as Function1<Any?, Unit>?
                val onSecond = secondHandler as Function0<Unit>?
                val contentPadding = input as PaddingValues
                val composer = composerInput as q_2
                val changed = changedInput as Int
                // Same padding check as the detail branch: with caller bits at 0 the padding is
                // compared, setting 4 if it changed or 2 if not.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(contentPadding)) 4 else 2) else changed
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    val modifier = Modifier.fillMaxSize().consumeWindowInsets(contentPadding).imePadding()
                    // The load result is compared by instance and the callbacks with `changed`;
                    // any difference rebuilds the `SettingsContentLambda` below.
                    val invalid = composer.changedInstance(result) or composer.changed(onAction) or composer.changed(onSource) or
                        composer.changed(onTarget) or composer.changed(onExtra) or composer.changed(onHandler) or composer.changed(onSecond)
                    // Reads the next remembered slot; on first composition it is `Composer.Empty`,
                    // which also forces creation.
                    var content = composer.rememberedValue()
                    if (invalid || content === Composer.Empty) {
                        val created = SettingsContentLambda(result, onAction, onSource, onTarget, onExtra, onHandler, onSecond)
                        composer.updateRememberedValue(created)
                        content = created
                    }
                    // No list state is passed here, unlike `ContentPaddingLambda`; the padding
                    // change bits are shifted into the 0x380 range as there (dirty 4 becomes 256).
                    AppLazyColumn.column(
                        modifier, null, contentPadding, null, null, null, false, null,
                        content as Function1<Any?, Unit>, composer, (dirty shl 6) and 0x380, 506
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val modifier = target as r_2
                val onFirstClick = action as Function0<Unit>?
                val onSecondClick = subject as Function0<Unit>?
                val settings = source as SettingsState
                val onButtonClick = extra as Function0<Unit>?
                val onEntryFirst = handler as Function1<Any?, Unit>?
                val onEntrySecond = secondHandler as Function1<Any?, Unit>?
                val composer = composerInput as q_2
                val changed = changedInput as Int
                // Skips the whole block, including all three rows, the entry list and the button,
                // when nothing changed.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The three fixed rows render `SettingsRowContentLambda` with index 0, 1 and
                    // 2. Only the first gets the leading true flag, and only the first two are
                    // clickable.
                    RowItems.row(
                        modifier, onFirstClick, true, false, false, false, false, null, null,
                        composableLambda(composer, -897545306, true, SettingsRowContentLambda(settings, 0)), composer, 805306752, 504
                    )
                    RowItems.row(
                        modifier, onSecondClick, false, false, false, false, false, null, null,
                        composableLambda(composer, 1590108175, true, SettingsRowContentLambda(settings, 1)), composer, 805306368, 508
                    )
                    // Third row has no click handler and sets the fourth argument instead of the
                    // third.
                    RowItems.row(
                        modifier, null, false, true, false, false, false, null, null,
                        composableLambda(composer, -907408658, true, SettingsRowContentLambda(settings, 2)), composer, 805309440, 502
                    )
                    // The entry count can change between compositions, so the loop is wrapped in a
                    // replace group to keep the remembered slots of later content aligned.
                    composer.startReplaceGroup(-1675920115)
                    for (entry in settings.items as List<ListEntry>) {
                        // Remembered slots are positional: each entry takes two in a fixed order
                        // (first click, then second click), and each is rebuilt when its handler
                        // or the entry instance changes.
                        val firstInvalid = composer.changed(onEntryFirst) or composer.changedInstance(entry)
                        var firstClick = composer.rememberedValue()
                        val empty = Composer.Empty
                        if (firstInvalid || firstClick === empty) {
                            firstClick = EntryClickLambda(onEntryFirst, entry, 0)
                            composer.updateRememberedValue(firstClick)
                        }
                        val onClick = firstClick as Function0<Unit>
                        // Reuses the same `Composer.Empty` marker to detect the second slot's
                        // first use.
                        val secondInvalid = composer.changed(onEntrySecond) or composer.changedInstance(entry)
                        var secondClick = composer.rememberedValue()
                        if (secondInvalid || secondClick === empty) {
                            secondClick = EntryClickLambda(onEntrySecond, entry, 1)
                            composer.updateRememberedValue(secondClick)
                        }
                        // Each entry row gets its own two remembered click lambdas bound to that
                        // entry, with indexes 0 and 1.
                        EntryRows.row(entry, onClick, secondClick as Function0<Unit>, modifier, composer, 0)
                    }
                    composer.endReplaceGroup()
                    val label = h4.g_2.b(2131952739, composer)
                    val icon = AppIcons.icon()
                    // The button colour comes from the theme's colours provided through
                    // `ThemeLocals.colors`, using the accent colour.
                    val color = (composer.consume(ThemeLocals.colors) as AppColors).accent.color
                    val companion = Modifier
                    val spacing = 16f
                    // The action button sits after all entries, padded 16 dp on each side, and
                    // calls `onButtonClick`.
                    Buttons.iconTextButton(
                        label, onButtonClick, companion.padding(horizontal = spacing.dp, vertical = spacing.dp),
                        false, color, 8f, icon, composer, 196992, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val result = subject as AnyScreenState?
                val onRetry = action as Function0<Unit>?
                val model = source as DetailModel
                val summary = target as SummaryState?
                val screenModel = extra as ScreenModel?
                val onFirst = handler as Function1<Any?, Unit>?
                val onSecond = secondHandler as Function1<Any?, Unit>?
                val contentPadding = input as PaddingValues
                val composer = composerInput as q_2
                var changed = changedInput as Int
                // `changed` is updated in place here rather than copied; the same rule applies:
                // the padding is compared only when the caller left bits 6 unset.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(contentPadding)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val fill = Modifier.fillMaxSize()
                    // Unlike variant 1, this applies the padding directly with `padding` instead
                    // of consuming insets, then adds IME padding.
                    val modifier = fill.padding(contentPadding).imePadding()
                    val arrangement = Arrangement.Top
                    val alignment = Alignment.Start
                    // Column node emitted inline: measure policy, locals, key hash and modifier setters.
                    val measurePolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(arrangement, alignment) }
                    @Suppress("UNCHECKED_CAST")
                    val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // On first composition (`inserting`) a new UI node is created; on later ones
                    // the existing node is reused, and the setters below update it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(locals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is applied only when inserting or when it differs from the
                    // remembered one, avoiding a node update on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                    // Each load state gets its own replace group key, so moving between error,
                    // loading and loaded does not reuse the wrong remembered slots.
                    if (result is LoadError) {
                        composer.startReplaceGroup(111083914)
                        StatusViews.errorView(result.error.message(), onRetry, DisplayMode.BLOCK, fill, null, composer, 3456, 112)
                        composer.endReplaceGroup()
                    } else if (result is Loading) {
                        composer.startReplaceGroup(111092940)
                        StatusViews.loadingView(6, 0, composer, fill)
                        composer.endReplaceGroup()
                    } else {
                        // Any state other than error, loading or success, including null, throws
                        // `NoWhenBranchMatchedException`.
                        if (result !is Loaded) {
                            throw NoWhenBranchMatchedException()
                        }
                        composer.startReplaceGroup(-850913670)
                        // The model's state is collected into a Compose state; its current value
                        // is read below for the effect key, the loading flag and the body data.
                        val state = StateCollectors.collect(model.state, composer)
                        val indicatorState = StatusViews.rememberIndicatorState(null, composer, 15)
                        StatusViews.indicator(indicatorState, null, composer, 8)
                        val current = state.value as AnyScreenState?
                        val effectInvalid = composer.changed(state) or composer.changedInstance(indicatorState)
                        var effect = composer.rememberedValue()
                        val empty = Composer.Empty
                        // The effect is recreated when the collected state object or the indicator
                        // state changes.
                        if (effectInvalid || effect === empty) {
                            effect = IndicatorEffect(indicatorState, state, null)
                            composer.updateRememberedValue(effect)
                        }
                        // Keying `LaunchedEffect` on the current value restarts the effect each
                        // time the model's state value changes.
                        val effectCall: @Composable () -> Unit = { LaunchedEffect(current, effect as suspend CoroutineScope.() -> Unit) }
                        @Suppress("UNCHECKED_CAST")
                        (effectCall as (Composer, Int) -> Unit)(composer, 0)
                        val innerPolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(arrangement, alignment) }
                        @Suppress("UNCHECKED_CAST")
                        val innerPolicy = (innerPolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
                        val innerKeyHash = composer.compoundKeyHash
                        val innerLocals = composer.currentCompositionLocalMap
                        val companion = Modifier
                        // The inner column gets only the bare `Modifier`, so it takes no extra
                        // padding or size.
                        val innerModifier = composer.materialize(companion)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(innerPolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(innerLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                            composer.updateRememberedValue(innerKeyHash)
                            composer.apply(innerKeyHash, setKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(innerModifier, setModifier)
                        // The header shows loading only while the collected model state is
                        // `Loading`, independent of the outer `result`, which is known to be a
                        // success here.
                        val loading = state.value is Loading
                        val spacing = 16f
                        val padded = companion.padding(horizontal = spacing.dp, vertical = spacing.dp)
                        val modelInvalid = composer.changed(screenModel)
                        // The summary click lambda is rebuilt when `screenModel` changes and is
                        // otherwise reused.
                        var onSummaryClick = composer.rememberedValue()
                        if (modelInvalid || onSummaryClick === empty) {
                            onSummaryClick = ModelActionLambda(screenModel, 1)
                            composer.updateRememberedValue(onSummaryClick)
                        }
                        DetailViews.header(summary, loading, padded, onSummaryClick as Function0<Unit>, composer, 384)
                        // The body combines two sources: data from the latest model state (null if
                        // that state is null) and the payload of the outer success result.
                        val latest = state.value as AnyScreenState?
                        DetailViews.body(
                            latest?.data() as DetailData?, result.value as DetailPayload?, onFirst, onSecond,
                            null, composer, 0
                        )
                        // Closes the inner column node before its replace group; the outer node is
                        // closed after the branch so that all three states are children of it.
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                } else {
                    // Nothing relevant changed, so the previous detail content is kept.
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
