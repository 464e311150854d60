/*
 * Builds a bottom sheet screen in Compose. ModalBottomSheet wraps ModalSheetContainer, which
 * tracks the window insets still unconsumed and hands them to ModalSheetLayout. ModalSheetLayout
 * is a SubcomposeLayout that measures the header, footer, bars, snackbar and FAB before the
 * content, so the content can be padded by their heights. DragHandle draws a small shaped bar
 * whose colour animates. The @JvmStatic overloads take a Composer, int flags and colours packed as
 * longs, rebuild the defaults those values select, and invoke the composable versions through
 * runComposable. The state and height helpers read the current window bounds and convert them to
 * dp floats.
 */
package app.ui

import app.ui.components.asComposableOf
import app.theme.ThemeUtils
import app.ui.SheetPosition as ModalSheetValue
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.onConsumedWindowInsetsChanged
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.window.layout.WindowMetricsCalculator
import app.theme.contentColorFor
import androidx.compose.material3.Surface as SheetSurface
import androidx.compose.foundation.layout.MutableWindowInsets

/**
 * Compose bottom sheet UI components.
 */
internal object ModalSheetComponents {

    private val dragHandleTopPadding = 12.dp     // Dragging handle top padding.
    private val dragHandleBottomPadding = 6.dp   // Dragging handle bottom padding.
    private val dragHandleWidth = 48.dp   // Dragging handle width.
    private val dragHandleHeight = 3.dp  // Dragging handle height.
    private val defaultSheetPadding = 16.dp  // Default bottomsheet padding.

    /**
     * Passes the header, footer and colour straight through to ModalSheetContainer, and derives
     * the content colour from the theme colours and the chosen surface colour.
     */
    @Composable
    fun ModalBottomSheet(
        modifier: Modifier = Modifier,
        color: Color = ThemeUtils.colorLocal.current.surface,
        sheetContent: @Composable () -> Unit,
        sheetState: DraggableSheetState,
        header: @Composable () -> Unit,
        backdrop: @Composable () -> Unit,
        dismissOnBack: Boolean = false,
        footer: @Composable () -> Unit,
    ) {
        ModalSheetContainer(
            modifier = modifier,
            header = header,
            color = color,
            contentColor = contentColorFor(ThemeUtils.colorLocal.current, color),
            footer = footer,
            content = { innerPadding ->
                Box(modifier = Modifier.padding(innerPadding)) {
                    // The backdrop is emitted first and sheetContent after it in the same Box, so
                    // the sheet content stacks above the backdrop. Both sit inside the inner
                    // padding that ModalSheetLayout computes.
                    backdrop()
                    sheetContent()
                }
            }
        )
    }

