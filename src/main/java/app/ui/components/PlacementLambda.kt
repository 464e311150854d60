package app.ui.components

import androidx.compose.ui.layout.Placeable

class PlacementLambda : Function1<Placeable.PlacementScope, Unit> {
    val kind: Int
    val placeable: Placeable

    constructor(placeable: Placeable, kind: Int) { this.kind = kind; this.placeable = placeable }

    /**
     * Kinds 0 and 1 and any unknown kind use g, and only kind 2 uses e. Every kind places the
     * placeable at offset 0, 0.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        when (kind) {
            0, 1 -> n1.X_2.g(scope, placeable, 0, 0)
            2 -> n1.X_2.e(scope, placeable, 0, 0)
            else -> n1.X_2.g(scope, placeable, 0, 0)
        }
    }
}
