/*
 * Serves two unrelated uses, chosen by constructor. The first places a placeable at the origin
 * with a z-index read from a state. The second, given to a semantics block, adds page actions that
 * move a pager by one page from a coroutine scope. Each constructor fixes kind and fills the same
 * three fields with objects of different types, and invoke casts them by kind. The pagerAction
 * helper builds the action lambdas used by the second path.
 */
package app.render

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import kotlinx.coroutines.launch

/**
 * Single-argument lambda; [kind] 0 places a child with a z-index taken from a state,
 * any other value adds paging accessibility actions.
 */
class ModifierTransitionLambda : (Any?) -> Unit {
    /**
     * 0 from the first constructor, 1 from the second; invoke treats any nonzero value as the
     * pager case.
     */
    val kind: Int
    val target: Any?
    val flag: Boolean
    val extra: Any?

    constructor(shiftAmount: State<*>, isClockwise: Boolean, placeable: Placeable) {
        kind = 0
        target = shiftAmount
        flag = isClockwise
        extra = placeable
    }

    constructor(isVertical: Boolean, pagerState: PagerState, scope: CoroutineScope) {
        kind = 1
        flag = isVertical
        target = pagerState
        extra = scope
    }

    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val placementScope = argument as Placeable.PlacementScope
                // The state must hold a Number; a value of 2 gives z-index 7.0 when isClockwise is
                // true and 2.0 when false.
                val zIndex = ((target as State<*>).value as Number).toFloat() + if (flag) 5.0f else 0.0f
                with(placementScope) {
                    (extra as Placeable).place(0, 0, zIndex)
                }
            }
            else -> {
                // The receiver must be a SemanticsConfiguration, or the cast below fails.
                val receiver = argument as SemanticsPropertyReceiver
                val scope = extra as CoroutineScope
                val pagerState = target as PagerState
                // Vertical and horizontal paging get different pairs of actions.
                if (flag) {
                    // Backward maps to PageUp or PageLeft and forward to PageDown or PageRight;
                    // every action has a null label.
                    val backward = pagerAction(pagerState, scope, false)
                    val config = receiver as SemanticsConfiguration
                    config.set(SemanticsActions.PageUp, AccessibilityAction(null, backward))
                    val forward = pagerAction(pagerState, scope, true)
                    config.set(SemanticsActions.PageDown, AccessibilityAction(null, forward))
                } else {
                    val backward = pagerAction(pagerState, scope, false)
                    val config = receiver as SemanticsConfiguration
                    config.set(SemanticsActions.PageLeft, AccessibilityAction(null, backward))
                    val forward = pagerAction(pagerState, scope, true)
                    config.set(SemanticsActions.PageRight, AccessibilityAction(null, forward))
                }
            }
        }
    }
}

/** Pages one page forward or back when the pager can scroll that way; false when it cannot. */
private fun pagerAction(pagerState: PagerState, scope: CoroutineScope, forward: Boolean): () -> Boolean = {
    val canScroll = if (forward) pagerState.canScrollForward else pagerState.canScrollBackward
    if (canScroll) {
        // currentPage is read inside the coroutine, so from page 3 forward targets 4; the action
        // returns true once the scroll is launched, before it ends.
        scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + if (forward) 1 else -1) }
    }
    canScroll
}
