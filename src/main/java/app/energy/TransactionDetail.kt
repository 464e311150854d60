/*
 * Builds the transaction detail screen in Compose: a scaffold whose top bar is titled from the
 * transaction type, plus label, price, tariff, payment status, transaction id and charge point map
 * blocks, and the keyed items of the detail list. Each composable takes a Composer and a changed
 * bitmask. It folds its own input comparisons into that mask to decide whether to emit or skip. On
 * exit it registers a restart object holding the same arguments, so the runtime can rerun just
 * that function. Rows and columns are emitted as ComposeUiNode directly: measure policy, resolved
 * locals, key hash and modifier are set between startReusableNode and endNode.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.energy

import app.energy.TransactionInfoContent as ScreenContentLambdaBlock
import app.ui.components.asComposableOf
import app.charging4.BillingAddress
import app.charging4.ChargePointLocation
import app.charging4.TransactionChargingData
import app.charging4.TransactionDetails
import app.dispatch.ContentLambda
import app.energy.TransactionIdRowRestart
import app.di.StaticHelpers
import app.energy.TransactionItemContent
import com.google.maps.android.compose.CameraPositionState
import app.energy.TransactionScreenRestart as NavEntryWrapper
import app.energy.TransactionScaffold as AppScaffold
import app.energy.LabelButtonRestart as LabelButtonLambda
import app.energy.LabelTextRestart
import app.theme.ThemeLocals
import app.ui.components.ComposeComponents
import app.energy.ResourceSectionRestart
import app.energy.TransactionListCards as ListCards
import app.energy.LocationCardRestart as LocationCardLambda
import app.ui.components.MaterialComponentsKt
import app.ui.components.ScreenContentParts
import app.ui.components.TopBarOptions
import app.energy.BillingStatusIcons as ArrowCircleLeftIcons
import app.energy.BillingStatusIcons as ContractIconSource
import app.energy.BillingStatusIcons as ContractStatusKt
import app.energy.BillingStatusIcons as ContractTariffs
import app.ui2.IconMapper
import app.energy.SaveableBridge
import app.energy.LocationCardContent
import work.result.ScreenState
import app.energy.TransactionRowRestart as TransactionRowLambda
import app.energy.CameraStateFactory as EmptyLambdaFactory
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import app.energy.columnPolicy as columnMeasurePolicy
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.padding
import app.energy.rowPolicy as rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.node.ComposeUiNode
import resources.getStringResource as stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.materialize
import app.theme.secondaryText
import app.theme.accent
import app.theme.isDark
import app.theme.background
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * Top-level singleton lambda created once when the file loads, so every reader gets the same
 * instance and recomposition sees a stable reference. Its body comes from SlotContentLambda case
 * 16, and it is untracked because the second argument is false.
 */
val loadingSlot =
    composableLambdaInstance(
        794883193,
        false,
        SlotContentLambda(16, 0.toByte())
    )

/**
 * Same construction as loadingSlot with case 17; each slot has its own key, so the four lambdas
 * never share group identity.
 */
val errorSlot =
    composableLambdaInstance(
        -337314638,
        false,
        SlotContentLambda(17, 0.toByte())
    )

/**
 * Same construction again with case 18 and its own key.
 */
val emptySlot =
    composableLambdaInstance(
        -1589267863,
        false,
        SlotContentLambda(18, 0.toByte())
    )

/**
 * Same construction with case 19; the cases 16 to 19 of SlotContentLambda line up in order with
 * the four slot values.
 */
val retrySlot =
    composableLambdaInstance(
        -1644960335,
        false,
        SlotContentLambda(19, 0.toByte())
    )

/**
 * Emits a column padded 8dp vertically that starts with the string resource labelRes, in label
 * typography and the secondary text colour. It then invokes content inside that column with
 * ColumnScopeInstance as receiver, so the caller's children stack beneath the title. The restart
 * object keeps labelRes, content and the caller's original changed value, so a rerun starts from
 * the same comparison state.
 */
