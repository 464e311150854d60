package app.ui

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import app.ui.components.isDefault

/*
 * Layout calls in the compiled form of this package's measure policies: constraints read through
 * the Constraints companion, built with a default mask, and placeable sizes through their getters.
 */

/** The placement of a layout without children: places nothing. [kind] is the compiled lambda's index. */
class EmptyPlacement(@JvmField val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = Unit
}

/** [Constraints] as compiled callers build them; bits of [mask] mark the bounds left at their default. */
object ConstraintsFactory {
    @JvmStatic
    fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Constraints =
        Constraints(
            if (mask.isDefault(0)) 0 else minWidth,
            if (mask.isDefault(1)) Constraints.Infinity else maxWidth,
            if (mask.isDefault(2)) 0 else minHeight,
            if (mask.isDefault(3)) Constraints.Infinity else maxHeight,
        )
}

internal fun Constraints.Companion.maxWidth(constraints: Constraints): Int = constraints.maxWidth

internal fun Constraints.Companion.maxHeight(constraints: Constraints): Int = constraints.maxHeight

internal fun Placeable.getMeasuredHeight(): Int = measuredHeight