    @Composable
    fun DragHandle(
        modifier: Modifier = Modifier,
        color: Color,
        width: Dp = dragHandleWidth,
        height: Dp = dragHandleHeight,
        shape: Shape = ThemeUtils.shapeLocal.current.extraLarge,
    ) {
        // Colour changes animate instead of jumping. The label only names the animation for
        // tooling.
        val animatedColor by animateColorAsState(color, label = "DragHandle.color")
        // Content description of the drag handle.
        val description = stringResource(2131952165)
        // The outer Box fills the width, so the handle aligned to its centre is centred
        // horizontally in the sheet.
        Box(
            modifier = modifier.fillMaxWidth()
        ) {
            // The padding sits in the modifier passed to the Surface, outside its shape, so only
            // the inner width by height box is coloured. With the defaults the handle takes 48 by
            // 21 dp of layout: 3 dp of bar plus 12 dp above and 6 dp below.
            SheetSurface(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(
                        top = dragHandleTopPadding,
                        bottom = dragHandleBottomPadding
                    )
                    .semantics { contentDescription = description },
                color = animatedColor,
                shape = shape,
            ) {
                Box(
                    modifier = Modifier.size(
                        width = width,
                        height = height
                    )
                )
            }
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun ModalSheetContainer(
        modifier: Modifier,
        header: @Composable () -> Unit,
        bottomBar: @Composable () -> Unit = {},
        snackbarHost: @Composable () -> Unit = {},
        floatingActionButton: @Composable () -> Unit = {},
        floatingActionButtonPosition: FabPosition = FabPosition.End,
        color: Color,
        contentColor: Color,
        contentWindowInsets: WindowInsets = WindowInsets.systemBars,
        footer: @Composable () -> Unit,
        content: @Composable (PaddingValues) -> Unit,
    ) {
        // safeInsets is recreated only when contentWindowInsets changes. The callback below then
        // sets it to those insets minus whatever ancestors have already consumed, so the content
        // is not padded twice. For example, a 24 dp top inset that an ancestor has consumed leaves
        // 0.
        val safeInsets = remember(contentWindowInsets) { MutableWindowInsets(contentWindowInsets) }
        Surface(
            modifier = modifier.onConsumedWindowInsetsChanged { consumedWindowInsets ->
                safeInsets.insets = contentWindowInsets.exclude(consumedWindowInsets)
            },
            color = color,
            contentColor = contentColor,
        ) {
            // The header becomes the topBar slot. The same MutableWindowInsets object is passed,
            // so values assigned in the callback are what the layout reads when it measures.
            ModalSheetLayout(
                fabPosition = floatingActionButtonPosition,
                topBar = header,
                footer = footer,
                content = content,
                snackbar = snackbarHost,
                fab = floatingActionButton,
                contentWindowInsets = safeInsets,
                bottomBar = bottomBar,
            )
        }
    }

    /**
     * Places the content full size at the origin and overlays the slots on it: the top bar at the
     * top, the bottom bar flush with the bottom, the footer just above the bottom bar, and the
     * snackbar and FAB above both. The content gets padding rather than a smaller size, so it can
     * extend behind the bars.
     */
    @Composable
    private fun ModalSheetLayout(
        fabPosition: FabPosition,
        topBar: @Composable () -> Unit,
        footer: @Composable () -> Unit,
        content: @Composable (PaddingValues) -> Unit,
        snackbar: @Composable () -> Unit,
        fab: @Composable () -> Unit,
        contentWindowInsets: WindowInsets,
        bottomBar: @Composable () -> Unit,
    ) {
        SubcomposeLayout { constraints ->
            val layoutWidth = constraints.maxWidth
            val layoutHeight = constraints.maxHeight
            // Dropping the minimums lets each slot take its own size instead of being forced to
            // fill the layout. The maximums stay, so no slot is measured larger than the sheet.
            val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

            // The slots are subcomposed and measured before the content because the content
            // padding depends on their heights. Each subcompose key must stay unique within this
            // layout.
            val topBarPlaceables = subcompose("topBar", topBar).map { it.measure(looseConstraints) }
            val footerPlaceables = subcompose("footer", footer).map { it.measure(looseConstraints) }
            val bottomBarPlaceables = subcompose("bottomBar", bottomBar).map { it.measure(looseConstraints) }
            val snackbarPlaceables = subcompose("snackbar", snackbar).map { it.measure(looseConstraints) }
            val fabPlaceables = subcompose("fab", fab).map { it.measure(looseConstraints) }

            // A slot can emit several nodes, and the tallest one sets the slot's height. A slot
            // that emits nothing counts as 0.
            val topBarHeight = topBarPlaceables.maxOfOrNull { it.height } ?: 0
            val footerHeight = footerPlaceables.maxOfOrNull { it.height } ?: 0
            val bottomBarHeight = bottomBarPlaceables.maxOfOrNull { it.height } ?: 0
            val snackbarHeight = snackbarPlaceables.maxOfOrNull { it.height } ?: 0
            val fabWidth = fabPlaceables.maxOfOrNull { it.width } ?: 0
            val fabHeight = fabPlaceables.maxOfOrNull { it.height } ?: 0

            // Bars take the place of the window insets on their side.
            val bottomOffset = bottomBarHeight + footerHeight
            // The top inset is used only when the header emits no node at all; a header measuring
            // 0 px still replaces the inset. The bottom inset is used only when the bottom bar and
            // footer together measure 0 px. Example: a 100 px bottom bar and a 50 px footer give
            // bottomOffset 150, so the content gets 150 px of bottom padding.
            val contentPadding = PaddingValues(
                top = (if (topBarPlaceables.isEmpty()) contentWindowInsets.getTop(this) else topBarHeight).toDp(),
                bottom = (if (bottomOffset == 0) contentWindowInsets.getBottom(this) else bottomOffset).toDp(),
            )
            // The content is measured with the same loose constraints, not shrunk by the bars, and
            // placed at 0,0.
            val contentPlaceables = subcompose("content") { content(contentPadding) }
                .map { it.measure(looseConstraints) }

            // Example with a 1080 px wide layout and a 56 px FAB: Start gives x 0, Center gives
            // 512, and End or any other value, EndOverlay included, gives 1024.
            val fabX = when (fabPosition) {
                FabPosition.Start -> 0
                FabPosition.Center -> (layoutWidth - fabWidth) / 2
                else -> layoutWidth - fabWidth
            }

            // Placement order sets draw order, so later slots draw over earlier ones: the top bar
            // over the content, and the bottom bar last. With a height of 2000, a 100 px bottom
            // bar, a 50 px footer and an 80 px snackbar, the bottom bar sits at y 1900, the footer
            // at 1850 and the snackbar at 1770, and the FAB's bottom edge is at 1850.
            layout(layoutWidth, layoutHeight) {
                contentPlaceables.forEach { it.place(0, 0) }
                topBarPlaceables.forEach { it.place(0, 0) }
                snackbarPlaceables.forEach { it.place(0, layoutHeight - bottomOffset - snackbarHeight) }
                fabPlaceables.forEach { it.place(fabX, layoutHeight - bottomOffset - fabHeight) }
                footerPlaceables.forEach { it.place(0, layoutHeight - bottomOffset) }
                bottomBarPlaceables.forEach { it.place(0, layoutHeight - bottomBarHeight) }
            }
        }
    }

    // Compiled forms of the composables above, in the argument order their Java restart lambdas
    // pass (colours as packed values, lambdas as compiled composable lambdas).

    @JvmStatic
    fun ModalBottomSheet(
        modifier: Modifier?,
        color: Long,
        sheetContent: Function2<*, *, *>,
        sheetState: DraggableSheetState,
        header: Function2<*, *, *>,
        backdrop: Function2<*, *, *>,
        dismissOnBack: Boolean,
        footer: Function2<*, *, *>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        runComposable(composer) {
            // Bit 0x2 of default selects the theme surface colour, and bit 0x40 resets
            // dismissOnBack to false. Otherwise the long is used as the Color's raw packed bits. A
            // null modifier becomes the empty Modifier.
            ModalBottomSheet(
                modifier ?: Modifier,
                if (default and 0x2 != 0) ThemeUtils.colorLocal.current.surface else Color(color.toULong()),
                sheetContent.composable(),
                sheetState,
                header.composable(),
                backdrop.composable(),
                if (default and 0x40 != 0) false else dismissOnBack,
                footer.composable(),
            )
        }
    }

    @JvmStatic
    fun DragHandle(width: Float, height: Float, changed: Int, color: Long, composer: Composer, modifier: Modifier?, shape: Shape?) {
        // A NaN width or height, which is how Dp.Unspecified is stored, selects the default size.
        // A null shape falls back to the theme's extraLarge shape.
        runComposable(composer) {
            DragHandle(
                modifier ?: Modifier,
                Color(color.toULong()),
                if (width.isNaN()) dragHandleWidth else Dp(width),
                if (height.isNaN()) dragHandleHeight else Dp(height),
                shape ?: ThemeUtils.shapeLocal.current.extraLarge,
            )
        }
    }

    @JvmStatic
    fun ModalSheetContainer(
        modifier: Modifier?,
        header: Function2<*, *, *>,
        bottomBar: Function2<*, *, *>?,
        snackbarHost: Function2<*, *, *>?,
        floatingActionButton: Function2<*, *, *>?,
        floatingActionButtonPosition: Int,
        color: Long,
        contentColor: Long,
        contentWindowInsets: WindowInsets?,
        footer: Function2<*, *, *>,
        content: Function3<*, *, *, *>,
        composer: Composer,
        changed: Int,
    ) {
        // Null optional slots become empty lambdas and null insets become the system bars,
        // matching the defaults of the composable overload. The content lambda is converted to
        // take the PaddingValues that the layout supplies.
        runComposable(composer) {
            @Suppress("UNCHECKED_CAST")
            val body: @Composable (PaddingValues) -> Unit = content.asComposableOf()
            ModalSheetContainer(
                modifier ?: Modifier,
                header.composable(),
                bottomBar?.composable() ?: {},
                snackbarHost?.composable() ?: {},
                floatingActionButton?.composable() ?: {},
                // A FabPosition is passed as its value, which is also its hash code.
                listOf(FabPosition.Start, FabPosition.Center, FabPosition.End, FabPosition.EndOverlay)
                    .firstOrNull { it.hashCode() == floatingActionButtonPosition } ?: FabPosition.End,
                Color(color.toULong()),
                Color(contentColor.toULong()),
                contentWindowInsets ?: WindowInsets.systemBars,
                footer.composable(),
                body,
            )
        }
    }

    /**
     * [ModalSheetLayout] as its compiled restart lambda (app.ui.DispatchLambda mode 0) calls it: the
     * FAB position as its value, the compiled slots and the content insets, then composer and flags.
     */
    @JvmStatic
    fun ModalSheetBackdrop(
        fabPosition: Int,
        topBar: Function2<*, *, *>,
        footer: Function2<*, *, *>,
        content: Function3<*, *, *, *>,
        snackbar: Function2<*, *, *>,
        fab: Function2<*, *, *>,
        contentWindowInsets: WindowInsets,
        bottomBar: Function2<*, *, *>,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        // The FAB int is mapped back by the same hash-code match as in ModalSheetContainer,
        // falling back to End when nothing matches. Unlike the other overloads, no slot here is
        // nullable.
        runComposable(composer) {
            val body: @Composable (PaddingValues) -> Unit = content.asComposableOf()
            ModalSheetLayout(
                listOf(FabPosition.Start, FabPosition.Center, FabPosition.End, FabPosition.EndOverlay)
                    .firstOrNull { it.hashCode() == fabPosition } ?: FabPosition.End,
                topBar.composable(),
                footer.composable(),
                body,
                snackbar.composable(),
                fab.composable(),
                contentWindowInsets,
                bottomBar.composable(),
            )
        }
    }

    /**
     * Invokes block directly with the given composer and changed flags of 0, so block runs inside
     * whatever group that composer currently has open.
     */
    private fun runComposable(composer: Composer, block: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 0)
    }

    /** A compiled composable lambda as a plain one. */
    private fun Function2<*, *, *>.composable(): @Composable () -> Unit {
        // Each call of the returned lambda passes along the composer current at that moment, with
        // flags of 0. Whatever the wrapped function returns is dropped.
        @Suppress("UNCHECKED_CAST")
        val compiled = this as (Composer, Int) -> Any?
        return { compiled(currentComposer, 0) }
    }

    /**
     * Maps the two positions one-to-one onto the Material sheet values. The minimum and maximum
     * heights are 25% and 40% of the window height, in dp. The DraggableSheetState is created on
     * first composition only, so later changes to initialValue do not rebuild it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun rememberModalBottomSheetState(
        initialValue: ModalSheetValue = ModalSheetValue.PARTIALLY_EXPANDED,
    ): DraggableSheetState {
        val minHeight = fractionOfScreenHeight(0.25f)
        val maxHeight = fractionOfScreenHeight(0.4f)
        val initial = when (initialValue) {
            ModalSheetValue.EXPANDED -> SheetValue.Expanded
            ModalSheetValue.PARTIALLY_EXPANDED -> SheetValue.PartiallyExpanded
        }
        val sheetState = rememberStandardBottomSheetState(initialValue = initial)

        return remember {
            DraggableSheetState(sheetState, minHeight, maxHeight)
        }
    }

    @Composable
    fun fractionOfScreenHeight(fraction: Float): Float {
        val context = LocalContext.current
        val density = LocalDensity.current
        // The remember has no keys, so the value from the first composition is kept. The fraction
        // is applied in pixels before conversion. Example: a 2400 px tall window at density 3 with
        // fraction 0.25 gives 600 px, returned as 200.
        return remember {
            val windowMetrics = WindowMetricsCalculator.getOrCreate()
                .computeCurrentWindowMetrics(context).bounds.toComposeRect()
            density.run {
                ((windowMetrics.bottom - windowMetrics.top) * fraction).toDp()
            }.value
        }
    }

    /** [remainingScreenHeight] for compiled callers: the window height less [offset], in dp. */
    fun remainingScreenHeight(offset: Dp, composer: Composer): Float {
        // Reads the locals straight from the given composer and recomputes on every call, without
        // remembering anything. Example: 2400 px at density 3 is 800 dp, so an offset of 56 dp
        // returns 744.
        val context = composer.consume(LocalContext)
        val density = composer.consume(LocalDensity)
        val windowMetrics = WindowMetricsCalculator.getOrCreate()
            .computeCurrentWindowMetrics(context).bounds.toComposeRect()
        return (density.run { (windowMetrics.bottom - windowMetrics.top).toDp() } - offset).value
    }

    @Composable
    fun remainingScreenHeight(offset: Float): Float {
        val context = LocalContext.current
        val density = LocalDensity.current
        // Cached per offset value: a new offset recomputes the result, while a window change alone
        // keeps the old one. The Float offset is taken as dp.
        return remember(offset) {
            val windowMetrics = WindowMetricsCalculator.getOrCreate()
                .computeCurrentWindowMetrics(context).bounds.toComposeRect()
            (density.run { (windowMetrics.bottom - windowMetrics.top).toDp() } -
                    offset.dp).value
        }
    }
}