fun resourceSection(
    labelRes: Int,
    modifier: Modifier,
    content: ComposableLambda,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-1521715200)
    // Each parameter owns three bits of the mask above bit 0, which is the force bit. Within a
    // slot, 2 means same as last time, 4 means different and 6 means static. labelRes sits in the
    // first slot, so a changed resource id contributes 4.
    var flags = (if (composer.changed(labelRes)) 4 else 2) or changed
    // 0x30 is the static code in the second slot, so modifier is never counted as changed here
    // whatever the caller passed.
    flags = flags or 0x30
    val restartModifier: Modifier
    // Mask 0x93 picks the force bit and the low bit of each of the three slots. The body may only
    // be skipped when the result equals 0x92, meaning no slot reads as different and no force is
    // requested. Example: labelRes changed gives 4 in slot one, so flags and 0x93 lacks 0x2 and
    // the column is rebuilt.
    if (composer.shouldExecute((flags and 0x93) != 0x92, flags and 1)) {
        val sectionModifier = Modifier.padding(vertical = 8.dp)
        val policy =
            columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val style = composer.materialize(sectionModifier)
        // createNode runs only while the composer is inserting new content. On later passes
        // useNode reattaches the existing node, so the column keeps its identity across
        // recompositions.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        // Updater.set writes the value into the node only when inserting or when it differs from
        // the remembered one, so unchanged measure policies and locals cost no node update.
        Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        // The key hash is reapplied only on first insertion or when the remembered hash differs,
        // avoiding a write on every recomposition of the same position.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(style, ComposeUiNode.SetModifier)
        val title = stringResource(labelRes, composer)
        val textStyle = composer.consume(ThemeLocals.LocalTypography).label()
        // The secondary text colour is passed as the raw Long of its packed value rather than as a
        // Color object.
        ComposeComponents.StyledText(
            title,
            null,
            composer.consume(ThemeLocals.LocalColors).secondaryText.value.toLong(),
            0,
            0,
            0,
            null,
            textStyle,
            null,
            composer,
            0,
            0x17a
        )
        // content is invoked after the title and before endNode, so everything it emits becomes
        // children of this column, in order below the label.
        content.invoke(
            ColumnScopeInstance,
            composer,
            0x36
        )
        // Closes the column opened by startReusableNode; every start must be matched before the
        // restart group ends, or the composer's group stack is unbalanced.
        composer.endNode()
        restartModifier = Modifier
    } else {
        composer.skipToGroupEnd()
        restartModifier = modifier
    }
    // endRestartGroup returns null when nothing in the body can invalidate this scope. Otherwise
    // the restart object is installed and later calls this function again with the stored
    // arguments.
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope(
            ResourceSectionRestart(
                labelRes,
                changed,
                content,
                restartModifier
            )
        )
    }
}

/**
 * Shows text in the theme's label typography, with no explicit colour argument and no modifier.
 */
fun labelText(text: String, composer: Composer, changed: Int) {
    composer.startRestartGroup(1988262507)
    var flags = changed
    // Bits 1 to 3 (mask 6) may already carry the caller's verdict on text. composer.changed is
    // consulted only when those bits are zero, which means uncertain, so a known same or different
    // value skips the slot-table comparison.
    if ((changed and 6) == 0) {
        flags =
            flags or if (composer.changed(text)) 4 else 2
    }
    // Mask 3 covers the force bit and the same bit of the only slot. Example: changed 0 and text
    // unchanged gives flags 2, so flags and 3 equals 2 and the text may be skipped; text changed
    // gives flags 4, and the body runs.
    if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
        // flags and 14 forwards the text slot's verdict unchanged to StyledText, whose first
        // parameter is also text, so StyledText can skip on its own.
        ComposeComponents.StyledText(
            text,
            null,
            0L,
            0,
            0,
            0,
            null,
            composer.consume(ThemeLocals.LocalTypography).label(),
            null,
            composer,
            flags and 14,
            382
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope(LabelTextRestart(text, changed))
    }
}

/**
 * Renders an ActionButton in the theme accent colour that calls onClick. Its content slot is built
 * from text by ContentLambda.
 */
fun labelButton(
    text: String,
    onClick: () -> kotlin.Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1510173070)
    var flags = (if (composer.changed(text)) 4 else 2) or changed
    // changedInstance compares by reference, so a fresh lambda object passed on each composition
    // marks onClick different (32) even when it does the same work.
    flags = flags or if (composer.changedInstance(onClick)) 32 else 16
    // Mask 0x13 covers the force bit and the low bits of the text and onClick slots; the button is
    // redrawn only when one of those reads as different or a rerun is forced.
    if (composer.shouldExecute((flags and 0x13) != 0x12, flags and 1)) {
        // flags shl 3 and 0x380 moves onClick's verdict from the second slot (bits 4 to 6) to the
        // third slot (bits 7 to 9), where onClick sits in ActionButton. Example: 32 becomes 256.
        // 0x30000 marks ActionButton's sixth parameter, the content lambda, as static.
        MaterialComponentsKt.ActionButton(
            null,
            false,
            onClick,
            0L,
            composer.consume(ThemeLocals.LocalColors).accent.color.value.toLong(),
            composableLambda(composer,
                -434617598,
                true,
                ContentLambda(text, 9),
            ),
            composer,
            (flags shl 3 and 0x380) or 0x30000,
            11
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope(
            LabelButtonLambda(
                text,
                onClick,
                changed,
                3
            )
        )
    }
}

/**
 * Emits a row with a weighted label from a string resource on the left and the transaction's
 * charge price, formatted with the theme currency formatter, on the right.
 */
