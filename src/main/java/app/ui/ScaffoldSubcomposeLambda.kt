/*
 * Holds the scaffold's slot contents and acts in one of two ways, chosen by which constructor
 * built it. Built with the eight-argument constructor, it is a subcompose measure block. It
 * measures the top bar, snackbar, floating action button, bottom bar, main content and bottom
 * sheet in that order, then returns a full-size layout whose placement is done by
 * ScaffoldPlacement. The order matters because the snackbar offset needs the fab position, which
 * needs the bottom bar height. Built with the constructor that takes changed flags, it re-runs
 * LayoutDefaults.scaffoldLayout in the composer with the same stored slots.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui

import app.render.PlacementOffset
import common.ComposableWrapper
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Constraints
import unit.ConstraintsKt
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.updateChangedFlags

class ScaffoldSubcomposeLambda : Function2<Any, Any, Any> {
    // 0 measures and places the scaffold slots, 1 restarts the scaffold layout in the composer
    val mode: Int
    /**
     * 0 places the fab at the start edge, 2 and 3 at the end edge, and any other value centres it.
     * 3 also ignores the bottom bar when the fab's height above the bottom is computed.
     */
    val fabPosition: Int
    val topBar: ComposableLambda
    val mainContent: ComposableLambda
    val bottomSheetContent: ComposableLambda
    val snackbar: Function2<Any, Any, Any>
    val fab: Function2<Any, Any, Any>
    val insets: WindowInsets
    val bottomBar: Function2<Any, Any, Any>

    /**
     * Sets mode 1. The changed argument is not stored, because the restart path always passes
     * updateChangedFlags(1).
     */
    constructor(
        fabPosition: Int,
        topBar: ComposableLambda,
        mainContent: ComposableLambda,
        bottomSheetContent: ComposableLambda,
        snackbar: Function2<Any, Any, Any>,
        fab: Function2<Any, Any, Any>,
        insets: WindowInsets,
        bottomBar: Function2<Any, Any, Any>,
        changed: Int
    ) {
        mode = 1
        this.fabPosition = fabPosition
        this.topBar = topBar
        this.mainContent = mainContent
        this.bottomSheetContent = bottomSheetContent
        this.snackbar = snackbar
        this.fab = fab
        this.insets = insets
        this.bottomBar = bottomBar
    }

    /**
     * Sets mode 0, the measuring path; parameter order differs from the other constructor, so
     * argument mix-ups do not show as type errors where types match.
     */
    constructor(
        topBar: ComposableLambda,
        snackbar: Function2<Any, Any, Any>,
        fab: Function2<Any, Any, Any>,
        fabPosition: Int,
        insets: WindowInsets,
        bottomBar: Function2<Any, Any, Any>,
        mainContent: ComposableLambda,
        bottomSheetContent: ComposableLambda
    ) {
        mode = 0
        this.topBar = topBar
        this.snackbar = snackbar
        this.fab = fab
        this.fabPosition = fabPosition
        this.insets = insets
        this.bottomBar = bottomBar
        this.mainContent = mainContent
        this.bottomSheetContent = bottomSheetContent
    }

    override fun invoke(p1: Any, p2: Any): Any {
        // Mode 0 measures; any other value takes the restart branch.
        when (mode) {
            0 -> {
                val subcomposeMeasureScope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints

                val fabSpacing = LayoutDefaults.fabSpacing
                val layoutDirection = subcomposeMeasureScope.layoutDirection
                val layoutWidth = constraints.maxWidth
                val layoutHeight = constraints.maxHeight
                // Keeps the maximum size but drops the minimums, so slots may be smaller than the
                // scaffold.
                val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

                val topBarPlaceables = subcomposeMeasureScope.subcompose(
                    ScaffoldSlot.TopBar,
                    topBar
                ).map { it.measure(looseConstraints) }

                // Height of the tallest top bar placeable, or 0 when the slot emits nothing.
                val topBarHeight = topBarPlaceables.maxByOrNull { it.height }?.height ?: 0

                val snackbarPlaceables =
                    subcomposeMeasureScope.subcompose(ScaffoldSlot.Snackbar, snackbar)
                        .map {
                            // Snackbar constraints are the loose ones passed to offset with the
                            // negated left plus right insets and the negated bottom inset.
                            it.measure(
                                ConstraintsKt.offset(
                                    -insets.getLeft(subcomposeMeasureScope, layoutDirection) - insets.getRight(
                                        subcomposeMeasureScope,
                                        layoutDirection
                                    ), -insets.getBottom(subcomposeMeasureScope),
                                    looseConstraints
                                )
                            )
                        }

                val snackbarWidth = snackbarPlaceables.maxByOrNull { it.width }?.width ?: 0
                val snackbarHeight = snackbarPlaceables.maxByOrNull { it.height }?.height ?: 0

                val fabPlaceables = subcomposeMeasureScope.subcompose(ScaffoldSlot.Fab, fab)
                    .map {
                        it.measure(
                            ConstraintsKt.offset(
                                -insets.getLeft(subcomposeMeasureScope, layoutDirection) - insets.getRight(
                                    subcomposeMeasureScope,
                                    layoutDirection
                                ), -insets.getBottom(subcomposeMeasureScope),
                                looseConstraints
                            )
                        )
                    }.filter {
                        // Zero-size placeables are dropped, so an empty fab slot leaves the list
                        // empty and the placement data null.
                        it.width != 0 && it.height != 0
                    }

                val fabPlacementData = if (fabPlaceables.isEmpty()) {
                    null
                } else {
                    // The list is non-empty in this branch, so maxByOrNull returns a value.
                    val maxSize = fabPlaceables.maxByOrNull { it.width }!!.width
                    // Example with layoutWidth 400, spacing 16 px and fab width 56: position 0
                    // gives 16 in LTR and 328 in RTL, positions 2 and 3 give 328 in LTR, and other
                    // values give (400 - 56) / 2 = 172.
                    val horizontalOffset = when (fabPosition) {
                        0 -> if (layoutDirection == LayoutDirection.Ltr) {
                            subcomposeMeasureScope.roundToPx(fabSpacing)
                        } else {
                            layoutWidth - subcomposeMeasureScope.roundToPx(fabSpacing) - maxSize
                        }

                        2, 3 -> if (layoutDirection == LayoutDirection.Ltr) {
                            layoutWidth - subcomposeMeasureScope.roundToPx(fabSpacing) - maxSize
                        } else {
                            subcomposeMeasureScope.roundToPx(fabSpacing)
                        }

                        else -> (layoutWidth - maxSize) / 2
                    }
                    // size carries the tallest fab's height, which the vertical offsets below
                    // build on.
                    PlacementOffset(x = horizontalOffset, size = fabPlaceables.maxByOrNull { it.height }!!.height)
                }

                // measure bottom bar
                val bottomBarPlaceables = subcomposeMeasureScope.subcompose(
                    ScaffoldSlot.BottomBar,
                    composableLambdaInstance(-778475576, true, ComposableWrapper(bottomBar, 5))
                ).map { it.measure(looseConstraints) }

                // Null rather than 0 when the slot emits nothing, so the fallbacks below can tell
                // a missing bottom bar from a zero-height one.
                val bottomBarHeight = bottomBarPlaceables.maxByOrNull { it.height }?.height

                // Distance from the layout bottom to the fab's top. For example, bar 80, fab 56
                // and spacing 16 give 152, while position 3 or no bar gives 16 + 56 + bottom
                // inset.
                val fabPlacementPriority = fabPlacementData?.let {
                    if (bottomBarHeight != null && fabPosition != 3) {
                        bottomBarHeight + it.size + subcomposeMeasureScope.roundToPx(fabSpacing)
                    } else {
                        subcomposeMeasureScope.roundToPx(fabSpacing) + it.size + insets.getBottom(subcomposeMeasureScope)
                    }
                }

                // snackbar sits above the fab, else above the bottom bar, else above the bottom inset
                val snackbarOffset = if (snackbarHeight != 0) {
                    // For example, a 48 px snackbar over a fab priority of 152 gives an offset of
                    // 200.
                    snackbarHeight + (fabPlacementPriority ?: bottomBarHeight ?: insets.getBottom(subcomposeMeasureScope))
                } else {
                    0
                }

                // Main content and bottom sheet share MainContentLambda with the bar measurements;
                // the final argument is 0 here and 1 for the sheet.
                val mainContentPlaceables =
                    subcomposeMeasureScope.subcompose(
                        ScaffoldSlot.MainContent,
                        composableLambdaInstance(
                            -1847895847, true,
                            MainContentLambda(
                                insets,
                                subcomposeMeasureScope,
                                topBarPlaceables,
                                topBarHeight,
                                bottomBarPlaceables,
                                bottomBarHeight,
                                mainContent,
                                0
                            )
                        )
                    ).map { it.measure(looseConstraints) }

                val bottomSheetPlaceables = subcomposeMeasureScope.subcompose(
                    ScaffoldSlot.BottomSheetScaffold,
                    composableLambdaInstance(
                        -688453466, true,
                        MainContentLambda(
                            insets,
                            subcomposeMeasureScope,
                            topBarPlaceables,
                            topBarHeight,
                            bottomBarPlaceables,
                            bottomBarHeight,
                            bottomSheetContent,
                            1
                        )
                    )
                ).map { it.measure(looseConstraints) }

                // The layout always takes the full maximum width and height, even when the
                // incoming maximums are the only size limits.
                return subcomposeMeasureScope.layout(
                    layoutWidth,
                    layoutHeight,
                    emptyMap(),
                    ScaffoldPlacement(
                        mainContentPlaceables,
                        topBarPlaceables,
                        bottomSheetPlaceables,
                        snackbarPlaceables,
                        bottomBarPlaceables,
                        fabPlacementData,
                        layoutWidth,
                        snackbarWidth,
                        insets,
                        subcomposeMeasureScope,
                        layoutHeight,
                        snackbarOffset,
                        bottomBarHeight,
                        fabPlaceables,
                        fabPlacementPriority
                    )
                )
            }

            else -> {
                // The composer arrives as p1; p2 is cast to Int but its flags are not used.
                val composer = p1 as Composer
                p2 as Int
                LayoutDefaults.scaffoldLayout(
                    fabPosition,
                    topBar,
                    mainContent,
                    bottomSheetContent,
                    snackbar,
                    fab,
                    insets,
                    bottomBar,
                    composer,
                    updateChangedFlags(1)
                )
                // The composable restart path returns Unit, while mode 0 returns the MeasureResult
                // from layout.
                return Unit
            }
        }
    }
}
