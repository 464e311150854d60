package app.ui.components

class PlacementLambda : Function1<n1.X_2, Unit> {
    val kind: Int
    val placeable: n1.Y_2

    constructor(placeable: n1.Y_2, kind: Int) { this.kind = kind; this.placeable = placeable }

    /**
     * Kinds 0 and 1 and any unknown kind use g, and only kind 2 uses e. Every kind places the
     * placeable at offset 0, 0.
     */
    override fun invoke(scope: n1.X_2) {
        when (kind) {
            0, 1 -> n1.X_2.g(scope, placeable, 0, 0)
            2 -> n1.X_2.e(scope, placeable, 0, 0)
            else -> n1.X_2.g(scope, placeable, 0, 0)
        }
    }
}