fun chargePriceRow(
    transaction: TransactionDetails,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1380898169)
    // transaction is compared by reference through changedInstance, so a new TransactionDetails
    // object with equal content still counts as changed and redraws the row.
    val flags = changed or
        if (composer.changedInstance(transaction)) 4 else 2
    // Mask 0x13 also reads the modifier slot, which this function never compares itself. The row
    // can be skipped only when the caller reports modifier as same or static; with changed 0 that
    // slot reads 0 and the body always runs.
    if (composer.shouldExecute((flags and 0x13) != 0x12, flags and 1)) {
        val rowPolicy = rowMeasurePolicy(
            Arrangement.Start,
            Alignment.CenterVertically,
            composer,
            0x30
        )
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val style = composer.materialize(modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(style, ComposeUiNode.SetModifier)
        val labelText = stringResource(2131953117, composer)
        val typographyLocal = ThemeLocals.LocalTypography
        val subtitleStyle = composer.consume(typographyLocal).body()
        if (!(1.0f > 0.0)) {
            throwIllegalArgumentException("invalid weight; must be greater than zero")
        }
        // LayoutWeightElement with weight 1 and fill true lets the label take all leftover width
        // in the row, which pushes the price text to the end.
        ComposeComponents.StyledText(
            labelText,
            LayoutWeightElement(1.0f, true),
            0L,
            0,
            0,
            0,
            null,
            subtitleStyle,
            null,
            composer,
            0,
            380
        )
        // The formatter is read from LocalFormatters on each pass, so a change of that composition
        // local also reaches the displayed price.
        val formatter = composer.consume(ThemeLocals.LocalFormatters).currency()
        val charge = transaction.payment.chargePrice
        var chargeText = if (charge != null) formatter.format(charge) else null
        // A null chargePrice gives a null text, which is then replaced by
        // StaticHelpers.formatSegment with the same fallback resource that tariffRow uses. The row
        // therefore always shows some value.
        if (chargeText == null) {
            chargeText = StaticHelpers.formatSegment(
                composer,
                -245033906,
                2131952239,
                composer,
                false
            )
        } else {
            // The non-null branch opens an empty replace group whose key differs from the one
            // handed to formatSegment. Switching between a missing and a present price then shows
            // up as a different group, and the slots of the other branch are dropped.
            composer.startReplaceGroup(-245036882)
            composer.endReplaceGroup()
        }
        ComposeComponents.StyledText(
            chargeText,
            null,
            0L,
            0,
            0,
            0,
            null,
            composer.consume(typographyLocal).body(),
            null,
            composer,
            0,
            382
        )
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        // TransactionRowLambda is the restart object shared by chargePriceRow (case 0), statusRow
        // (case 1) and tariffRow (case 2); only its last argument tells the three apart.
        scopeUpdate.updateScope(
            TransactionRowLambda(
                transaction,
                modifier,
                changed,
                0
            )
        )
    }
}

/**
 * Emits a column of two ListCards. The first is full width and renders a map through
 * MapContentLambda, using the dark-theme flag, a saveable camera state and the coordinates. The
 * second is clickable, calls onLocationClicked and shows LocationCardContent for the same
 * location.
 */
fun chargePointMap(
    chargePointLocation: ChargePointLocation,
    onLocationClicked: () -> kotlin.Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    // Coordinates are read before the restart group opens, so this read happens on every call,
    // including calls that then skip.
    val coordinates = chargePointLocation.coordinates
    composer.startRestartGroup(2103728239)
    val locationFlags = changed or
        if (composer.changedInstance(chargePointLocation)) 4 else 2
    // onLocationClicked is compared only when the caller left its slot (mask 0x30) at zero. 0x180
    // then marks the modifier slot as static.
    val flags = (if ((changed and 0x30) == 0) {
        locationFlags or if (composer.changedInstance(onLocationClicked)) 32 else 16
    } else {
        locationFlags
    }) or 0x180
    val restartModifier: Modifier
    if (composer.shouldExecute((flags and 0x93) != 0x92, flags and 1)) {
        val latitude = coordinates.latitude.toDouble()
        val longitude = coordinates.longitude.toDouble()
        // The move action is built on every executing pass, but it only reaches the state through
        // the factory passed to rememberSaveable2. The inputs array there is empty, so nothing in
        // it ties the state to the coordinates.
        val moveAction = CameraMoveAction(latitude, longitude)
        // The replace group wraps the saveable state so its slots stay grouped apart from the
        // surrounding column content.
        composer.startReplaceGroup(-1911106014)
        val saver = CameraPositionState.Saver
        // CameraPositionState.Saver lets the camera position be written to and restored from saved
        // instance state, and EmptyLambdaFactory supplies the initial state.
        val mapState: CameraPositionState = SaveableBridge.rememberSaveable2(
            arrayOfNulls<Any>(0),
            saver,
            null,
            EmptyLambdaFactory(moveAction, 0),
            composer,
            0,
            0
        )
        composer.endReplaceGroup()
        // The dark flag is read here, outside the card lambda, and captured into MapContentLambda,
        // so a theme switch reruns this function and updates the map content.
        val isDark = composer.consume(ThemeLocals.LocalColors).isDark
        val policy =
            columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val columnModifier = Modifier
        val style = composer.materialize(columnModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(style, ComposeUiNode.SetModifier)
        // The map card is given a fill-width modifier and a null click handler, so only the second
        // card reacts to taps.
        ListCards.ListCard(
            Modifier.fillMaxWidth(),
            null,
            true,
            false,
            false,
            false,
            false,
            null,
            null,
            composableLambda(composer,
                1554669388,
                true,
                MapContentLambda(isDark, mapState, chargePointLocation, latitude, longitude),
            ),
            composer,
            805306758,
            506
        )
        // (flags and 0x70) forwards onLocationClicked's verdict unchanged, because it is the
        // second argument of ListCard as well and sits in the same bit range.
        ListCards.ListCard(
            null,
            onLocationClicked,
            false,
            true,
            false,
            false,
            false,
            null,
            null,
            composableLambda(composer,
                1272742851,
                true,
                LocationCardContent(chargePointLocation, 3),
            ),
            composer,
            (flags and 0x70) or 0x30006c00,
            485
        )
        composer.endNode()
        restartModifier = columnModifier
    } else {
        composer.skipToGroupEnd()
        restartModifier = modifier
    }
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope(
            LocationCardLambda(
                chargePointLocation,
                onLocationClicked,
                restartModifier,
                changed,
                25
            )
        )
    }
}

