/*
 * Draws one of five composable bodies from a single three-argument function object, picked by the
 * mode fixed at construction: an opening-times section with an expand arrow (0), one clickable
 * entry per station (1), a pair of card toggles for CardControls (2), a padded lazy list (3) or a
 * checkout form (any other value). The typed constructors fix modes 1, 0 and 3; the six-argument
 * constructor takes the mode directly and is the only way to reach 2 or values above 3. The four
 * untyped fields are cast back to concrete types inside each branch, so what a field holds depends
 * on mode. In every mode p2 is the composer and p3 the change flags, and a body runs only when
 * composer.K accepts those flags, otherwise composer.N() is called. Callbacks are kept with
 * composer.f0 and reused from composer.H(), and are rebuilt only when a change check on their
 * inputs returns true or H() returns E0.m_2.a.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.dispatch

import app.charging4.ChargingCard
import app.charging4.OpeningState
import app.charging4.OpeningTimes
import app.checkout.CheckoutScreens
import app.helpers.SharedHelpers
import app.lists.ListContentLambda
import app.model.ScreenData
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeUtils
import app.screens.ToggleEnabledAction
import app.ui.ToggleState
import app.ui.components.DropdownInput
import app.ui.components.FormInput
import app.ui.components.ListOptions
import app.ui.components.MaterialComponentsKt
import app.ui.components.ComposeComponents as TextComponents
import app.ui2.ArrowDownIcon
import app.ui2.CardControlsKt
import androidx.compose.foundation.layout.LayoutWeightElement
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import java.time.LocalDateTime
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.foundation.layout.rowMeasurePolicy

/**
 * Composable content lambdas; [mode] selects which content is rendered.
 */
class StationDetailLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The typed constructors set 1, 0 and 3, while 2 and other values come only through the
     * six-argument constructor; invoke sends 0 to 3 to their own branches and anything else to the
     * checkout-form branch.
     */
    val mode: Int
    /**
     * Untyped so one field can serve every mode; invoke casts it to OpeningTimes, Jc.b_2,
     * ToggleState, LazyListState or DropdownInput according to mode, and a mismatch fails with
     * ClassCastException at that cast.
     */
    val dataSource: Any?
    val onSelect: Any?
    val onDismiss: Any?
    val showHeader: Boolean
    /**
     * Its type also depends on mode: E0.e0_2 for modes 0 and 1, ToggleState for 2, ScreenData for
     * 3 and FormInput otherwise.
     */
    val stateHolder: Any?

    constructor(
        dataSource: Jc.b_2<*>,
        onSelect: Function1<Any?, Any?>,
        onDismiss: Function1<Any?, Any?>,
        showHeader: Boolean,
        stateHolder: E0.e0_2<*>,
    ) : this(dataSource, stateHolder, onSelect, onDismiss, showHeader, 1)

    /**
     * Builds the mode 0 instance; the arguments are declared in a different order than the
     * six-argument constructor takes them, so onSelect ends up holding the OpeningState and
     * onDismiss the second E0.e0_2.
     */
    constructor(
        dataSource: OpeningTimes,
        showHeader: Boolean,
        stateHolder: E0.e0_2<*>,
        onSelect: OpeningState,
        onDismiss: E0.e0_2<*>,
    ) : this(dataSource, stateHolder, onSelect, onDismiss, showHeader, 0)

    /**
     * Every other constructor delegates here, and this one only stores the six values; whether
     * they fit the chosen mode is first tested when invoke casts them.
     */
    constructor(
        dataSource: Any?,
        stateHolder: Any?,
        onSelect: Any?,
        onDismiss: Any?,
        showHeader: Boolean,
        mode: Int,
    ) {
        this.mode = mode
        this.dataSource = dataSource
        this.stateHolder = stateHolder
        this.onSelect = onSelect
        this.onDismiss = onDismiss
        this.showHeader = showHeader
    }

    /**
     * Builds the mode 3 instance around a LazyListState; the Function0 goes into onDismiss and
     * later becomes the action handed to the list content.
     */
    constructor(
        dataSource: LazyListState,
        stateHolder: ScreenData,
        onSelect: ListOptions,
        showHeader: Boolean,
        onDismiss: Function0<Any?>,
    ) : this(dataSource, stateHolder, onSelect, onDismiss, showHeader, 3)

    /**
     * p2 is always cast to the composer and p3 to the Int change flags; p1 is read only in mode 3,
     * as the content PaddingValues, and every branch ends by returning Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.mode) {

            0 -> {
                // Mode 0 lays out a padded column holding a row of a weighted text column and the
                // expand arrow, followed by a spaced column with the hours and two entry lists;
                // holder's Boolean value is the expanded state throughout.
                val inputsOrdered = this.dataSource as OpeningTimes
                val holder = this.stateHolder as E0.e0_2<Boolean>
                val onSelect = this.onSelect as OpeningState
                val onDismiss = this.onDismiss as E0.f1_2<*>
                val composer = p2 as E0.q_2
                val flags = p3 as Int
                // Its second argument is false exactly when bit 16 is set and bit 1 is clear:
                // flags 16 gives 16 and 17 = 16, so false, while 0 or 17 give true.
                if (composer.K(flags and 1, (flags and 17) != 16)) {
                    val modifier = Modifier.fillMaxWidth().padding(16.dp)
                    val arrangement = Arrangement.Top
                    val alignment = Alignment.Start
                    // The outer layout measures as a column from Top and Start, full width with 16
                    // dp padding; the block is called with the composer and 0 to obtain the
                    // policy.
                    val rowMeasurePolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(arrangement, alignment) }
                    @Suppress("UNCHECKED_CAST")
                    val rowMeasurePolicy = (rowMeasurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    // This node setup is repeated for every layout in the branch: composer.P and
                    // composer.m() are read before composer.Y(), composer.O picks composer.l with
                    // the ComposeUiNode constructor or composer.i0(), and then the measure policy,
                    // resolved locals, key hash and materialized modifier go out with the matching
                    // ComposeUiNode setters.
                    val startRO = composer.P
                    val endRO = composer.m()
                    val rowModifier = composer.materialize(modifier)
                    val rowComposeNode = ComposeUiNode.Constructor
                    composer.Y()
                    if (composer.O) {
                        composer.l(rowComposeNode)
                    } else {
                        composer.i0()
                    }
                    E0.c_2.o(
                        composer,
                        rowMeasurePolicy,
                        ComposeUiNode.SetMeasurePolicy
                    )
                    E0.c_2.o(composer, endRO, ComposeUiNode.SetResolvedCompositionLocals)
                    val rowNodeSetup = ComposeUiNode.SetCompositeKeyHash
                    // The key hash read from composer.P is stored and applied only when composer.O
                    // is set or composer.H() returns something other than that value, so an
                    // unchanged hash is not applied again.
                    if (composer.O || composer.H() != startRO) {
                        composer.updateRememberedValue(startRO)
                        composer.apply(startRO, rowNodeSetup)
                    }
                    E0.c_2.o(
                        composer,
                        rowModifier,
                        ComposeUiNode.SetModifier
                    )
                    val col1Modifier = Modifier
                    // Inside the column, a row arranged from Start and aligned to Top places the
                    // text column next to the arrow button.
                    val columnMeasurePolicyBlock: @Composable () -> MeasurePolicy = { rowMeasurePolicy(Arrangement.Start, Alignment.Top) }
                    @Suppress("UNCHECKED_CAST")
                    val columnMeasurePolicy = (columnMeasurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val col1StartRO = composer.P
                    val col1EndRO = composer.m()
                    val col1RowModifier = composer.materialize(col1Modifier)
                    composer.Y()
                    if (composer.O) {
                        composer.l(rowComposeNode)
                    } else {
                        composer.i0()
                    }
                    E0.c_2.o(
                        composer,
                        columnMeasurePolicy,
                        ComposeUiNode.SetMeasurePolicy
                    )
                    E0.c_2.o(composer, col1EndRO, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.O || composer.H() != col1StartRO) {
                        composer.updateRememberedValue(col1StartRO)
                        composer.apply(col1StartRO, rowNodeSetup)
                    }
                    E0.c_2.o(
                        composer,
                        col1RowModifier,
                        ComposeUiNode.SetModifier
                    )
                    // The weight here is the literal 1.0, which passes this greater-than-zero
                    // check, so the exception is not thrown on this path.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // With weight 1 and fill true, this column takes the row width that is left
                    // after the unweighted arrow button has been measured.
                    val leftRowModifier = LayoutWeightElement(1.0f, true)
                    val col2Arrangement = Arrangement.Top
                    val col2Alignment = Alignment.Start
                    val col2MeasurePolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(col2Arrangement, col2Alignment) }
                    @Suppress("UNCHECKED_CAST")
                    val col2MeasurePolicy = (col2MeasurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val col2StartRO = composer.P
                    val col2EndRO = composer.m()
                    val col2RowModifier = composer.materialize(leftRowModifier)
                    composer.Y()
                    if (composer.O) {
                        composer.l(rowComposeNode)
                    } else {
                        composer.i0()
                    }
                    E0.c_2.o(
                        composer,
                        col2MeasurePolicy,
                        ComposeUiNode.SetMeasurePolicy
                    )
                    E0.c_2.o(composer, col2EndRO, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.O || composer.H() != col2StartRO) {
                        composer.updateRememberedValue(col2StartRO)
                        composer.apply(col2StartRO, rowNodeSetup)
                    }
                    E0.c_2.o(
                        composer,
                        col2RowModifier,
                        ComposeUiNode.SetModifier
                    )
                    // The section title is always shown; the two texts that follow it are
                    // conditional.
                    val title = h4.g_2.b(2131951970, composer)
                    StationDetailComposablesKt.SectionTitle(0, 2, composer, null, title)
                    // The header text appears only when showHeader is true; each branch calls
                    // composer.U with its own key, and the single composer.p(false) after the if
                    // runs for either branch.
                    if (this.showHeader) {
                        composer.U(1043628116)
                        TextComponents.Text(
                            h4.g_2.b(
                                2131951969,
                                composer
                            ), null,
                            0L, 0, 0, 0, null,
                            (composer.k(ThemeUtils.LocalTypography) as AppTypography).labelStyle(), null,
                            composer, 0, 382
                        )
                    } else {
                        composer.U(1040411556)
                    }
                    composer.p(false)
                    // OpeningStatus receives the OpeningState that the mode 0 constructor stored
                    // in onSelect.
                    StationDetailComposablesKt.OpeningStatus(
                        onSelect, null, null,
                        composer, 48, 4
                    )
                    // The hint needs all three: showHeader false, showStatusHint true and a state
                    // other than OPEN, so with showHeader true the hint never appears, whatever
                    // the state.
                    if (!this.showHeader && inputsOrdered.showStatusHint && onSelect != OpeningState.OPEN) {
                        composer.U(1044148172)
                        TextComponents.Text(
                            h4.g_2.b(2131951966, composer),
                            null, 0L, 0, 0, 0, null,
                            (composer.k(ThemeUtils.LocalTypography) as AppTypography).hintStyle(), null,
                            composer, 0, 382
                        )
                    } else {
                        composer.U(1040411556)
                    }
                    composer.p(false)
                    composer.p(true)
                    // True when at least one of the two entry lists has items; it is used only in
                    // the arrow button's condition.
                    val hasSchedules =
                        inputsOrdered.primaryEntries.isNotEmpty() || inputsOrdered.secondaryEntries.isNotEmpty()
                    // The arrow button is skipped only when showHeader is true and both lists are
                    // empty; with showHeader false it is always shown.
                    if (!this.showHeader || hasSchedules) {
                        composer.U(2049070856)
                        val isExpanded = holder.value as Boolean
                        // Animates the arrow rotation between the collapsed and expanded state.
                        val transition = animation.I0_2.e(isExpanded, "IconButton.transition", composer, 48, 0)
                        val factory = Float.Companion
                        val transitionSpec = animation.L0_2.a
                        // Two angles come from the transition: stateA from transition.a.i() and
                        // stateB from transition.d.value, each 0 when the Boolean is true and 180
                        // when false, so an expanded state maps to 0 degrees and a collapsed one
                        // to 180.
                        val isExpanded2 = transition.a.i() as Boolean
                        composer.U(-1156172495)
                        val expandToCtaY = if (isExpanded2) 0.0f else 180.0f
                        composer.p(false)
                        val stateA = expandToCtaY
                        val isExpanded3 = transition.d.value as Boolean
                        composer.U(-1156172495)
                        val expandToCtaY2 = if (isExpanded3) 0.0f else 180.0f
                        composer.p(false)
                        val stateB = expandToCtaY2
                        transition.f()
                        composer.U(-522164544)
                        val tweenSpec = a0.f_2.h(7, null)
                        composer.p(false)
                        // The rotation animation is built from the transition, both angles and the
                        // two specs; its current value, read from rotationAnim.j0 as a Float, goes
                        // with the 40 dp, 8 dp-padded modifier into B.d_2.g for the icon button.
                        val rotationAnim = animation.I0_2.c(
                            transition,
                            stateA,
                            stateB,
                            tweenSpec,
                            transitionSpec,
                            composer,
                            196608
                        )
                        // The arrow icon is built once and cached.
                        val canonicalIcon =
                            ArrowDownIcon.cachedIcon ?: run {
                                // The vector is 24 by 24 over a 960 by 960 viewport, so path
                                // coordinates are scaled down by a factor of 40 when drawn.
                                val builder = ImageVector.Builder(
                                    "KeyboardArrowDown24Dp000000FILL0Wght400GRAD0Opsz24",
                                    24f, 24f, 960.0f, 960.0f,
                                    0L, 0, false, 224
                                )
                                val vector = SolidColor(Color(4278190080L))
                                val pathData = EmptyPath
                                // A single filled path starts at viewport point (480, 599) and is
                                // traced by the calls below; every coordinate is in viewport
                                // units.
                                val pathBuilder = SharedHelpers.pathStartingAt(480.0f, 599.0f)
                                pathBuilder.u(-8.0f, 0.0f, -15.0f, -2.5f)
                                pathBuilder.x(-13.0f, -8.5f)
                                pathBuilder.p(268.0f, 404.0f)
                                pathBuilder.u(-11.0f, -11.0f, -11.0f, -28.0f)
                                pathBuilder.x(11.0f, -28.0f)
                                pathBuilder.u(11.0f, -11.0f, 28.0f, -11.0f)
                                pathBuilder.x(28.0f, 11.0f)
                                pathBuilder.q(156.0f, 156.0f)
                                pathBuilder.q(156.0f, -156.0f)
                                pathBuilder.u(11.0f, -11.0f, 28.0f, -11.0f)
                                pathBuilder.x(28.0f, 11.0f)
                                pathBuilder.u(11.0f, 11.0f, 11.0f, 28.0f)
                                pathBuilder.x(-11.0f, 28.0f)
                                pathBuilder.p(508.0f, 588.0f)
                                pathBuilder.u(-6.0f, 6.0f, -13.0f, 8.5f)
                                pathBuilder.x(-15.0f, 2.5f)
                                pathBuilder.g()
                                builder.addPath(pathBuilder.a, fill = vector, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f)
                                // The vector is stored in ArrowDownIcon.cachedIcon before it is
                                // returned, so later compositions skip building the path.
                                val newVector = builder.c()
                                ArrowDownIcon.cachedIcon = newVector
                                newVector
                            }
                        val groupKey: Int
                        val contentDescriptionResId: Int
                        // The group key and the label string resource both switch with the
                        // expanded flag, so the button's label text follows the state.
                        if (holder.value as Boolean) {
                            groupKey = 2049490658
                            contentDescriptionResId = 2131952148
                        } else {
                            groupKey = 2049571940
                            contentDescriptionResId = 2131952149
                        }
                        val value =
                            SharedHelpers.groupedStringResource(composer, groupKey, contentDescriptionResId, composer, false)
                        // The click callback is a StateToggler over holder, kept with composer.f0
                        // and reused from composer.H(); it is rebuilt only when composer.g(holder)
                        // returns true or H() returns E0.m_2.a.
                        val event = composer.g(holder)
                        var composableLambda = composer.H()
                        if (event || composableLambda === E0.m_2.a) {
                            val bundle = StateToggler(holder, 0)
                            composer.f0(bundle)
                            composableLambda = bundle
                        }
                        MaterialComponentsKt.IconButton(
                            canonicalIcon, value,
                            composableLambda as Function0<Unit>,
                            B.d_2.g(
                                Modifier.size(40.dp).padding(8.dp), (rotationAnim.j0.value as Number).toFloat()
                            ),
                            0L, 0L, composer,
                            0, 112
                        )
                        composer.p(false)
                    } else {
                        // Without the button this branch only calls composer.U under its own key
                        // and composer.p(false), matching the pairing of calls in the other
                        // branch.
                        composer.U(2044830862)
                        composer.p(false)
                    }
                    composer.p(true)

                    // The content column spaces its children 8 dp apart from Start and has 8 dp of
                    // top padding below the row; its policy block is called with 6 rather than 0.
                    val contentColumnModifier = androidx.compose.animation.c_2.a().padding(top = 8.dp)
                    val col4Measure = Arrangement.spacedBy(8.dp)
                    val col4Alignment = Alignment.Start
                    val col3MeasurePolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(col4Measure, col4Alignment) }
                    @Suppress("UNCHECKED_CAST")
                    val col3MeasurePolicy = (col3MeasurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 6)
                    val col3StartRO = composer.P
                    val col3EndRO = composer.m()
                    val col3RowModifier = composer.materialize(contentColumnModifier)
                    composer.Y()
                    if (composer.O) {
                        composer.l(rowComposeNode)
                    } else {
                        composer.i0()
                    }
                    E0.c_2.o(
                        composer,
                        col3MeasurePolicy,
                        ComposeUiNode.SetMeasurePolicy
                    )
                    E0.c_2.o(composer, col3EndRO, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.O || composer.H() != col3StartRO) {
                        composer.updateRememberedValue(col3StartRO)
                        composer.apply(col3StartRO, rowNodeSetup)
                    }
                    E0.c_2.o(
                        composer,
                        col3RowModifier,
                        ComposeUiNode.SetModifier
                    )
                    // Opening hours appear only without the header, using the expanded flag, the
                    // OpeningTimes hours and the LocalDateTime read from onDismiss.value.
                    if (!this.showHeader) {
                        composer.U(1600178787)
                        StationDetailComposablesKt.OpeningHours(
                            holder.value as Boolean,
                            inputsOrdered.openingHours,
                            onDismiss.value as LocalDateTime,
                            null, composer, 0
                        )
                    } else {
                        composer.U(1594760576)
                    }
                    composer.p(false)
                    // Both entry sections are always composed, even when empty: primaryEntries
                    // under the first heading in the theme's highlight color and secondaryEntries
                    // under the second in the subdued color, each given the expanded flag.
                    val allowedHeading =
                        h4.g_2.b(2131951967, composer)
                    val secondaryColor =
                        (composer.k(ThemeUtils.LocalColors) as AppColors).highlight.color
                    val isExpanded4 = holder.value as Boolean
                    val allowedList = inputsOrdered.primaryEntries
                    StationDetailComposablesKt.EntrySection(
                        allowedHeading, secondaryColor,
                        isExpanded4, allowedList, null, composer, 0
                    )
                    val notAllowedHeading =
                        h4.g_2.b(2131951968, composer)
                    val surfaceColor =
                        (composer.k(ThemeUtils.LocalColors) as AppColors).subdued.color
                    val isExpanded5 = holder.value as Boolean
                    val notAllowedList = inputsOrdered.secondaryEntries
                    StationDetailComposablesKt.EntrySection(
                        notAllowedHeading, surfaceColor,
                        isExpanded5, notAllowedList, null, composer, 0
                    )
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.N()
                }
            }


            1 -> {
                // Mode 1 draws one clickable entry per element of the Jc.b_2 collection; an empty
                // collection draws nothing inside the body.
                val items = this.dataSource as Jc.b_2<*>
                val getStationName = this.onSelect as Function1<Any?, Any?>
                val onStationSelected = this.onDismiss as Function1<Any?, Any?>
                val stateHolder = this.stateHolder as E0.e0_2<*>
                val composer = p2 as E0.q_2
                val flags = p3 as Int
                if (composer.K(flags and 1, (flags and 17) != 16)) {
                    for (item in items) {
                        // The label comes from onSelect applied to the element and must be a
                        // String, or the cast throws.
                        val name = getStationName.invoke(item) as String
                        val lambdad = M0.i.d(487605992, LabelLambda(name, 3), composer)
                        // Kotlin's or evaluates both sides, so composer.g and composer.i run for
                        // every element even when the first returns true; the ActionCallback over
                        // onDismiss, the element and stateHolder is rebuilt on either result or
                        // when composer.H() returns E0.m_2.a, and otherwise the stored one is
                        // reused.
                        val onClick = composer.g(onStationSelected) or composer.i(item)
                        var clickHandler = composer.H()
                        if (onClick || clickHandler === E0.m_2.a) {
                            val callback = ActionCallback(
                                onStationSelected,
                                item,
                                stateHolder,
                                5
                            )
                            composer.f0(callback)
                            clickHandler = callback
                        }
                        val buttonModifier = B0.s2_2.b
                        // showHeader is passed through as a Boolean argument of B0.q_2.a alongside
                        // the label and the click handler.
                        B0.q_2.a(
                            lambdad,
                            clickHandler as Function0<Unit>,
                            null,
                            this.showHeader,
                            null,
                            buttonModifier,
                            composer,
                            6
                        )
                    }
                } else {
                    composer.N()
                }
            }

            2 -> {
                // Mode 2 builds two ToggleEnabledAction callbacks, one per ToggleState with tags 0
                // and 1, each kept and rebuilt on its own state's change check, and passes both
                // with onSelect, the ChargingCard and its name to CardControls.
                val formInputState = this.dataSource as ToggleState
                val formLeftSideWidthState = this.stateHolder as ToggleState
                val onFormInputChangeDebounced = this.onSelect as Function1<Any?, Any?>
                val formLeftSideWidthChanged = this.onDismiss as ChargingCard
                val composer = p2 as E0.q_2
                val flags = p3 as Int
                if (composer.K(flags and 1, (flags and 17) != 16)) {
                    val event = composer.g(formInputState)
                    var computedListeners = composer.H()
                    if (event || computedListeners === E0.m_2.a) {
                        val bundle = ToggleEnabledAction(formInputState, 0)
                        composer.f0(bundle)
                        computedListeners = bundle
                    }
                    val firstToggle =
                        computedListeners as Function1<Any?, Any?>
                    val eventDispatcher = composer.g(formLeftSideWidthState)
                    var computedListeners2 = composer.H()
                    if (eventDispatcher || computedListeners2 === E0.m_2.a) {
                        val stateB = ToggleEnabledAction(formLeftSideWidthState, 1)
                        composer.f0(stateB)
                        computedListeners2 = stateB
                    }
                    val tuple = computedListeners2 as Function1<Any?, Any?>
                    val cardName = formLeftSideWidthChanged.name
                    // The card controls get 16 dp of horizontal padding and showHeader as their
                    // Boolean argument.
                    val modifiers = Modifier.padding(horizontal = 16.dp)
                    CardControlsKt.CardControls(
                        firstToggle, tuple,
                        onFormInputChangeDebounced, formLeftSideWidthChanged,
                        this.showHeader, cardName, modifiers, composer, 1572864
                    )
                } else {
                    composer.N()
                }
            }

            3 -> {
                // Mode 3 wraps a lazy list: p1 supplies the content padding, which is consumed as
                // window insets and also passed on to K5.E2_2.a with the LazyListState.
                val listState = this.dataSource as LazyListState
                val screenData = this.stateHolder as ScreenData
                val listOptions = this.onSelect as ListOptions
                val onAction = this.onDismiss as Function0<Any?>
                val contentPadding = p1 as PaddingValues
                val composer = p2 as E0.q_2
                var flags = p3 as Int
                // When neither bit 2 nor bit 4 is set, the padding's change result is folded in: 4
                // if composer.g(contentPadding) is true, otherwise 2, so flags 16 becomes 18 when
                // it reports false.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.g(contentPadding)) 4 else 2
                }
                // Continuing that example, 18 and 19 = 18, so the second argument is false; flags
                // 20 is left as is and gives 20 and 19 = 16, which differs from 18, so it is true.
                if (composer.K(flags and 1, (flags and 19) != 18)) {
                    val modifier = Modifier.consumeWindowInsets(contentPadding).imePadding()
                    // The list content depends on screenData, listOptions, showHeader and
                    // onAction; with or every check runs, and a fresh ListContentLambda is stored
                    // when any returns true or composer.H() returns E0.m_2.a.
                    val changed = composer.i(screenData) or composer.g(listOptions)
                    val showHeader = this.showHeader
                    val anyChanged = changed or composer.h(showHeader) or composer.g(onAction)
                    var content = composer.H()
                    if (anyChanged || content === E0.m_2.a) {
                        val listContent = ListContentLambda(screenData, listOptions, showHeader, onAction, 0)
                        composer.f0(listContent)
                        content = listContent
                    }
                    // flags shl 6 and 0x380 moves bits 2, 4 and 8 of flags up to 128, 256 and 512;
                    // for flags 18 that is 1152 and 896 = 128.
                    K5.E2_2.a(
                        modifier, listState, contentPadding, null, null, null, false, null,
                        content as Function1<Any?, Any?>, composer, flags shl 6 and 0x380,
                        504
                    )
                } else {
                    composer.N()
                }
            }

            else -> {
                // Any mode outside 0 to 3 draws the checkout form from the DropdownInput in
                // dataSource and the FormInputs in stateHolder, onSelect and onDismiss, with 16 dp
                // horizontal padding and showHeader.
                val width = this.dataSource as DropdownInput
                val cardInput = this.stateHolder as FormInput
                val modifier = this.onSelect as FormInput
                val modifierRef = this.onDismiss as FormInput
                val composer = p2 as E0.q_2
                val flags = p3 as Int
                if (composer.K(flags and 1, (flags and 17) != 16)) {
                    val modifier2 = Modifier.padding(horizontal = 16.dp)
                    val formInputs = FormInput.stability
                    CheckoutScreens.CheckoutForm(
                        width, cardInput, modifier, modifierRef,
                        this.showHeader, modifier2, composer, 196608
                    )
                } else {
                    composer.N()
                }
            }
        }
        // Every branch falls through to here, so invoke always returns Unit.
        return Unit
    }
}
