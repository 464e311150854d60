package app.ui2

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * A [PathBuilder] (started at a point, or empty) whose steps carry the short names compiled icon
 * paths call (the same mapping as app.ui.icons.PathShortNames), as members so Java icon code can
 * call them.
 */
class IconPath private constructor(@JvmField val builder: PathBuilder) {
    /** A path started at ([x], [y]). */
    constructor(x: Float, y: Float) : this(PathBuilder().moveTo(x, y))

    /** An empty path: its first step says where it starts. */
    constructor() : this(PathBuilder())

    /** The path's nodes so far. */
    val nodes: List<PathNode> get() = builder.nodes

    /**
     * The builder's own node list (PathBuilder keeps its nodes in a mutable list): compiled icon
     * code adds a node straight to it where the builder has no call of that kind left.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val a: MutableList<PathNode> = builder.nodes as MutableList<PathNode>

    /** The path's nodes so far (compiled name of [nodes]). */
    fun m(): List<PathNode> = builder.nodes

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

    fun j(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float): IconPath =
        apply { builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }

    fun v(dx1: Float, dy1: Float, dx2: Float, dy2: Float): IconPath =
        apply { builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }

    fun s(dx: Float, dy: Float): IconPath = apply { builder.moveToRelative(dx, dy) }

    fun g(): IconPath = apply { builder.close() }
}
