/*
 * Holds a search header composable and a living icon that is built lazily and then cached.
 * SearchField extends ColumnScope, so it can only be called inside a Column, where the progress
 * bar and the themed search input below it stack at full width. getLivingIcon draws a rounded
 * square and two subpaths inside it using LivingIconPath's shorthands, then returns the cached
 * vector on every later call.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.material3.LinearProgressIndicator
import app.ui.components.ThemedSurface
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import app.ui.JavaCompose

@Composable
fun ColumnScope.SearchField(
    progress: Float,
    query: String,
    onQueryChange: (String) -> Unit
) {
    // Progress is passed as a lambda, so the indicator reads the value at draw time. The caller
    // shown passes index divided by max, for example 0.5 for step 2 of 4.
    LinearProgressIndicator(
        progress = { progress },
        modifier = Modifier.fillMaxWidth(),
    )

    // The 16 dp padding comes after fillMaxWidth, so it is taken out of the full width rather than
    // added to it.
    ThemedSurface(
        content = { SearchInput(query, onQueryChange) },
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    )
}

private var livingIcon: ImageVector? = null

// Builds the living icon once and caches it for later calls.
fun getLivingIcon(): ImageVector {
    livingIcon?.let { return it }
    val builder = JavaCompose.imageVectorBuilder(
        "Filled.Living24Dp000000FILL1Wght400GRAD0Opsz24",
        24f,
        24f,
        960f,
        960f,
        0L,
        0,
        false,
        224
    )
    val fill = SolidColor(Color(4278190080L))
    val path = PathBuilder().moveTo(200f, 120f)
    with(LivingIconPath) {
    // Each corner is two cubics. From 200,120 the first ends at 143.52,143.52 and the second at
    // 120,200, so the corner spans 80 units on each side of the 120 to 840 square.
    path.i(178f, 120f, 159.18f, 127.85f, 143.52f, 143.52f)
    path.i(127.85f, 159.18f, 120f, 178f, 120f, 200f)
    path.p(120f, 760f)
    path.i(120f, 782f, 127.85f, 800.82f, 143.52f, 816.48f)
    path.i(159.18f, 832.15f, 178f, 840f, 200f, 840f)
    path.p(760f, 840f)
    path.i(782f, 840f, 800.82f, 832.15f, 816.48f, 816.48f)
    path.i(832.15f, 800.82f, 840f, 782f, 840f, 760f)
    path.p(840f, 200f)
    path.i(840f, 178f, 832.15f, 159.18f, 816.48f, 143.52f)
    path.i(800.82f, 127.85f, 782f, 120f, 760f, 120f)
    path.p(200f, 120f)
    path.g()
    // This subpath runs against the outer square: it goes rightward along its top edge, where the
    // square ran leftward. Under the default non-zero fill, that cuts it out of the square.
    path.r(330f, 180f)
    path.p(496.64f, 180f)
    path.i(552.2f, 180f, 599.47f, 199.47f, 638.36f, 238.36f)
    path.i(677.25f, 277.25f, 696.64f, 324.44f, 696.64f, 380f)
    path.i(696.64f, 435.56f, 677.25f, 482.75f, 638.36f, 521.64f)
    path.i(599.47f, 560.53f, 552.2f, 580f, 496.64f, 580f)
    path.p(396.64f, 580f)
    path.p(396.64f, 713.36f)
    path.i(396.64f, 731.69f, 390.16f, 747.33f, 377.11f, 760.39f)
    path.i(364.05f, 773.45f, 348.33f, 780f, 330f, 780f)
    path.i(311.67f, 780f, 295.95f, 773.45f, 282.89f, 760.39f)
    path.i(269.84f, 747.33f, 263.36f, 731.69f, 263.36f, 713.36f)
    path.p(263.36f, 246.64f)
    path.i(263.36f, 228.31f, 269.84f, 212.67f, 282.89f, 199.61f)
    path.i(295.95f, 186.55f, 311.67f, 180f, 330f, 180f)
    path.g()
    // This inner loop runs the same way as the outer square, so its windings add back to non-zero
    // and its area is filled again.
    path.r(396.64f, 313.36f)
    path.p(396.64f, 446.64f)
    path.p(503.36f, 446.64f)
    path.i(521.69f, 446.64f, 537.34f, 440.16f, 550.39f, 427.11f)
    path.i(563.45f, 414.05f, 570f, 398.33f, 570f, 380f)
    path.i(570f, 361.67f, 563.45f, 345.95f, 550.39f, 332.89f)
    path.i(537.34f, 319.83f, 521.69f, 313.36f, 503.36f, 313.36f)
    path.p(396.64f, 313.36f)
    path.g()
    // The stroke width is 1 here, but stroke is null, so nothing is stroked.
    builder.addPath(path.a, fill = fill, fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 1f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f)
    val icon = builder.c()
    livingIcon = icon
    return icon
    }
}

// The path calls of this compiled icon under the short names it uses: i curveTo, p lineTo, r moveTo,
// g close, a the nodes; c builds the vector. Kept in an object so the names stay in this icon.
private object LivingIconPath {
    fun PathBuilder.i(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = curveTo(x1, y1, x2, y2, x3, y3)

    fun PathBuilder.p(x: Float, y: Float) = lineTo(x, y)

    fun PathBuilder.r(x: Float, y: Float) = moveTo(x, y)

    fun PathBuilder.g() = close()

    val PathBuilder.a: List<PathNode> get() = nodes

    fun ImageVector.Builder.c(): ImageVector = build()
}
