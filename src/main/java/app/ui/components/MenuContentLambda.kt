/*
 * Bundles four Compose content bodies into one Function3 object. Each constructor stores its eight
 * arguments in the shared fields and fixes caseIndex, and invoke casts those fields back to the
 * types its case expects. Case 0 builds a dropdown text field with remembered callbacks, case 1
 * lays out filter rows chosen by flag, case 2 hosts a lazy column inside scaffold padding, and
 * case 3 draws a station header with an optional contract section. invoke takes the scope or
 * padding as p1, the Composer as p2 and the changed bitmask as p3; cases 1 and 3 never read p1.
 * Fields are reused across cases, so each constructor and its case in invoke must agree on which
 * field holds what.
 */
package app.ui.components

import app.ui.components.ComposeComponents2 as LazyListComponents

import B0.A2_2
import B0.E2_2
import B0.z2_2
import app.charging2.StationDetail
import app.charging4.ZallaRoType
import app.fenrelio.Filter
import app.contracts.ContractEntry
import app.filter4.FilterOptionsContent
import app.payment.screen.LazyListContent
import app.render.AnchorSemanticsLambda
import app.render.CallbackLambda
import app.render.ConstantLambda
import app.render.DropdownItemsLambda
import app.render.StateLambda
import app.screen.ScreenController
import app.state.ContractState
import app.state.ListScreenState
import app.ui.contract.ContractSection
import app.ui.list.LazyColumns
import app.ui.map.SyncState
import app.ui.station.StationHeader
import java.util.Optional
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda

/**
 * Every constructor assigns all nine fields exactly once, so which body runs and what it reads are
 * fixed for the life of an instance.
 */
class MenuContentLambda : Function3<Any?, Any?, Any?, Any?> {
    // Selects which of the four bodies invoke runs
    @JvmField val caseIndex: Int
    /**
     * Holds the String value in case 0, the Filter in case 1, the ListScreenState in case 2 and
     * the ContractState in case 3.
     */
    @JvmField val primaryData: Any?
    @JvmField val flag: Boolean
    /**
     * Holds a Function1 in cases 0 to 2 and the StationDetail in case 3. In case 1 it is the
     * callback for the first of the three rows shown when flag is false.
     */
    @JvmField val callback: Any?
    @JvmField val secondaryData: Any?
    @JvmField val tertiaryData: Any?
    @JvmField val onClick: Any?
    @JvmField val onAction: Any?
    @JvmField val extraCallback: Any?

    constructor(
        primary: ListScreenState,
        flag: Boolean,
        callback: Function1<*, *>,
        secondary: Function1<*, *>,
        tertiary: Function1<*, *>,
        onClick: Function0<*>,
        onAction: ScreenController,
        extra: Function0<*>
    ) {
        // Case 2: the state, flag, five callbacks and the ScreenController become the inputs of
        // the remembered LazyListContent. Case 2 rebuilds that content whenever any of these
        // inputs differs.
        this.caseIndex = 2
        this.primaryData = primary
        this.flag = flag
        this.callback = callback
        this.secondaryData = secondary
        this.tertiaryData = tertiary
        this.onClick = onClick
        this.onAction = onAction
        this.extraCallback = extra
    }

    constructor(
        station: StationDetail,
        modifier: Modifier,
        state: ContractState,
        flag: Boolean,
        onClick: Function0<*>,
        syncState: SyncState,
        onAction: Function0<*>,
        extra: Function0<*>
    ) {
        // Case 3 keeps the station in callback and the Modifier in secondaryData. onAction and
        // extraCallback carry the two actions later handed to ContractSection.section.
        this.caseIndex = 3
        this.callback = station
        this.secondaryData = modifier
        this.primaryData = state
        this.flag = flag
        this.onClick = onClick
        this.tertiaryData = syncState
        this.onAction = onAction
        this.extraCallback = extra
    }

