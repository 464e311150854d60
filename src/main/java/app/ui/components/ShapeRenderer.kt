package app.ui.components

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.graphics.shapes.CornerRounding
import androidx.graphics.shapes.RoundedPolygon
import androidx.graphics.shapes.toPath
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Drawing and view lambdas selected by [style]: a horizontal line, a rounded triangle,
 * a text view or a vertical line, all using [dimension] and [color].
 */
class ShapeRenderer(
    private val dimension: Float,
    private val style: Int, // 0=horizontal line, 1=triangle, 2=TextView, else vertical line
    private val color: Long,
) : Function1<Any?, Any?> {

    /**
     * The receiver must match the style: DrawScope for 0 and the default, CacheDrawScope for 1,
     * Context for 2. Any other pairing throws ClassCastException.
     */
    override fun invoke(receiver: Any?): Any? = when (style) {
        0 -> horizontalLine(receiver as DrawScope)
        1 -> drawing(receiver as CacheDrawScope)
        2 -> textView(receiver as Context)
        else -> verticalLine(receiver as DrawScope)
    }

    /** Line across the full width, centered in a band of the stroke's thickness. */
    private fun horizontalLine(d: DrawScope): Any? {
        val strokeWidth = with(d) { dimension.dp.toPx() }
        // The y offset is half the stroke width, so the line's top edge touches y = 0. For
        // example, 4dp at density 2 gives an 8px stroke at y = 4.
        val start = Offset(0f, with(d) { dimension.dp.toPx() } / 2)
        val end = Offset(d.size.width, with(d) { dimension.dp.toPx() } / 2)
        d.drawLine(
            color = Color(color.toULong()),
            start = start,
            end = end,
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round,
        )
        return Unit
    }

    /** Rounded triangle, shifted right by up to [dimension], drawn behind the content. */
    private fun drawing(cache: CacheDrawScope): Any? {
        val radius = cache.size.height / 2f
        // The shift never exceeds the radius. For example, height 40px gives radius 20; 16dp at
        // density 2 is 32px, so the shift is 20.
        val shift = min(radius.roundToInt(), with(cache) { dimension.dp.roundToPx() })
        val polygon = RoundedPolygon(
            numVertices = 3,
            radius = radius,
            centerX = cache.size.width / 2f + shift,
            centerY = cache.size.height / 2f,
            rounding = CornerRounding(cache.size.height / 25f),
        )
        // The path is built once per cache pass and reused by every draw until the cache is
        // rebuilt.
        val path = polygon.toPath().asComposePath()
        return cache.onDrawBehind { drawPath(path, Color(color.toULong())) }
    }

    private fun textView(context: Context): Any? {
        val view = TextView(context)
        // Sp units make the text size follow the user's font scale.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, dimension)
        view.setTextColor(Color(color.toULong()).toArgb())
        return view
    }

    /** Line across the full height, centered in a band of the stroke's thickness. */
    private fun verticalLine(d: DrawScope): Any? {
        val strokeWidth = with(d) { dimension.dp.toPx() }
        val start = Offset(with(d) { dimension.dp.toPx() } / 2, 0f)
        val end = Offset(with(d) { dimension.dp.toPx() } / 2, d.size.height)
        d.drawLine(
            color = Color(color.toULong()),
            start = start,
            end = end,
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round,
        )
        return Unit
    }
}
