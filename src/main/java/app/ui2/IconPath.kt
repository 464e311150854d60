package app.ui2

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * A [PathBuilder] started at ([x], [y]) whose steps carry the short names compiled icon paths call
 * (the same mapping as app.ui.icons.PathShortNames), as members so Java icon code can call them.
 */
class IconPath(x: Float, y: Float) {
    /** The builder the steps go to. */
    @JvmField
    val builder: PathBuilder = PathBuilder().moveTo(x, y)

    /** The path's nodes so far. */
    val nodes: List<PathNode> get() = builder.nodes

    fun u(dx1: Float, dy1: Float, dx2: Float, dy2: Float): IconPath = apply { builder.quadToRelative(dx1, dy1, dx2, dy2) }

    fun t(x1: Float, y1: Float, x2: Float, y2: Float): IconPath = apply { builder.quadTo(x1, y1, x2, y2) }

    fun w(x: Float, y: Float): IconPath = apply { builder.reflectiveQuadTo(x, y) }

    fun x(dx: Float, dy: Float): IconPath = apply { builder.reflectiveQuadToRelative(dx, dy) }

    fun r(x: Float, y: Float): IconPath = apply { builder.moveTo(x, y) }

    fun p(x: Float, y: Float): IconPath = apply { builder.lineTo(x, y) }

    fun q(dx: Float, dy: Float): IconPath = apply { builder.lineToRelative(dx, dy) }

    fun A(dy: Float): IconPath = apply { builder.verticalLineToRelative(dy) }

    fun o(dx: Float): IconPath = apply { builder.horizontalLineToRelative(dx) }

    fun n(x: Float): IconPath = apply { builder.horizontalLineTo(x) }

    fun z(y: Float): IconPath = apply { builder.verticalLineTo(y) }

    fun i(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): IconPath =
        apply { builder.curveTo(x1, y1, x2, y2, x3, y3) }

    fun g(): IconPath = apply { builder.close() }
}
