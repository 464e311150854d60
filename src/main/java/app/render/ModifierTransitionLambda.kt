package app.render

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable
import kotlinx.coroutines.CoroutineScope

/**
 * Single-argument lambda; [kind] 0 places a child with a z-index taken from a state,
 * any other value adds paging accessibility actions.
 */
class ModifierTransitionLambda : (Any?) -> Unit {
    val kind: Int
    val target: Any?
    val flag: Boolean
    val extra: Any?

    constructor(shiftAmount: State<*>, isClockwise: Boolean, placeable: Placeable) {
        // Each constructor fixes kind, so the shared fields are read as the types that constructor
        // stored.
        kind = 0
        target = shiftAmount
        flag = isClockwise
        extra = placeable
    }

    constructor(isVertical: Boolean, pagerState: p0.H_2, scope: CoroutineScope) {
        kind = 1
        flag = isVertical
        target = pagerState
        extra = scope
    }

    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 must be called with a placement scope; any other argument throws
                // ClassCastException.
                val placementScope = argument as Placeable.PlacementScope
                // Example: a state value of 1 gives z-index 6 when clockwise and 1 otherwise; the
                // child sits at the origin.
                val zIndex = ((target as State<*>).value as Number).toFloat() + if (flag) 5.0f else 0.0f
                with(placementScope) {
                    (extra as Placeable).place(0, 0, zIndex)
                }
            }
            else -> {
                val receiver = argument as x1.w_2
                val scope = extra as CoroutineScope
                val pagerState = target as p0.H_2
                // Vertical and horizontal paging get different pairs of actions.
                if (flag) {
                    // Vertical pagers use codes 0 and 1, horizontal ones 2 and 3, each pair
                    // registered as backward then forward.
                    val backward = p0.r_2(0, scope, pagerState)
                    val config = receiver as x1.k_2
                    config.g(x1.j.x, x1.a_2(null, backward))
                    val forward = p0.r_2(1, scope, pagerState)
                    config.g(x1.j.z, x1.a_2(null, forward))
                } else {
                    val backward = p0.r_2(2, scope, pagerState)
                    val config = receiver as x1.k_2
                    config.g(x1.j.y, x1.a_2(null, backward))
                    val forward = p0.r_2(3, scope, pagerState)
                    config.g(x1.j.A, x1.a_2(null, forward))
                }
            }
        }
    }
}
