package app.ui.icons

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/*
 * The short names compiled icon paths call PathBuilder by (MAPPINGS: D.n0_2 / A8.m_2, verified on
 * Material paths). Import them by name where such a path is kept as it was compiled.
 */

fun PathBuilder.u(dx1: Float, dy1: Float, dx2: Float, dy2: Float): PathBuilder = quadToRelative(dx1, dy1, dx2, dy2)

fun PathBuilder.t(x1: Float, y1: Float, x2: Float, y2: Float): PathBuilder = quadTo(x1, y1, x2, y2)

fun PathBuilder.w(x: Float, y: Float): PathBuilder = reflectiveQuadTo(x, y)

fun PathBuilder.x(dx: Float, dy: Float): PathBuilder = reflectiveQuadToRelative(dx, dy)

fun PathBuilder.r(x: Float, y: Float): PathBuilder = moveTo(x, y)

fun PathBuilder.g(): PathBuilder = close()

/** The path's nodes. */
val PathBuilder.a: List<PathNode> get() = nodes

/** Builds the vector. */
fun ImageVector.Builder.c(): ImageVector = build()