    constructor(
        onClick: Function0<*>,
        callback: Function1<*, *>,
        primary: String,
        tertiary: String,
        flag: Boolean,
        onAction: MutableState<Any?>,
        extra: Jc.b_2,
        secondary: Function1<*, *>
    ) {
        // Case 0 keeps the dismiss callback in onClick, the expanded MutableState in onAction and
        // the Jc.b_2 items in extraCallback. flag becomes the enabled state of both the text field
        // and the menu items.
        this.caseIndex = 0
        this.onClick = onClick
        this.callback = callback
        this.primaryData = primary
        this.tertiaryData = tertiary
        this.flag = flag
        this.onAction = onAction
        this.extraCallback = extra
        this.secondaryData = secondary
    }

    constructor(
        flag: Boolean,
        modifier: Modifier,
        filter: Filter,
        callback: Function1<*, *>,
        secondary: Function1<*, *>,
        tertiary: Function1<*, *>,
        onAction: Function1<*, *>,
        extra: Function1<*, *>
    ) {
        // Case 1 stores the Modifier in onClick. callback, secondaryData and tertiaryData feed the
        // rows shown when flag is false, and onAction and extraCallback feed the rows shown when
        // it is true.
        this.caseIndex = 1
        this.flag = flag
        this.onClick = modifier
        this.primaryData = filter
        this.callback = callback
        this.secondaryData = secondary
        this.tertiaryData = tertiary
        this.onAction = onAction
        this.extraCallback = extra
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val onDismiss = onClick as Function0<*>
                val onValueChange = callback as Function1<*, *>
                val value = primaryData as String
                val label = tertiaryData as String
                val expandedState = onAction as MutableState<Any?>
                val items = extraCallback as Jc.b_2
                val onSelect = secondaryData as Function1<*, *>
                val scope = p1 as A2_2
                val composer = p2 as Composer
                val changed = p3 as Int
                // If bits 1 to 2 of changed are clear, the caller left the scope's state unknown,
                // so this compares the scope itself. Bit 3 selects changedInstance over changed,
                // and the result ORs in 4 for changed or 2 for same. For example, changed = 0 with
                // an unchanged scope gives dirty = 2.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (if ((changed and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2)
                } else {
                    changed
                }
                // The body runs unless dirty masked with 0x13 equals 18, which means scope same
                // (2), bit 4 set and the force bit clear. For example, changed = 16 with an
                // unchanged scope gives dirty = 18, so shouldExecute may let the composer skip.
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    val focusModifier = androidx.compose.ui.focus.a_2.a(Modifier.fillMaxWidth(), scope.a)
                    val b = scope.b
                    val anchor = z2_2(scope.g, scope.h, b)
                    val c = scope.c
                    val d = scope.d
                    val e = scope.e
                    val f = scope.f
                    val anchorNode = E2_2(anchor, null)
                    val anchorModifier = focusModifier.d(
                        x1.n_2.a(j1.C_2.c(Modifier, anchor, anchorNode), false, AnchorSemanticsLambda(b, c, d, e, anchor, f))
                    )
                    // The expand callback is rebuilt whenever onDismiss, onValueChange or value
                    // changes, so CallbackLambda always closes over the current value. Otherwise
                    // the instance stored in the slot is reused.
                    val invalid = composer.changed(onDismiss) or composer.changed(onValueChange) or composer.changed(value)
                    var rememberedExpandChange = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (invalid || rememberedExpandChange == empty) {
                        rememberedExpandChange = CallbackLambda(onDismiss, onValueChange, value, 4)
                        composer.updateRememberedValue(rememberedExpandChange)
                    }
                    val onExpandChange = rememberedExpandChange as Function0<*>
                    // Slots are read in the same order on every composition, so this read returns
                    // the second remembered value. ConstantLambda(5) depends on no inputs, so it
                    // is created on the first composition and never replaced.
                    var rememberedValueChange = composer.rememberedValue()
                    if (rememberedValueChange == empty) {
                        rememberedValueChange = ConstantLambda(5)
                        composer.updateRememberedValue(rememberedValueChange)
                    }
                    val onTextChange = rememberedValueChange as Function1<*, *>
                    // The trailing icon and the menu below read the same expandedState, so both
                    // follow one expanded flag.
                    val trailingIcon = composableLambda(composer, 1091453226, true, TrailingIconLambda(expandedState, 0))
                    val enabled = flag
                    TextFields.dropdownTextField(
                        onExpandChange, onTextChange, anchorModifier, label, null, false, null, null, enabled, true,
                        null, null, trailingIcon, null, null, null, null, null, true, composer, 805503024, 100663680,
                        257232
                    )
                    // Reading expandedState.value during composition subscribes this body to the
                    // state. Any change to it recomposes the body with the new expanded value.
                    val expanded = expandedState.value as Boolean
                    var rememberedDismiss = composer.rememberedValue()
                    // StateLambda is remembered only once. expandedState comes from the
                    // constructor and cannot change for this instance.
                    if (rememberedDismiss == empty) {
                        rememberedDismiss = StateLambda(expandedState, 2)
                        composer.updateRememberedValue(rememberedDismiss)
                    }
                    // The last mask passes 6 in the low bits and moves dirty's scope bits 1 to 3
                    // into bits 4 to 6. For example, dirty = 4 gives 6 or 32 = 38.
                    scope.a(
                        expanded, rememberedDismiss as Function0<*>, null, null, false, null, 0L, 0.0f, 0.0f,
                        composableLambda(composer, 1331290037, true, DropdownItemsLambda(items, onValueChange, onSelect, enabled, expandedState)),
                        composer, 48, 6 or ((dirty shl 3) and 0x70)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val modifier = onClick as Modifier
                val filter = primaryData as Filter
                val first = callback as Function1<*, *>
                val second = secondaryData as Function1<*, *>
                val third = tertiaryData as Function1<*, *>
                val fourth = onAction as Function1<*, *>
                val fifth = extraCallback as Function1<*, *>
                val composer = p2 as Composer
                val changed = p3 as Int
                // This case reads only changed and casts nothing from p1. Any masked value other
                // than 16 runs the body.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LazyListComponents.sectionHeader(h4.g_2.b(2131951832, composer), null, 0.0f, 0.0f, composer, 0, 14)
                    // flag picks between two row sets, each under its own replace-group key. When
                    // flag is false, three rows are fed by callback, secondaryData and
                    // tertiaryData. When flag is true, two rows are fed by onAction and
                    // extraCallback. In each set the first row passes true as its third argument
                    // and the last row passes true as its fourth. FilterOptionsContent receives
                    // indexes 3 to 5 or 6 to 7.
                    if (!flag) {
                        composer.startReplaceGroup(315033760)
                        LazyListComponents.settingsItem(
                            modifier, null, true, false, false, false, false, null, null,
                            composableLambda(composer, -74091905, true, FilterOptionsContent(filter, first, 3)), composer, 805306758, 506
                        )
                        LazyListComponents.settingsItem(
                            modifier, null, false, false, false, false, false, null, null,
                            composableLambda(composer, 1096358966, true, FilterOptionsContent(filter, second, 4)), composer, 805306374, 510
                        )
                        LazyListComponents.settingsItem(
                            modifier, null, false, true, false, false, false, null, null,
                            composableLambda(composer, 1322607671, true, FilterOptionsContent(filter, third, 5)), composer, 805309446, 502
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(316682371)
                        LazyListComponents.settingsItem(
                            modifier, null, true, false, false, false, false, null, null,
                            composableLambda(composer, 1233968264, true, FilterOptionsContent(filter, fourth, 6)), composer, 805306758, 506
                        )
                        LazyListComponents.settingsItem(
                            modifier, null, false, true, false, false, false, null, null,
                            composableLambda(composer, 1556973567, true, FilterOptionsContent(filter, fifth, 7)), composer, 805309446, 502
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val state = primaryData as ListScreenState
                val first = callback as Function1<*, *>
                val second = secondaryData as Function1<*, *>
                val third = tertiaryData as Function1<*, *>
                val onItemClick = onClick as Function0<*>
                val controller = onAction as ScreenController
                val onExtra = extraCallback as Function0<*>
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = p3 as Int
                // If bits 1 to 2 of changed are clear, the padding is compared and the result ORs
                // in 4 when it changed or 2 when it did not. A state the caller already supplied
                // in those bits is kept as is.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    // consumeWindowInsets marks the scaffold padding as used, so the imePadding
                    // after it adds only the part of the keyboard inset that padding does not
                    // already cover.
                    val modifier = Modifier.fillMaxSize().consumeWindowInsets(padding).imePadding()
                    val stateChanged = composer.changedInstance(state)
                    val z = flag
                    // All eight inputs of LazyListContent are compared, with state and controller
                    // compared by reference through changedInstance. The remembered content is
                    // rebuilt when any input differs and reused otherwise.
                    val invalid = stateChanged or composer.changed(z) or composer.changed(first) or composer.changed(second) or
                        composer.changed(third) or composer.changed(onItemClick) or composer.changedInstance(controller) or composer.changed(onExtra)
                    var content = composer.rememberedValue()
                    if (invalid || content == Composer.Empty) {
                        val listContent = LazyListContent(state, z, first, second, third, onItemClick, controller, onExtra)
                        composer.updateRememberedValue(listContent)
                        content = listContent
                    }
                    // The padding goes both into the modifier's inset handling and in as the third
                    // argument. The mask moves dirty's padding bits 1 to 3 into bits 7 to 9; for
                    // example, dirty = 4 becomes 256.
                    LazyColumns.lazyColumn(
                        modifier, null, padding, null, null, null, false, null, content as Function1<*, *>, composer,
                        (dirty shl 6) and 0x380, 506
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val station = callback as StationDetail
                val modifier = secondaryData as Modifier
                val contractState = primaryData as ContractState
                val onHeaderClick = onClick as Function0<*>
                val syncState = tertiaryData as SyncState
                val first = onAction as Function0<*>
                val second = extraCallback as Function0<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val chargePoint = station.overview.chargePoint
                    val f = 16f
                    val headerModifier = modifier.padding(top = f.dp)
                    // The contract name is read through three nullable steps: the Optional, its
                    // entry and the entry's details. If any step is null or the Optional is empty,
                    // s stays null and the header receives no name.
                    val optional = contractState.current() as Optional<*>?
                    var s: String? = null
                    if (optional != null) {
                        val entry = optional.orElse(null) as ContractEntry?
                        if (entry != null) {
                            val details = entry.details
                            if (details != null) {
                                s = details.name
                            }
                        }
                    }
                    StationHeader.header(flag, s, chargePoint, onHeaderClick, headerModifier, composer, 24576)
                    val spacer: @Composable () -> Unit = { Spacer(Modifier.size(f.dp)) }
                    @Suppress("UNCHECKED_CAST")
                    (spacer as (Composer, Int) -> Unit)(composer, 0)
                    // The contract section is drawn only when syncState holds
                    // ZallaRoType.CONTRACT. Each branch opens a replace group with its own key, so
                    // the composer treats a switch between them as replacing content. The shared
                    // endReplaceGroup closes whichever group was opened.
                    if ((syncState.value as ZallaRoType) == ZallaRoType.CONTRACT) {
                        composer.startReplaceGroup(-556044419)
                        ContractSection.section(
                            3072, composer, contractState,
                            modifier.padding(vertical = 8.dp)
                                .fillMaxWidth(),
                            first, second
                        )
                    } else {
                        composer.startReplaceGroup(-567107234)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
