/*
 * Builds three composable bodies for a bottom-sheet screen, chosen by which constructor ran. Kind
 * 0 is a column holding a circular icon badge whose colours animate with expanded, followed by
 * trailing content. Kind 1 is a material3 BottomSheetScaffold whose top corners, shadow elevation
 * and peek height animate. Kind 2 is a LazyColumn built from a list model. The private constructor
 * stores each kind's parts in the shared fields state, content and extra, and invoke casts them
 * back per kind, so constructor and branch must agree. The private extensions and helpers below
 * map theme roles and wrap the animation and sheet-state calls.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.components

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SheetState
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import app.theme.AppColorRoles
import app.data.ListModel
import app.theme.AppColors
import app.theme.AppElevation as AppElevations
import app.theme.AppShapes
import app.theme.ThemeLocals
import app.ui.list.ListContentLambda
import app.ui.sheet.ScaffoldContentLambda
import app.ui.sheet.SheetScaffoldState
import app.ui.sheet.SheetSingletons
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import app.theme.sheet
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.platform.LocalDensity

/**
 * Field use by kind: state holds the icon (0), the scaffold state (1) or onSelect (2); content
 * holds trailing, sheetContent or items; extra holds description, bodyContent or onDismiss.
 */
class SheetLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val state: Any?,
    @JvmField val expanded: Boolean,
    @JvmField val content: Any?,
    @JvmField val extra: Any?
) : Function3<Any?, Any?, Any?, Any> {

    constructor(state: SheetScaffoldState, expanded: Boolean, sheetContent: ComposableLambda, bodyContent: ComposableLambda) :
        this(1, state, expanded, sheetContent, bodyContent)

    /**
     * onSelect goes into state and items into content, the order the last branch casts back.
     */
    constructor(items: ListModel, expanded: Boolean, onSelect: Function1<*, *>, onDismiss: Function0<*>) :
        this(2, onSelect, expanded, items, onDismiss)

    constructor(expanded: Boolean, trailing: ComposableLambda, icon: ImageVector, description: String) :
        this(0, icon, expanded, trailing, description)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        // Composer.Empty marks a slot never written, which the remember steps below test to create
        // values on first composition.
        val empty = Composer.Empty
        when (kind) {
            0 -> {
                val trailing = content as ComposableLambda
                val icon = state as ImageVector
                val description = extra as String
                arg1 as ColumnScope
                val composer = arg2 as Composer
                val changed = arg3 as Int
                // Same mask test as the other untracked scopes: changed = 16 allows skipping, and
                // 17 does not.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val base = Modifier
                    val rowModifier = base.padding(8.dp)
                    val rowPolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally) }
                    @Suppress("UNCHECKED_CAST")
                    val rowPolicy = (rowPolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 48)
                    val rowKey = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Starts the column node, padded 8 dp with children centered horizontally. It
                    // is closed by the final endNode of this branch.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    val setKey = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowKey) {
                        composer.updateRememberedValue(rowKey)
                        composer.apply(rowKey, setKey)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                    // The badge colours come from the primary roles and are animated, so flipping
                    // expanded fades between the selected and unselected pairs.
                    val colors = (composer.consume(ThemeLocals.colors) as AppColors).selectable
                    val containerColor = if (expanded) colors.selectedContainer else colors.container
                    val animatedContainer = animateColor(containerColor, null, null, composer, 0, 14)
                    val contentColor = if (expanded) colors.selectedContent else colors.content
                    val animatedContent = animateColor(contentColor, null, null, composer, 0, 14)
                    val shape = CircleShape
                    // The circle keeps a 1 dp border in the selected colour in both states and
                    // pads the icon by 16 dp.
                    val boxModifier = base.background((animatedContainer.value as Color), shape)
                        .border(1.dp, colors.selectedContainer, shape).padding(16.dp)
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxKey = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materialize(boxModifier)
                    // A second node opens inside the column, reusing the same factory and property
                    // setters.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, setPolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKey) {
                        composer.updateRememberedValue(boxKey)
                        composer.apply(boxKey, setKey)
                    }
                    Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
                    // The tint is passed as the bits of the animated Color, taken from its packed
                    // unsigned value.
                    ComposeUiHelper.icon(icon, description, null, (animatedContent.value as Color).value.toLong(), composer, 0, 4)
                    // This endNode closes the box, so the spacer and the trailing content become
                    // children of the column, which the next endNode closes.
                    composer.endNode()
                    val spacer: @Composable () -> Unit = { Spacer(base.padding(6.dp)) }
                    @Suppress("UNCHECKED_CAST")
                    (spacer as (Composer, Int) -> Unit)(composer, 0)
                    trailing.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val scaffold = state as SheetScaffoldState
                val sheetContent = content as ComposableLambda
                val bodyContent = extra as ComposableLambda
                val padding = arg1 as PaddingValues
                val composer = arg2 as Composer
                var changed = arg3 as Int
                // Resolves the padding's change state as elsewhere: 4 if it differs from the last
                // composition, 2 if not.
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.changed(padding)) 2 else 4
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    var sheetState: SheetState = scaffold.sheetState
                    // Inlined default-argument check; the mask is a constant
                    if ((2 and 1) != 0) {
                        sheetState = rememberSheetState(composer)
                    }
                    // Slots are read in a fixed order (snackbar host, scaffold state, corner
                    // radius). Adding or removing a remember step between them changes what each
                    // later read returns.
                    var snackbarSlot = composer.rememberedValue()
                    if (snackbarSlot == empty) {
                        snackbarSlot = SnackbarHostState()
                        composer.updateRememberedValue(snackbarSlot)
                    }
                    val snackbarState = snackbarSlot as SnackbarHostState
                    // The non-short-circuit or runs both changed calls, so each records its value.
                    // The scaffold state is rebuilt when either input differs or the slot is
                    // empty.
                    val stateChanged = composer.changed(sheetState) or composer.changed(snackbarState)
                    var scaffoldSlot = composer.rememberedValue()
                    if (stateChanged || scaffoldSlot == empty) {
                        scaffoldSlot = BottomSheetScaffoldState(sheetState, snackbarState)
                        composer.updateRememberedValue(scaffoldSlot)
                    }
                    val scaffoldState = scaffoldSlot as BottomSheetScaffoldState
                    val containerColor = (composer.consume(ThemeLocals.colors) as AppColors).sheetContainer
                    val sheetShape = (composer.consume(ThemeLocals.shapes) as AppShapes).sheet
                    val density = composer.consume(LocalDensity) as Density
                    // Top corner radius of the theme's sheet shape, resolved once and remembered
                    var cornerSlot = composer.rememberedValue()
                    // This runs only while the slot is empty, so later changes to density or to
                    // the theme's sheet shape do not update the radius. For example, a 28 dp
                    // corner at density 2 gives 56 px, which converts back to 28 dp.
                    if (cornerSlot == empty) {
                        val cornerSize = sheetShape.topStart
                        val zeroBits = java.lang.Float.floatToRawIntBits(0.0f).toLong()
                        val radius = with(density) { cornerSize.toPx(Size.Zero, density).toDp().value }
                        cornerSlot = Dp(radius)
                        composer.updateRememberedValue(cornerSlot)
                    }
                    val cornerRadius = (cornerSlot as Dp).value
                    // Corners animate to the theme radius while expanded and to 0, square, when
                    // collapsed.
                    val animatedCorner = animateDp(
                        if (expanded) cornerRadius else 0f, null, "BottomSheetScaffold.sheetCornerSize", composer, 384, 10
                    )
                    val elevation: Float
                    // Each elevation read sits in its own replace group with a distinct key, so
                    // flipping expanded swaps groups instead of reusing the other branch's slots.
                    if (expanded) {
                        composer.startReplaceGroup(1920988101)
                        elevation = (composer.consume(ThemeLocals.elevations) as AppElevations).raised
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1921039685)
                        elevation = (composer.consume(ThemeLocals.elevations) as AppElevations).flat
                        composer.endReplaceGroup()
                    }
                    val animatedElevation = animateDp(
                        elevation, null, "BottomSheetScaffold.shadowElevation", composer, 384, 10
                    )
                    // The peek height follows the scaffold's peekHeight state and animates
                    // whenever that value changes.
                    val animatedPeek = animateDp(
                        (scaffold.peekHeight.value as Dp).value, null, "BottomSheetScaffold.sheetPeekHeight",
                        composer, 384, 10
                    )
                    val sheetModifier = Modifier
                    val peekHeight = (animatedPeek.value as Dp).value
                    val shadowElevation = (animatedElevation.value as Dp).value
                    val topStart = (animatedCorner.value as Dp).value
                    val topEnd = (animatedCorner.value as Dp).value
                    val bottom = 0f
                    // Only the top corners use the animated radius, and the bottom ones stay at 0
                    // dp.
                    val shape = RoundedCornerShape(CornerSize(topStart.dp), CornerSize(topEnd.dp), CornerSize(bottom.dp), CornerSize(bottom.dp))
                    // Both slot bodies are wrapped with fixed keys and tracked set to true. The
                    // composer keeps one wrapper per key across recompositions and updates the
                    // block inside it.
                    val sheetBody = composableLambda(composer, 1144998174, true, ScaffoldContentLambda(sheetContent, padding))
                    val body = composableLambda(composer, 1523492212, true, ScaffoldContentLambda(padding, bodyContent))
                    bridge(composer) {
                        // Drag gestures on the sheet are turned off, tonal elevation is 0 so only
                        // the animated shadow shows depth, and no top bar is drawn.
                        BottomSheetScaffold(
                            sheetContent = sheetBody.asComposableOf<@Composable ColumnScope.() -> Unit>(),
                            modifier = sheetModifier, scaffoldState = scaffoldState, sheetPeekHeight = peekHeight.dp,
                            sheetMaxWidth = 4096.dp, sheetShape = shape, sheetContainerColor = containerColor,
                            sheetTonalElevation = 0.dp, sheetShadowElevation = shadowElevation.dp,
                            sheetDragHandle = SheetSingletons.dragHandle, sheetSwipeEnabled = false, topBar = null,
                            content = body.asComposableOf<@Composable (PaddingValues) -> Unit>(),
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val items = content as ListModel
                val onSelect = state as Function1<*, *>
                val onDismiss = extra as Function0<*>
                val padding = arg1 as PaddingValues
                val composer = arg2 as Composer
                var changed = arg3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // The list fills the available space and marks the padding's insets as
                    // consumed, so nested inset modifiers do not apply them again. imePadding then
                    // keeps items above the keyboard.
                    val listModifier = Modifier.fillMaxSize().consumeWindowInsets(padding).imePadding()
                    // items is compared by identity (changedInstance) and the other inputs by
                    // equality. Any difference, or an empty slot, builds a new ListContentLambda
                    // for the LazyColumn.
                    val inputsChanged = composer.changedInstance(items) or composer.changed(expanded) or
                        composer.changed(onSelect) or composer.changed(onDismiss)
                    var contentSlot = composer.rememberedValue()
                    if (inputsChanged || contentSlot == empty) {
                        contentSlot = ListContentLambda(items, expanded, onSelect, onDismiss)
                        composer.updateRememberedValue(contentSlot)
                    }
                    val listContent = contentSlot as (LazyListScope) -> Unit
                    bridge(composer) { LazyColumn(listModifier, contentPadding = padding, content = listContent) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch ends here with Unit, the result a composable body of this shape returns.
        return Unit
    }
}

// Theme roles and animations of the sheet lambdas, under the names the compiled bodies above use.

/** The palette of a selectable item: the primary roles. */
private val AppColors.selectable: AppColorRoles get() = primary
/**
 * While expanded the badge uses the strong primary colour with its on-colour; otherwise it uses
 * the container pair.
 */
private val AppColorRoles.selectedContainer: Color get() = color
private val AppColorRoles.container: Color get() = colorContainer
private val AppColorRoles.selectedContent: Color get() = onColor
private val AppColorRoles.content: Color get() = onColorContainer

/** The sheet's container colour: material3's sheet default role. */
private val AppColors.sheetContainer: Color get() = surfaceContainerLow

/** Sheet elevations: raised while expanded, flat otherwise. */
private val AppElevations.raised: Float get() = level1
private val AppElevations.flat: Float get() = level0

/** animateColorAsState with the compiled argument order (spec and label left out as null). */
@Suppress("UNUSED_PARAMETER")
private fun animateColor(target: Color, spec: Any?, label: String?, composer: Composer, changed: Int, default: Int): State<Color> {
    // spec, changed and default are discarded, and a null label falls back to ColorAnimation. The
    // block runs with flags 0, so the animation checks its own inputs.
    val block: @Composable () -> State<Color> = { animateColorAsState(target, label = label ?: "ColorAnimation") }
    @Suppress("UNCHECKED_CAST")
    return (block as (Composer, Int) -> State<Color>)(composer, 0)
}

/** animateDpAsState of [target] dp with the compiled argument order. */
@Suppress("UNUSED_PARAMETER")
private fun animateDp(target: Float, spec: Any?, label: String, composer: Composer, changed: Int, default: Int): State<Dp> {
    // target is wrapped as dp, and spec, changed and default are discarded.
    val block: @Composable () -> State<Dp> = { animateDpAsState(target.dp, label = label) }
    @Suppress("UNCHECKED_CAST")
    return (block as (Composer, Int) -> State<Dp>)(composer, 0)
}

/** material3's standard bottom sheet state, remembered. */
@OptIn(ExperimentalMaterial3Api::class)
private fun rememberSheetState(composer: Composer): SheetState {
    // Calls rememberStandardBottomSheetState with its default arguments through the passed
    // composer.
    val block: @Composable () -> SheetState = { rememberStandardBottomSheetState() }
    @Suppress("UNCHECKED_CAST")
    return (block as (Composer, Int) -> SheetState)(composer, 0)
}
