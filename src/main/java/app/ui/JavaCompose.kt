package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The Compose calls that the Java sources make. Java cannot call Kotlin functions that take value
 * classes (their JVM names are mangled), so these take a Dp as its Float value; a Dp that the
 * caller leaves out is Float.NaN (Dp.Unspecified).
 */
object JavaCompose {

    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

    @JvmStatic
    fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

    @JvmStatic
    fun topPadding(padding: PaddingValues): Float = padding.calculateTopPadding().value

    @JvmStatic
    fun bottomPadding(padding: PaddingValues): Float = padding.calculateBottomPadding().value

    /** [px] pixels as a Dp value in [density]. */
    @JvmStatic
    fun toDp(density: Density, px: Int): Float = with(density) { px.toDp().value }

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(Dp(min), Dp(max))

    @JvmStatic
    fun widthIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.widthIn(Dp(min), Dp(max))

    /** The default Material 3 typography (the constructor's defaults are out of Java's reach). */
    @JvmStatic
    fun typography(): Typography = Typography()

    /** A [TextAlign] from its value (1 left, 2 right, 3 center, 4 justify, 5 start, 6 end), boxed for Java. */
    @JvmStatic
    @JvmName("textAlign")
    fun textAlign(value: Int): TextAlign? = when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> null
    }

    /** Material 3 Icon of [imageVector] with the default size and tint, run in [composer]. */
    @JvmStatic
    fun icon(imageVector: ImageVector, contentDescription: String?, composer: Composer) {
        val block: @Composable () -> Unit = { Icon(imageVector, contentDescription) }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor,
     * tintBlendMode, autoMirror) as the compiled callers pass it: [defaults] has bit 5, 6, 7 set for
     * a left-out tint colour, blend mode (always left out: SrcIn) and autoMirror.
     */
    @JvmStatic
    fun imageVectorBuilder(
        name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
        tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
    ): ImageVector.Builder = ImageVector.Builder(
        name = name,
        defaultWidth = defaultWidth.dp,
        defaultHeight = defaultHeight.dp,
        viewportWidth = viewportWidth,
        viewportHeight = viewportHeight,
        tintColor = if (defaults and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        autoMirror = defaults and 128 == 0 && autoMirror,
    )

    /** builder.addPath with the stroke cap (0 butt, 1 round, 2 square) and join (0 miter, 1 round, 2 bevel) as ints. */
    @JvmStatic
    fun addPath(
        builder: ImageVector.Builder, pathData: List<PathNode>, fill: Brush?, fillAlpha: Float, stroke: Brush?,
        strokeAlpha: Float, strokeLineWidth: Float, strokeLineCap: Int, strokeLineJoin: Int, strokeLineMiter: Float,
    ): ImageVector.Builder = builder.addPath(
        pathData,
        fill = fill,
        fillAlpha = fillAlpha,
        stroke = stroke,
        strokeAlpha = strokeAlpha,
        strokeLineWidth = strokeLineWidth,
        strokeLineCap = when (strokeLineCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
        strokeLineJoin = when (strokeLineJoin) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter },
        strokeLineMiter = strokeLineMiter,
    )

    /** A solid brush of an ARGB colour. */
    @JvmStatic
    fun solidColor(argb: Long): SolidColor = SolidColor(Color(argb))
}
