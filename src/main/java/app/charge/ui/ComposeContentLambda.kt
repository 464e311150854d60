/*
 * Picks one composable body out of many by an integer variant, so one Function2 type can serve as
 * many small content and re-entry blocks across station, contract, payment, profile and home
 * screens. Each instance holds two untyped values, first and second, and the chosen branch casts
 * them to the types it needs, so pairing a variant with the wrong values fails with a
 * ClassCastException at invoke time. invoke receives the current Composer and an Int of changed
 * flags. Some branches simply call a named composable again with a fixed changed value. The others
 * check the flags and then emit layout nodes and children through the composer's start and end
 * calls, which must stay balanced.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.charge.ui

import android.content.Context
import app.charge.ui.BoxScopes as BoxScopeInstance
import androidx.compose.ui.platform.LocalContext
import app.charge.ui.ChargingCardEntries as ChargingCardScreenKt
import app.charging.ChargingCardViewModel
import app.charging2.ChargePoint
import app.charging2.ChargePointPlugGroup
import app.charging4.Address
import app.charging4.ContractDetails
import app.charging4.DateBasedPricingCondition
import app.charging4.ExceptionalPeriod
import app.charging4.OpeningState
import app.charging4.Profile
import app.charging4.StationPricing
import app.charging4.WeeklyOpeningHours
import app.chargepoint.ChargePointFilterMapper
import app.charge.ui.ContractDetailsEntries as ContractDetailsComposablesKt
import app.contractdetails.ContractDetailsViewModel
import app.contractdetails.ListItemContentLambda
import app.contracts.ContractUi
import app.contracts.ContractsViewModel
import app.country.Country
import app.charge.ui.CountryEntries
import app.dispatch.ListItemLambda
import app.charge.ui.StationClickLambda
import app.charge.ui.StationDetailEntries as StationDetailComposablesKt
import app.format.AddressFormatter
import app.format.DateFormatter
import app.home.HomeViewModel
import app.home.PricingScreens
import app.invoice3.InvoiceAddress
import app.map3.StationDetailUI
import app.charge.ui.ProfileEntries
import payment.PaymentInfo
import app.payment.screen.PaymentScreenKt
import app.payment.screen.PaymentViewModel
import app.screens.UserProfileViewModel
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.LocalizedResources
import app.theme.ThemeUtils
import app.charge.ui.DividerEntries as DividerKt
import app.charge.ui.ItemLabelLambda
import app.charge.ui.UiComponentEntries as UiComponentsKt
import app.ui.components.ComposeComponents
import app.ui.components.ContentSlotLambda
import app.ui.components.AnyFormInput
import app.ui.components.MaterialComponentsKt
import app.ui.components.TopBarOptions
import app.charge.ui.CardChargesEntries
import app.charge.ui.ChargingStateResources
import app.charge.ui.ContractCardEntries as ContractCard
import app.ui2.PaymentUiHelpers
import app.charge.ui.ContractsEntries
import app.charge.ui.ChargePointEntries as ThemedSurfaceUi
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.IntrinsicSize
import app.charge.ui.ItemPadding
import androidx.navigation.NavController
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import work.result.ScreenState
import java.time.OffsetDateTime
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import androidx.compose.ui.materialize
import app.theme.divider
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding

/**
 * Stores the variant selector and the two captured arguments. The fields are JvmField, so other
 * code reads them as plain fields. A variant must always be built with values of the types its
 * branch casts first and second to, because nothing checks them before invoke.
 */