/**
 * Same row layout as chargePriceRow, but the right-hand text is the payment tariff formatted as
 * currency, falling back to the same shared resource when the tariff is null.
 */
fun tariffRow(
    transaction: TransactionDetails,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    // The restart key differs from chargePriceRow's, so the two rows keep separate groups even
    // though their bodies match step for step.
    composer.startRestartGroup(-179810670)
    val flags = changed or
        if (composer.changedInstance(transaction)) 4 else 2
    if (composer.shouldExecute((flags and 0x13) != 0x12, flags and 1)) {
        val rowPolicy = rowMeasurePolicy(
            Arrangement.Start,
            Alignment.CenterVertically,
            composer,
            0x30
        )
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val style = composer.materialize(modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(style, ComposeUiNode.SetModifier)
        val labelText = stringResource(2131953118, composer)
        val typographyLocal = ThemeLocals.LocalTypography
        val subtitleStyle = composer.consume(typographyLocal).body()
        if (!(1.0f > 0.0)) {
            throwIllegalArgumentException("invalid weight; must be greater than zero")
        }
        ComposeComponents.StyledText(
            labelText,
            LayoutWeightElement(1.0f, true),
            0L,
            0,
            0,
            0,
            null,
            subtitleStyle,
            null,
            composer,
            0,
            380
        )
        val formatter = composer.consume(ThemeLocals.LocalFormatters).currency()
        // A null tariff takes the formatSegment path below. The empty replace group in the other
        // branch keeps the two cases as distinct groups, as in chargePriceRow.
        val tariff = transaction.payment.tariff
        var tariffText = if (tariff != null) formatter.format(tariff) else null
        if (tariffText == null) {
            tariffText = StaticHelpers.formatSegment(
                composer,
                -1008438361,
                2131952239,
                composer,
                false
            )
        } else {
            composer.startReplaceGroup(-1008441275)
            composer.endReplaceGroup()
        }
        ComposeComponents.StyledText(
            tariffText,
            null,
            0L,
            0,
            0,
            0,
            null,
            composer.consume(typographyLocal).body(),
            null,
            composer,
            0,
            382
        )
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope(
            TransactionRowLambda(
                transaction,
                modifier,
                changed,
                2
            )
        )
    }
}

/**
 * Emits a row holding a weighted column with a body-styled label and the formatted payment method
 * and reference. When the payment has a billing status, a StatusLabel with a matching icon, text
 * and tint follows at the end of the row.
 */
fun statusRow(
    transaction: TransactionDetails,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-123841140)
    val flags = changed or
        if (composer.changedInstance(transaction)) 4 else 2
    if (composer.shouldExecute((flags and 0x13) != 0x12, flags and 1)) {
        val rowPolicy = rowMeasurePolicy(
            Arrangement.Start,
            Alignment.CenterVertically,
            composer,
            0x30
        )
        val rowKeyHash = composer.compoundKeyHash
        val rowLocalMap = composer.currentCompositionLocalMap
        val rowStyle = composer.materialize(modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(rowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            composer.updateRememberedValue(rowKeyHash)
            composer.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(rowStyle, ComposeUiNode.SetModifier)
        if (!(1.0f > 0.0)) {
            throwIllegalArgumentException("invalid weight; must be greater than zero")
        }
        // The inner column gets weight 1 with fill, so it takes the free width and the optional
        // status label is pushed to the row's end.
        val weighted0 = LayoutWeightElement(1.0f, true)
        val columnPolicy = columnMeasurePolicy(
            Arrangement.Top,
            Alignment.Start,
            composer,
            0
        )
        val columnKeyHash = composer.compoundKeyHash
        val columnLocalMap = composer.currentCompositionLocalMap
        val columnStyle = composer.materialize(weighted0)
        // A second node is opened inside the row, so nodes are now nested. The inner endNode must
        // come before the row's own endNode.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(columnLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            composer.updateRememberedValue(columnKeyHash)
            composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(columnStyle, ComposeUiNode.SetModifier)
        val labelText = stringResource(2131953119, composer)
        val typographyLocal = ThemeLocals.LocalTypography
        ComposeComponents.StyledText(
            labelText,
            null,
            0L,
            0,
            0,
            0,
            null,
            composer.consume(typographyLocal).body(),
            null,
            composer,
            0,
            382
        )
        // paymentFormatter.value produces one string from paymentMethod and paymentReference. It
        // receives the composer, so it can itself read composition state.
        val formatter = composer.consume(ThemeLocals.LocalFormatters).paymentFormatter.value
        val billing = transaction.payment
        val paymentMethod = billing.paymentMethod
        val paymentReference = billing.paymentReference
        val paymentText = formatter.format(
            paymentMethod,
            paymentReference,
            composer
        )
        val bodyStyle = composer.consume(typographyLocal).label()
        val colorsLocal = ThemeLocals.LocalColors
        // The payment text uses label typography in the secondary text colour, under the
        // body-styled label above it.
        ComposeComponents.StyledText(
            paymentText,
            null,
            composer.consume(colorsLocal).secondaryText.value.toLong(),
            0,
            0,
            0,
            null,
            bodyStyle,
            null,
            composer,
            0,
            378
        )
        // Closes the inner column only. The status label that follows is therefore a sibling of
        // the column inside the row, not a child of it.
        composer.endNode()
        val billingStatus = transaction.payment.billingStatus
        // A null billingStatus opens an empty group whose key is one below the non-null branch's,
        // so gaining or losing a status swaps groups cleanly and no status label is emitted.
        if (billingStatus == null) {
            composer.startReplaceGroup(1965554142)
            composer.endReplaceGroup()
        } else {
            // Three mappings below are keyed by the status' case (billingStatusCase) and must stay
            // in step: icon, label and tint.
            composer.startReplaceGroup(1965554143)
            // Cases 0/4/7 use the cancel icon, 1/5/8 the open-status icon, 2/6 the check circle,
            // and 3 the arrow icon built below.
            val statusIcon = when (billingStatusCase(billingStatus)) {
                0 -> ContractStatusKt.createCancelIcon()
                1 -> ContractIconSource.icon()
                2 -> ContractTariffs.getCheckCircle16dp()
                3 -> {
                    // The icon is built once and then reused from the cache.
                    var arrowIcon = ArrowCircleLeftIcons.cached
                    if (arrowIcon == null) {
                        // The vector has a 960 by 960 viewport drawn into 24dp, so every path
                        // coordinate below is scaled by 24/960 when rendered.
                        val builder = ImageVector.Builder(
                            "Filled.ArrowCircleLeft",
                            24.dp,
                            24.dp,
                            960.0f,
                            960.0f
                        )
                        val fill = SolidColor(Color(4293454573L))
                        val pathBuilder = PathBuilder()
                        pathBuilder.moveTo(472.0f, 520.0f)
                        pathBuilder.horizontalLineToRelative(128.0f)
                        pathBuilder.quadToRelative(17.0f, 0.0f, 28.5f, -11.5f)
                        pathBuilder.reflectiveQuadTo(640.0f, 480.0f)
                        pathBuilder.quadToRelative(0.0f, -17.0f, -11.5f, -28.5f)
                        pathBuilder.reflectiveQuadTo(600.0f, 440.0f)
                        pathBuilder.lineTo(472.0f, 440.0f)
                        pathBuilder.lineToRelative(36.0f, -36.0f)
                        pathBuilder.quadToRelative(11.0f, -11.0f, 11.0f, -28.0f)
                        pathBuilder.reflectiveQuadToRelative(-11.0f, -28.0f)
                        pathBuilder.quadToRelative(-11.0f, -11.0f, -28.0f, -11.0f)
                        pathBuilder.reflectiveQuadToRelative(-28.0f, 11.0f)
                        pathBuilder.lineTo(348.0f, 452.0f)
                        pathBuilder.quadToRelative(-12.0f, 12.0f, -12.0f, 28.0f)
                        pathBuilder.reflectiveQuadToRelative(12.0f, 28.0f)
                        pathBuilder.lineToRelative(104.0f, 104.0f)
                        pathBuilder.quadToRelative(11.0f, 11.0f, 28.0f, 11.0f)
                        pathBuilder.reflectiveQuadToRelative(28.0f, -11.0f)
                        pathBuilder.quadToRelative(11.0f, -11.0f, 11.0f, -28.0f)
                        pathBuilder.reflectiveQuadToRelative(-11.0f, -28.0f)
                        pathBuilder.lineToRelative(-36.0f, -36.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(480.0f, 880.0f)
                        pathBuilder.quadToRelative(-83.0f, 0.0f, -156.0f, -31.5f)
                        pathBuilder.reflectiveQuadTo(197.0f, 763.0f)
                        pathBuilder.quadToRelative(-54.0f, -54.0f, -85.5f, -127.0f)
                        pathBuilder.reflectiveQuadTo(80.0f, 480.0f)
                        pathBuilder.quadToRelative(0.0f, -83.0f, 31.5f, -156.0f)
                        pathBuilder.reflectiveQuadTo(197.0f, 197.0f)
                        pathBuilder.quadToRelative(54.0f, -54.0f, 127.0f, -85.5f)
                        pathBuilder.reflectiveQuadTo(480.0f, 80.0f)
                        pathBuilder.quadToRelative(83.0f, 0.0f, 156.0f, 31.5f)
                        pathBuilder.reflectiveQuadTo(763.0f, 197.0f)
                        pathBuilder.quadToRelative(54.0f, 54.0f, 85.5f, 127.0f)
                        pathBuilder.reflectiveQuadTo(880.0f, 480.0f)
                        pathBuilder.quadToRelative(0.0f, 83.0f, -31.5f, 156.0f)
                        pathBuilder.reflectiveQuadTo(763.0f, 763.0f)
                        pathBuilder.quadToRelative(-54.0f, 54.0f, -127.0f, 85.5f)
                        StaticHelpers.addLineSegment(pathBuilder, 480.0f, 880.0f, 480.0f, 800.0f)
                        pathBuilder.quadToRelative(134.0f, 0.0f, 227.0f, -93.0f)
                        pathBuilder.reflectiveQuadToRelative(93.0f, -227.0f)
                        pathBuilder.quadToRelative(0.0f, -134.0f, -93.0f, -227.0f)
                        pathBuilder.reflectiveQuadToRelative(-227.0f, -93.0f)
                        pathBuilder.quadToRelative(-134.0f, 0.0f, -227.0f, 93.0f)
                        pathBuilder.reflectiveQuadToRelative(-93.0f, 227.0f)
                        pathBuilder.quadToRelative(0.0f, 134.0f, 93.0f, 227.0f)
                        pathBuilder.reflectiveQuadToRelative(227.0f, 93.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(480.0f, 480.0f)
                        pathBuilder.close()
                        // The path is filled only. The stroke is null, so the stroke width, cap,
                        // join and miter values have no visible effect.
                        builder.addPath(
                            pathBuilder.nodes,
                            fill = fill,
                            fillAlpha = 1.0f,
                            stroke = null,
                            strokeAlpha = 1.0f,
                            strokeLineWidth = 0.0f,
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Miter,
                            strokeLineMiter = 4.0f
                        )
                        // Storing the built vector in cached makes later calls for case 3 return
                        // the same ImageVector instance without rebuilding the path.
                        arrowIcon = builder.build()
                        ArrowCircleLeftIcons.cached = arrowIcon
                    }
                    arrowIcon
                }
                4 -> ContractStatusKt.createCancelIcon()
                5 -> ContractIconSource.icon()
                6 -> ContractTariffs.getCheckCircle16dp()
                7 -> ContractStatusKt.createCancelIcon()
                8 -> ContractIconSource.icon()
                else -> throw NoWhenBranchMatchedException()
            }
            // Unlike icons and tints, every one of the nine cases has its own label resource, so
            // no two statuses share displayed text.
            val statusLabelRes = when (billingStatusCase(billingStatus)) {
                0 -> 2131951699
                1 -> 2131951696
                2 -> 2131951698
                3 -> 2131951697
                4 -> 2131951692
                5 -> 2131951695
                6 -> 2131951694
                7 -> 2131951693
                8 -> 2131951700
                else -> throw NoWhenBranchMatchedException()
            }
            val statusLabel = stringResource(statusLabelRes, composer)
            // Each tint is read inside its own replace group because composer.consume runs only in
            // the chosen branch. Separate keys keep the slot table consistent when the case
            // changes. Cases 0 and 5 give statusError, 1, 3 and 8 statusPending, 2 and 6
            // statusSuccess, and 4 and 7 statusWarning.
            val statusTint = when (billingStatusCase(billingStatus)) {
                0 -> {
                    composer.startReplaceGroup(-825341157)
                    val paletteToken =
                        composer.consume(colorsLocal).statusError
                    composer.endReplaceGroup()
                    paletteToken
                }
                1 -> {
                    composer.startReplaceGroup(-825339397)
                    val paletteToken =
                        composer.consume(colorsLocal).statusPending
                    composer.endReplaceGroup()
                    paletteToken
                }
                2 -> {
                    composer.startReplaceGroup(-825337638)
                    val paletteToken =
                        composer.consume(colorsLocal).statusSuccess
                    composer.endReplaceGroup()
                    paletteToken
                }
                3 -> {
                    composer.startReplaceGroup(-825335877)
                    val paletteToken =
                        composer.consume(colorsLocal).statusPending
                    composer.endReplaceGroup()
                    paletteToken
                }
                4 -> {
                    composer.startReplaceGroup(-825334088)
                    val paletteToken =
                        composer.consume(colorsLocal).statusWarning
                    composer.endReplaceGroup()
                    paletteToken
                }
                5 -> {
                    composer.startReplaceGroup(-825332293)
                    val paletteToken =
                        composer.consume(colorsLocal).statusError
                    composer.endReplaceGroup()
                    paletteToken
                }
                6 -> {
                    composer.startReplaceGroup(-825330470)
                    val paletteToken =
                        composer.consume(colorsLocal).statusSuccess
                    composer.endReplaceGroup()
                    paletteToken
                }
                7 -> {
                    composer.startReplaceGroup(-825328680)
                    val paletteToken =
                        composer.consume(colorsLocal).statusWarning
                    composer.endReplaceGroup()
                    paletteToken
                }
                8 -> {
                    composer.startReplaceGroup(-825327013)
                    val paletteToken =
                        composer.consume(colorsLocal).statusPending
                    composer.endReplaceGroup()
                    paletteToken
                }
                else -> throw StaticHelpers.castFailure(
                    -825342449,
                    composer,
                    false
                )
            }
            // StatusLabel receives the text, tint and icon chosen above; its third argument is
            // null.
            MaterialComponentsKt.StatusLabel(
                statusLabel,
                statusTint,
                null,
                statusIcon,
                composer,
                0,
                4
            )
            // Closes the non-null billing status group; it must come before the row's endNode so
            // the group nests inside the row node.
            composer.endReplaceGroup()
        }
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope(
            TransactionRowLambda(
                transaction,
                modifier,
                changed,
                1
            )
        )
    }
}

/**
 * Wraps the transaction id, billing address and charging data in an InfoCard, whose content is
 * built by TransactionInfoContent under this file's alias ScreenContentLambdaBlock.
 */
fun transactionIdRow(
    transactionId: String,
    billingAddress: BillingAddress,
    chargingData: TransactionChargingData,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1001298291)
    // Slots follow the declared order: transactionId (4/2), billingAddress (32/16) and
    // chargingData (256/128). Only transactionId uses equality; the other two are compared by
    // reference.
    var flags = changed or
        if (composer.changed(transactionId)) 4 else 2
    flags = flags or if (composer.changedInstance(billingAddress)) 32 else 16
    flags = flags or if (composer.changedInstance(chargingData)) 256 else 128
    // 0xc00 is the static code in the fourth slot, so modifier is never treated as changed. Mask
    // 0x493 then checks the force bit and all four slots.
    flags = flags or 0xc00
    val restartModifier: Modifier
    if (composer.shouldExecute((flags and 0x493) != 0x492, flags and 1)) {
        val cardContent = composableLambda(composer,
            -282784795,
            true,
            ScreenContentLambdaBlock(
                chargingData,
                billingAddress,
                transactionId,
                25
            ),
        )
        restartModifier = Modifier
        // 0x30006 marks the InfoCard's first argument, the modifier, and its sixth, cardContent,
        // as static, so the card relies on the remembered lambda to update its content.
        MaterialComponentsKt.InfoCard(
            restartModifier,
            null,
            null,
            0L,
            false,
            cardContent,
            composer,
            0x30006,
            0x1e
        )
    } else {
        composer.skipToGroupEnd()
        restartModifier = modifier
    }
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope(
            TransactionIdRowRestart(
                transactionId,
                billingAddress,
                chargingData,
                restartModifier,
                changed,
                23
            )
        )
    }
}

/**
 * The changed bits are laid out in the order onNavigateUp, onRetry, transaction, onMapClick,
 * onInvoiceInfoClicked, modifier, not in the declared parameter order. Any new or moved parameter
 * must keep the mask, the skip mask 0x12493 and the restart object in that same order.
 */
fun transactionScreen(
    changed: Int,
    composer: Composer,
    transaction: ScreenState<*>,
    modifier: Modifier,
    onNavigateUp: () -> kotlin.Unit,
    onRetry: () -> kotlin.Unit,
    onMapClick: () -> kotlin.Unit,
    onInvoiceInfoClicked: (String) -> kotlin.Unit
) {
    composer.startRestartGroup(1752837405)
    var flags = changed or
        if (composer.changedInstance(onNavigateUp)) 4 else 2
    flags = flags or if (composer.changedInstance(onRetry)) 32 else 16
    flags = flags or if (composer.changedInstance(transaction)) 256 else 128
    flags = flags or if (composer.changedInstance(onMapClick)) 2048 else 1024
    flags = flags or if (composer.changedInstance(onInvoiceInfoClicked)) 16384 else 8192
    // 0x30000 is the static code in the sixth slot, the modifier's, so only the five lambdas and
    // the state can trigger a redraw.
    flags = flags or 0x30000
    val restartModifier: Modifier
    if (composer.shouldExecute((0x12493 and flags) != 0x12492, flags and 1)) {
        val background = composer.consume(ThemeLocals.LocalColors).background
        // The state's data must be a TransactionDetails or null. Any other non-null type makes
        // this cast throw, while a state without data gives null.
        val transactionData = transaction.dataOrNull() as TransactionDetails?
        val titleRes =
            if (transactionData == null) null else IconMapper.titleResId(transactionData.type)
        var resolvedTitle: String? = null
        // The two branches use neighbouring group keys, so the string resource lookup exists only
        // while a title resource is present.
        if (titleRes == null) {
            composer.startReplaceGroup(567134654)
        } else {
            composer.startReplaceGroup(567134655)
            resolvedTitle = stringResource(titleRes, composer)
        }
        composer.endReplaceGroup()
        val screenTitle = resolvedTitle ?: ""
        // The top bar uses the screen background colour and receives onNavigateUp as its
        // navigation callback.
        val topBarOptions = TopBarOptions(
            screenTitle,
            background,
            null,
            null,
            onNavigateUp,
            null,
            null,
            108
        )
        // Loading, error, retry and content are chosen inside ScreenContentParts from the same
        // ScreenState. The scaffold itself is built the same way in every state.
        val contentLambda = composableLambda(composer,
            135545617,
            true,
            ScreenContentParts(
                transaction,
                onRetry,
                onMapClick,
                onInvoiceInfoClicked,
                11
            ),
        )
        val screenModifier = Modifier
        // The scaffold gets the same background as the top bar, so bar and content area share one
        // colour in every state.
        AppScaffold.Scaffold(
            screenModifier,
            background,
            topBarOptions,
            null,
            null,
            null,
            contentLambda,
            composer,
            0x180006,
            56
        )
        restartModifier = screenModifier
    } else {
        composer.skipToGroupEnd()
        restartModifier = modifier
    }
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        // The restart object takes the callbacks and state in the same order as the changed bits
        // above, together with the caller's original changed value.
        scopeUpdate.updateScope(
            NavEntryWrapper(
                onNavigateUp,
                onRetry,
                transaction,
                onMapClick,
                onInvoiceInfoClicked,
                restartModifier,
                changed
            )
        )
    }
}

/**
 * Adds the detail list items in a fixed order: price header, invoice, payment details, the map
 * when a location exists, charging info and operator. Each item gets a distinct key and a content
 * type, so the list can keep scroll position and reuse compositions of the same type.
 */
fun LazyListScope.addDetailItems(
    transaction: TransactionDetails,
    onViewStationClicked: () -> kotlin.Unit,
    onInvoiceInfoClicked: (String) -> kotlin.Unit
) {
    val priceHeaderContent = LazyItemContent(transaction, 0)
    // The first argument is the item key and the second its content type. Keys must be unique
    // within the list, and every item here uses a different literal.
    item(
        "header",
        "DetailPriceHeader",
        composableLambdaInstance(-314525170, true, priceHeaderContent).asComposableOf<@Composable LazyItemScope.() -> Unit>()
    )
    // The invoice item captures onInvoiceInfoClicked through TransactionItemContent case 6, so the
    // callback reaches the item without being stored anywhere else.
    val invoiceContent = TransactionItemContent(6, transaction, onInvoiceInfoClicked)
    item(
        "invoice",
        "invoice",
        composableLambdaInstance(1283710007, true, invoiceContent).asComposableOf<@Composable LazyItemScope.() -> Unit>()
    )
    val paymentDetailsContent = LazyItemContent(transaction, 1)
    item(
        "paymentDetails",
        "paymentDetails",
        composableLambdaInstance(868383190, true, paymentDetailsContent).asComposableOf<@Composable LazyItemScope.() -> Unit>()
    )
    // chargingData may be null. Then no map item is added and the list has five entries instead of
    // six, so no code may rely on item positions.
    val stationInfo = transaction.chargingData?.location
    if (stationInfo != null) {
        val mapContent = TransactionItemContent(7, stationInfo, onViewStationClicked)
        item(
            "map",
            "map",
            composableLambdaInstance(-1332405101, true, mapContent).asComposableOf<@Composable LazyItemScope.() -> Unit>()
        )
    }
    val payment = transaction.payment
    // The first non-null label wins. Example: primaryLabel null and secondaryLabel present shows
    // secondaryLabel; with both null, the transaction id is shown.
    val chargingInfoText =
        payment.primaryLabel ?: payment.secondaryLabel ?: transaction.id
    val chargingInfoContent = TransactionItemContent(8, transaction, chargingInfoText)
    item(
        "chargingInfo",
        "chargingInfo",
        composableLambdaInstance(453056373, true, chargingInfoContent).asComposableOf<@Composable LazyItemScope.() -> Unit>()
    )
    // The operator item is always added last, after the optional map and the charging info, so its
    // key stays stable whether or not a location exists.
    val operatorContent = LazyItemContent(transaction, 2)
    item(
        "operatorProvider",
        "operatorProvider",
        composableLambdaInstance(37729556, true, operatorContent).asComposableOf<@Composable LazyItemScope.() -> Unit>()
    )
}
