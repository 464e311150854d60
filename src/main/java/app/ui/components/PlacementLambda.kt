package app.ui.components

import androidx.compose.ui.layout.Placeable

class PlacementLambda : Function1<Placeable.PlacementScope, Unit> {
    val kind: Int
    val placeable: Placeable

    constructor(placeable: Placeable, kind: Int) { this.kind = kind; this.placeable = placeable }

    /**
     * Kinds 0 and 1 and any unknown kind use placeRelative, and only kind 2 uses place. Every kind places the
     * placeable at offset 0, 0.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        when (kind) {
            0, 1 -> with(scope) { placeable.placeRelative(0, 0) }
            2 -> with(scope) { placeable.place(0, 0) }
            else -> with(scope) { placeable.placeRelative(0, 0) }
        }
    }
}