@Suppress("UNCHECKED_CAST")
class ComposeContentLambda(
    @JvmField val variant: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function2<Any?, Any?, Any?> {

    // The second argument is not used.
    constructor(first: Any?, ignored: Int, variant: Int, second: Any?) : this(variant, first, second)

    /**
     * obj is always cast to Composer. Only the branches that may skip read obj2 as the changed
     * flags; the others ignore it and pass a fixed value instead. The method always returns Unit,
     * so callers can treat it as a composable (Composer, Int) -> Unit block.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // Values 0 through 27 select explicit branches. Any other value, including a negative one,
        // falls through to the pricing-condition branch at the end.
        when (this.variant) {
            0 -> {
                val composer = obj as Composer
                // Calls showError again with the captured throwable and modifier. The changed
                // value comes from updateChangedFlags(1), whose low bit is the one the flag checks
                // in other branches treat as forcing execution, so the callee runs its body rather
                // than skipping.
                ChargeDialogs.showError(this.first as Throwable, this.second as Modifier, composer, updateChangedFlags(1))
            }
            1 -> {
                val composer = obj as Composer
                val flags = (obj2 as Number).toInt()
                // Runs the body unless the low two flag bits equal 2 and the composer can skip;
                // the odd bit forces a run. For example, flags 2 gives 2 and 3 = 2 with bit 0
                // clear, so when the composer is skipping, skipToGroupEnd reuses the last output.
                // Flags 3 gives 3, so the body runs.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Column layout: children stacked from the top, aligned to the start edge.
                    val measurePolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                    @Suppress("UNCHECKED_CAST")
                    val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    // Read before the node starts, so the hash and the composition locals belong
                    // to this call position and get written to the node below.
                    val compoundKeyHash = composer.compoundKeyHash
                    val composition = composer.currentCompositionLocalMap
                    val modifier = Modifier
                    // Resolves any composed modifier elements against this composer before they
                    // are set on the node.
                    val materialized = composer.materialize(modifier)
                    val constructor = ComposeUiNode.Constructor
                    // A new layout node is created only while inserting, meaning on first
                    // composition. On recomposition the existing node is reused. The matching
                    // endNode must follow all children, or the slot table gets out of step.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set applies a property only when its value differs from what the
                    // node already holds, so recomposition with equal values does no node work.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(composition, ComposeUiNode.SetResolvedCompositionLocals)
                    // The hash is stored as a remembered value, so SetCompositeKeyHash is applied
                    // on insert or when the position's hash has changed, not on every
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        composer.updateRememberedValue(compoundKeyHash)
                        composer.apply(compoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // A full-width horizontal divider in the theme's divider color sits above the
                    // header.
                    DividerKt.HorizontalDivider(0.0f, 0.0f, 0, (composer.consume(ThemeUtils.LocalColors) as AppColors).divider, composer, null, null)
                    // With no data in the screen state, only the empty replace group opens. No
                    // header is drawn, but the divider above still shows.
                    val stationDetailUI = (this.first as ScreenState<*>).dataOrNull() as StationDetailUI?
                    if (stationDetailUI == null) {
                        // The two branches use different group keys so the composer can tell them
                        // apart. The single endReplaceGroup after the if closes whichever branch
                        // was opened.
                        composer.startReplaceGroup(-2086199206)
                    } else {
                        val stationDetail = stationDetailUI.properties
                        composer.startReplaceGroup(-2086199205)
                        val address = stationDetail.address
                        val addressFormatter = (composer.consume(ThemeUtils.LocalResources) as LocalizedResources).addressFormatter
                        val streetName = address.streetName
                        val houseNumber = address.houseNumber
                        // Builds the second header line from the street name and house number.
                        val streetLine = AddressFormatter.formatStreetLine(streetName, houseNumber, composer)
                        // The click callback is rebuilt only when the station UI instance or the
                        // captured second callback has changed. Otherwise the remembered one is
                        // reused, which keeps onClick stable for StationHeader between
                        // recompositions.
                        val callbackChanged = composer.changedInstance(stationDetailUI) or composer.changed(this.second as Function1<*, *>)
                        var callback = composer.rememberedValue()
                        if (callbackChanged || callback === Composer.Empty) {
                            callback = StationClickLambda(stationDetailUI, this.second as Function1<*, *>, 2)
                            composer.updateRememberedValue(callback)
                        }
                        val onClick = callback as Function0<Unit>
                        // A blank operator display name is turned into null, so the header falls
                        // back to the station name. For example, a display name of "  " shows the
                        // station's own name.
                        var operatorName: String? = stationDetail.operator.displayName
                        if (operatorName.isNullOrBlank()) {
                            operatorName = null
                        }
                        // The header is padded 16 dp on both sides and 8 dp below.
                        StationDetailComposablesKt.StationHeader(onClick, operatorName ?: stationDetail.name, streetLine, modifier.padding(horizontal = 16.dp).padding(bottom = 8.dp), composer, 3072)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = obj as Composer
                val flags = (obj2 as Number).toInt()
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // A toggle state built from two string resources and remembered by the callee.
                    // The same state object goes into the leading slot below, so both slots see
                    // one state.
                    val toggleState = UiComponentsKt.rememberToggleState(ChargePointFilterMapper.stringResource(2131951957, composer), ChargePointFilterMapper.stringResource(2131951956, composer), null, null, null, null, composer, 0, 252)
                    val context = composer.consume(LocalContext) as Context
                    // A weighted row whose two slots are separate composableLambda instances with
                    // fixed keys, so each slot keeps its identity across recompositions. Both
                    // slots read the same captured address; the second also uses the captured
                    // formatter.
                    ComposeComponents.WeightedRowWithSlot(null, null, composableLambda(composer, 821845395, true, ComposeLambda(context, this.first as Address, toggleState, 2)), null, true, null, 0.0f, 0.0f, composableLambda(composer, 847772073, true, ListItemLambda(this.second as AddressFormatter, this.first as Address)), composer, 100688256, 235)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Variants 3 to 6 each call one station-detail item composable with the captured item
            // and modifier, ignore obj2, and pass a fixed changed value.
            3 -> {
                val composer = obj as Composer
                StationDetailComposablesKt.ExceptionalPeriodItem(this.first as ExceptionalPeriod, this.second as Modifier, composer, updateChangedFlags(1))
            }
            4 -> {
                val composer = obj as Composer
                // 49 is odd, so the low force bit is set just as with 1. The higher bits are
                // passed on for the callee to read.
                StationDetailComposablesKt.WeeklyOpeningHoursItem(this.first as WeeklyOpeningHours, this.second as Modifier, composer, updateChangedFlags(49))
            }
            5 -> {
                val composer = obj as Composer
                StationDetailComposablesKt.PlugGroupItem(this.first as ChargePointPlugGroup, this.second as Modifier, composer, updateChangedFlags(49))
            }
            6 -> {
                val composer = obj as Composer
                StationDetailComposablesKt.PricingItem(this.first as StationPricing, this.second as Modifier, composer, updateChangedFlags(49))
            }
            7 -> {
                val composer = obj as Composer
                val flags = (obj2 as Number).toInt()
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // A box padded 16 dp horizontally and 12 dp vertically, built with the same
                    // node pattern as variant 1.
                    val modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
                    // Box policy: children placed at the top-start corner, and min constraints are
                    // not passed on to them.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compoundKeyHash = composer.compoundKeyHash
                    val composition = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(composition, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        composer.updateRememberedValue(compoundKeyHash)
                        composer.apply(compoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val formInput = this.first as AnyFormInput
                    // Visibility comes from calling the form input's provider on each composition
                    // of this block. The captured ComposableLambda is wrapped as the content slot
                    // and shown together with the input's state.
                    MaterialComponentsKt.VisibleContent(formInput.visibleProvider.invoke() as Boolean, formInput.state, null, false, null, composableLambda(composer, -834180749, true, ContentSlotLambda(this.second as ComposableLambda, 0)), composer, 196608, 28)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val composer = obj as Composer
                val flags = (obj2 as Number).toInt()
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val topBarOptions = this.first as TopBarOptions
                    // With a subtitle, a horizontally centered column shows the subtitle above the
                    // title. Without one, only the title is drawn, in a larger style.
                    if (topBarOptions.subtitle != null) {
                        composer.startReplaceGroup(1529639134)
                        val measurePolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally) }
                        @Suppress("UNCHECKED_CAST")
                        val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 48)
                        val compoundKeyHash = composer.compoundKeyHash
                        val composition = composer.currentCompositionLocalMap
                        val materialized = composer.materialize(Modifier)
                        val constructor = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(composition, ComposeUiNode.SetResolvedCompositionLocals)
                        if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                            composer.updateRememberedValue(compoundKeyHash)
                            composer.apply(compoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                        val subtitle = topBarOptions.subtitle
                        val typographyLocal = ThemeUtils.LocalTypography
                        val headlineStyle = (composer.consume(typographyLocal) as AppTypography).headlineStyle
                        // Reading the State's value here subscribes this scope, so a color change
                        // recomposes the subtitle. The packed Color value is converted to Long for
                        // the Text call.
                        ComposeComponents.Text(subtitle.orEmpty(), null, ((this.second as State<*>).value as Color).value.toLong(), 0, 0, 0, null, headlineStyle, null, composer, 0, 378)
                        // Inside the subtitle column the title uses the medium style, smaller than
                        // the headline subtitle above it.
                        ComposeComponents.Text(topBarOptions.title, null, 0L, 0, 0, 0, null, (composer.consume(typographyLocal) as AppTypography).mediumStyle, null, composer, 0, 382)
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1530207860)
                        ComposeComponents.Text(topBarOptions.title, null, 0L, 0, 0, 0, null, (composer.consume(ThemeUtils.LocalTypography) as AppTypography).largeStyle, null, composer, 0, 382)
                        // Each branch opens and closes its own replace group. The column node is
                        // ended before its group closes, so node and group nesting match.
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val composer = obj as Composer
                val flags = (obj2 as Number).toInt()
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val measurePolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                    @Suppress("UNCHECKED_CAST")
                    val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val compoundKeyHash = composer.compoundKeyHash
                    val composition = composer.currentCompositionLocalMap
                    val modifier = Modifier
                    val materialized = composer.materialize(modifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(composition, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        composer.updateRememberedValue(compoundKeyHash)
                        composer.apply(compoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // first is an optional content block. When it is null, only the heading is
                    // drawn.
                    val function2 = this.first as Function2<Composer, Int, Unit>?
                    val bottomPadding = if (function2 != null) 16f else 0.0f
                    val headlineStyle = (composer.consume(ThemeUtils.LocalTypography) as AppTypography).headlineStyle
                    // Bottom padding under the heading appears only when there is content below
                    // it. With a content block the gap is 16 dp; without one it is 0 dp.
                    ComposeComponents.Text(this.second as String, modifier.padding(bottom = bottomPadding.dp), 0L, 0, 0, 0, null, headlineStyle, null, composer, 0, 380)
                    if (function2 == null) {
                        // The null case still opens an empty replace group, so the shared
                        // endReplaceGroup below always has a matching start.
                        composer.startReplaceGroup(2145713353)
                    } else {
                        composer.startReplaceGroup(346311224)
                        // Runs the caller's content inside this column with changed value 0.
                        function2.invoke(composer, 0)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val composer = obj as Composer
                val flags = (obj2 as Number).toInt()
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // A full-width box with 8 dp of vertical padding holds the page indicator.
                    val modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compoundKeyHash = composer.compoundKeyHash
                    val composition = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(composition, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        composer.updateRememberedValue(compoundKeyHash)
                        composer.apply(compoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val itemList = this.first as ImmutableList<*>
                    val size = itemList.size
                    // The pager page is wrapped onto the list size. For example, with 5 items and
                    // page 7, the indicator marks index 7 % 5 = 2.
                    val currentIndex = (this.second as PagerState).currentPage() % itemList.size
                    val center = Alignment.Center
                    // The box scope's align modifier centers the indicator inside the box.
                    ComposeComponents.PageIndicator(size, currentIndex, BoxScopeInstance.INSTANCE.align(Modifier, center), 0L, 0, null, 0.0f, 0L, 0L, composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                val composer = obj as Composer
                val flags = (obj2 as Number).toInt()
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The label text comes first, followed by a column of values.
                    ComposeComponents.Text(this.first as String, null, 0L, 0, 0, 0, null, null, null, composer, 0, 510)
                    // The values column is end-aligned, indented 24 dp from the start, and sized
                    // to the maximum intrinsic height of its content.
                    val modifier = Modifier.height(IntrinsicSize.Max).padding(start = 24.dp)
                    val measurePolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, Alignment.End) }
                    @Suppress("UNCHECKED_CAST")
                    val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 48)
                    val compoundKeyHash = composer.compoundKeyHash
                    val composition = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(composition, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        composer.updateRememberedValue(compoundKeyHash)
                        composer.apply(compoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val items = this.second as ImmutableList<*>?
                    if (items == null) {
                        composer.startReplaceGroup(566791145)
                        ComposeComponents.Text(ChargePointFilterMapper.stringResource(2131952239, composer), null, 0L, 0, 0, 0, null, null, null, composer, 0, 510)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(566871838)
                        for (item in items) {
                            // Each item must be a Pair of nullable strings. A pair with no label
                            // is drawn as plain text, and a null value shows as an empty string. A
                            // labelled pair is drawn as a full-width card. For example, (null,
                            // "Note") gives a text line and ("Fee", "0.39") gives a card.
                            val pair = item as Pair<*, *>
                            val label = pair.first as String?
                            val value = pair.second as String?
                            if (label == null) {
                                composer.startReplaceGroup(1388322028)
                                ComposeComponents.Text(value.orEmpty(), null, 0L, 0, 0, 0, null, null, null, composer, 0, 510)
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(1388397761)
                                val padding = 0.0f
                                // Zero padding on all four sides, so the card's own content lambda
                                // lays out the label and value.
                                UiComponentsKt.Card(Modifier.fillMaxWidth(), ItemPadding(padding, padding, padding, padding), 0.0f, 0.0f, false, null, composableLambda(composer, -1957284374, true, ItemLabelLambda(label, 0, value)), composer, 1572918, 60)
                                composer.endReplaceGroup()
                            }
                        }
                        // Closes the replace group opened for the list. Each item's own group was
                        // closed inside the loop.
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                val composer = obj as Composer
                val flags = (obj2 as Number).toInt()
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The label resource is picked from first and the text color from second, and
                    // both are read as opening states.
                    val label = ChargePointFilterMapper.stringResource(ChargingStateResources.labelRes(this.first as OpeningState), composer)
                    val headlineStyle = (composer.consume(ThemeUtils.LocalTypography) as AppTypography).headlineStyle
                    ComposeComponents.Text(label, null, ChargingStateResources.color(this.second as OpeningState, composer).value, 0, 0, 0, null, headlineStyle, null, composer, 0, 378)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val composer = obj as Composer
                // Variants 13 to 16, 19, 21 and the final branch follow variant 3: they call an
                // item or section composable with the captured value and modifier.
                ThemedSurfaceUi.ThemedSurface(this.first as ChargePoint, this.second as Modifier, composer, updateChangedFlags(49))
            }
            14 -> {
                val composer = obj as Composer
                ProfileEntries.ProfileItem(this.first as Profile, this.second as Modifier, composer, updateChangedFlags(49))
            }
            15 -> {
                val composer = obj as Composer
                CountryEntries.CountryItem(this.first as Country, this.second as Modifier, composer, updateChangedFlags(49))
            }
            16 -> {
                val composer = obj as Composer
                PaymentUiHelpers.InvoiceAddressSection(this.first as InvoiceAddress, this.second as Modifier, composer, updateChangedFlags(1))
            }
            17 -> {
                val composer = obj as Composer
                // Variants 17, 18, 20, 22, 26 and 27 call a whole screen with the captured
                // NavController and view model.
                CardChargesEntries.CardChargesScreen(this.first as NavController, this.second as UserProfileViewModel, composer, updateChangedFlags(1))
            }
            18 -> {
                val composer = obj as Composer
                PaymentScreenKt.PaymentScreen(this.first as NavController, this.second as PaymentViewModel, composer, updateChangedFlags(1))
            }
            19 -> {
                val composer = obj as Composer
                PaymentScreenKt.PaymentInfoSection(this.first as PaymentInfo, this.second as Modifier, composer, updateChangedFlags(1))
            }
            20 -> {
                val composer = obj as Composer
                ChargingCardScreenKt.ChargingCardScreen(this.first as NavController, this.second as ChargingCardViewModel, composer, updateChangedFlags(1))
            }
            21 -> {
                val composer = obj as Composer
                ContractCard.ContractItem(this.first as ContractUi, this.second as Modifier, composer, updateChangedFlags(49))
            }
            22 -> {
                val composer = obj as Composer
                ContractsEntries.ContractsScreen(this.first as NavController, this.second as ContractsViewModel, composer, updateChangedFlags(1))
            }
            23 -> {
                val composer = obj as Composer
                val flags = (obj2 as Number).toInt()
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The formatted start date is remembered without a key. Formatting runs only
                    // on the first composition of this group, and later runs reuse the stored
                    // string even if the captured details change.
                    var formattedDate = composer.rememberedValue()
                    if (formattedDate === Composer.Empty) {
                        formattedDate = (this.first as DateFormatter).formatDate((this.second as ContractDetails).startedDateTime)
                        composer.updateRememberedValue(formattedDate)
                    }
                    val dateText = formattedDate as String
                    // The row pairs a string-resource label with the formatted date.
                    ContractDetailsComposablesKt.DetailRow(ChargePointFilterMapper.stringResource(2131952710, composer), dateText, null, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            24 -> {
                val composer = obj as Composer
                val flags = (obj2 as Number).toInt()
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    var formattedDate = composer.rememberedValue()
                    if (formattedDate === Composer.Empty) {
                        // Same remember-once pattern as variant 23, except the date comes directly
                        // from the captured OffsetDateTime.
                        formattedDate = (this.first as DateFormatter).formatDate(this.second as OffsetDateTime)
                        composer.updateRememberedValue(formattedDate)
                    }
                    val dateText = formattedDate as String
                    ContractDetailsComposablesKt.DetailRow(ChargePointFilterMapper.stringResource(2131952689, composer), dateText, null, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            25 -> {
                val composer = obj as Composer
                val flags = (obj2 as Number).toInt()
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The captured ComposableLambda goes into the row's second slot. The content
                    // slot shows the captured contract details through a keyed composableLambda.
                    ComposeComponents.WeightedRowWithSlot(null, this.first as ComposableLambda, null, null, true, null, 0.0f, 0.0f, composableLambda(composer, -322342785, true, ListItemContentLambda(this.second as ContractDetails, 2)), composer, 100687920, 237)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            26 -> {
                val composer = obj as Composer
                ContractDetailsComposablesKt.ContractDetailsScreen(this.first as NavController, this.second as ContractDetailsViewModel, composer, updateChangedFlags(1))
            }
            27 -> {
                val composer = obj as Composer
                PricingScreens.HomeScreen(this.first as NavController, this.second as HomeViewModel, composer, updateChangedFlags(1))
            }
            else -> {
                val composer = obj as Composer
                // Runs for any variant outside 0 to 27 and draws one date-based pricing condition
                // with the captured modifier.
                PricingScreens.PricingConditionItem(this.first as DateBasedPricingCondition, this.second as Modifier, composer, updateChangedFlags(49))
            }
        }
        // Every branch draws through the composer, so the method has no result to return beyond
        // Unit.
        return Unit
    }
}
