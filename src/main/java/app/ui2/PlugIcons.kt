/*
 * Maps each PlugType to a string resource for its name and to a vector icon for display.
 * getLabelResId returns a resource id, and getIcon picks one of six private icon getters. Five of
 * those getters follow one pattern. Each reads a nullable icon from its matching holder object; if
 * the value is null, it builds the ImageVector from path commands, stores it in the holder and
 * returns it, so later calls reuse that same instance. The sixth getter calls
 * OtherPlugIcons.getDefaultIcon on every access, and all five built icons use a 24 by 36 viewport
 * drawn at 24 by 36 dp.
 */
package app.ui2

import de.syletec.ladeapp.R
import app.charging4.PlugType
import app.ui3.CcsHolder
import app.ui3.ChademoHolder
import app.ui3.SchukoHolder
import app.ui3.Type1Holder
import app.ui3.Type2Holder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Resolves the string resource shown as a plug's name. The when has no else branch, so it must
 * cover every PlugType value; adding a value to PlugType stops this from compiling until a branch
 * is added here and in getIcon.
 */
fun PlugType.getLabelResId(): Int {
    return when (this) {
        PlugType.TYPE_1 -> R.string.str_plug_type_1
        PlugType.TYPE_2 -> R.string.str_plug_type_2
        PlugType.CHADEMO -> R.string.str_plug_chademo
        // UNKNOWN and OTHER both resolve to str_plug_other, so their labels are identical, and
        // getIcon also gives both the same icon.
        PlugType.UNKNOWN -> R.string.str_plug_other
        PlugType.SCHUKO_SOCKET -> R.string.str_plug_schuko
        PlugType.CCS -> R.string.str_plug_ccs
        PlugType.OTHER -> R.string.str_plug_other
    }
}

/**
 * Returns the icon for a plug type. After the first call, each of the five built icons comes back
 * from its holder without rebuilding, while the OTHER and UNKNOWN case calls
 * OtherPlugIcons.getDefaultIcon() each time.
 */
fun PlugType.getIcon(): ImageVector {
    return when (this) {
        PlugType.TYPE_1 -> Type1Icon
        PlugType.TYPE_2 -> Type2Icon
        PlugType.CHADEMO -> ChademoIcon
        // A plug the app does not know shows the generic plug icon, like OTHER.
        PlugType.UNKNOWN -> OtherIcon
        PlugType.SCHUKO_SOCKET -> SchukoIcon
        PlugType.CCS -> CcsIcon
        PlugType.OTHER -> OtherIcon
    }
}

/**
 * This is a getter, not a stored value: nothing is cached in this file for this icon, and whatever
 * getDefaultIcon returns is passed through unchanged.
 */
private val OtherIcon: ImageVector get() = OtherPlugIcons.getDefaultIcon()

// Each icon is built on first use and then kept in its holder.
private val SchukoIcon: ImageVector get() {
    // A null in the holder means the icon has not been built yet. Any non-null value is returned
    // as is, without checking that it matches the path data below.
    val cached = SchukoHolder.icon
    if (cached != null) {
        return cached
    }
    // The viewport and the default size are both 24 by 36, so one path unit equals one dp at the
    // default size, and x = 12 is the horizontal centre. This outline spans y 6.776 to 29.224,
    // whose midpoint is 18.0, so the face sits centred in the taller viewport.
    val icon = ImageVector.Builder(
        name = "PlugSchuko",
        defaultWidth = 24.dp,
        defaultHeight = 36.dp,
        viewportWidth = 24.0f,
        viewportHeight = 36.0f
    ).apply {
        // A single filled path holds every subpath. With NonZero filling, a subpath cuts a hole
        // only when it winds opposite to the one around it. Here the outer outline runs from the
        // bottom centre leftwards (clockwise on screen) and the inner outline runs from the bottom
        // centre rightwards (counter-clockwise), which leaves a ring. The two dots wind like the
        // outer outline and are filled again. Reversing any subpath's direction would fill the
        // hole or erase a dot.
        path(
            fill = SolidColor(Color(0xFF000000)),
            pathFillType = PathFillType.NonZero,
            strokeLineWidth = 0.771956f,
            strokeLineMiter = 4.0f,
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
        ) {
            // This is the outer body. Its side tabs reach x 0 and x 24 between y 14.723 and
            // 21.277; elsewhere the edge stays at x 2.259 and 21.741.
            moveTo(12f, 29.224f)
            curveToRelative(-5.066f, 0f, -9.741f, -3.314f, -9.741f, -6.945f)
            lineTo(2.259f, 21.277f)
            lineTo(1.34f, 21.277f)
            curveTo(0.538f, 21.277f, 0f, 20.739f, 0f, 19.947f)
            verticalLineToRelative(-3.884f)
            curveToRelative(0f, -0.802f, 0.538f, -1.34f, 1.34f, -1.34f)
            horizontalLineToRelative(0.918f)
            verticalLineToRelative(-0.992f)
            curveToRelative(0f, -3.631f, 4.675f, -6.955f, 9.741f, -6.955f)
            curveToRelative(5.066f, 0f, 9.741f, 3.325f, 9.741f, 6.955f)
            verticalLineToRelative(0.992f)
            horizontalLineToRelative(0.918f)
            curveToRelative(0.802f, 0f, 1.34f, 0.538f, 1.34f, 1.34f)
            verticalLineToRelative(3.884f)
            curveToRelative(0f, 0.792f, -0.538f, 1.33f, -1.34f, 1.33f)
            lineTo(21.741f, 21.277f)
            verticalLineToRelative(1.003f)
            curveToRelative(0f, 3.631f, -4.675f, 6.945f, -9.741f, 6.945f)
            close()
            // The inner outline starts 1.699 units above the outer bottom edge (29.224 − 27.525),
            // which sets the ring's thickness at the bottom.
            moveTo(12f, 27.525f)
            curveToRelative(4.201f, 0f, 8.042f, -2.66f, 8.042f, -5.245f)
            verticalLineToRelative(-8.549f)
            curveToRelative(0f, -2.586f, -3.842f, -5.256f, -8.042f, -5.256f)
            curveToRelative(-4.201f, 0f, -8.042f, 2.67f, -8.042f, 5.256f)
            verticalLineToRelative(8.549f)
            curveToRelative(0f, 2.586f, 3.842f, 5.245f, 8.042f, 5.245f)
            close()
            // Two dots of radius about 2 sit at y 18.005, at x 7.103 and 16.887. Each subpath
            // starts at the dot's bottom point, and the first curve goes left and up.
            moveTo(7.103f, 20f)
            curveToRelative(-1.098f, 0f, -1.984f, -0.897f, -1.984f, -1.995f)
            curveToRelative(0f, -1.098f, 0.887f, -1.995f, 1.984f, -1.995f)
            curveToRelative(1.108f, 0f, 1.995f, 0.897f, 1.995f, 1.995f)
            curveToRelative(0f, 1.098f, -0.887f, 1.995f, -1.995f, 1.995f)
            close()
            moveTo(16.887f, 20f)
            curveToRelative(-1.098f, 0f, -1.984f, -0.897f, -1.984f, -1.995f)
            curveToRelative(0f, -1.098f, 0.887f, -1.995f, 1.984f, -1.995f)
            curveToRelative(1.108f, 0f, 1.995f, 0.897f, 1.995f, 1.995f)
            curveToRelative(0f, 1.098f, -0.887f, 1.995f, -1.995f, 1.995f)
            close()
        }
    }.build()
    // The icon is stored only after build() has returned, so the holder never holds a partly built
    // vector. Later reads return this same instance.
    SchukoHolder.icon = icon
    return icon
}

/**
 * Unlike the other built icons, this one fills almost the whole 36-unit height. A round upper face
 * spans y 0.589 to 20.741, and a capsule-shaped lower part spans y 21.521 to 35.411, leaving a
 * 0.78-unit gap between them.
 */
private val CcsIcon: ImageVector get() {
    val cached = CcsHolder.icon
    if (cached != null) {
        return cached
    }
    val icon = ImageVector.Builder(
        name = "PlugCcs",
        defaultWidth = 24.dp,
        defaultHeight = 36.dp,
        viewportWidth = 24.0f,
        viewportHeight = 36.0f
    ).apply {
        // The same NonZero rule as the Schuko icon applies here. Both outer outlines start at
        // their bottom and head left, and both inner outlines head right, so each pair becomes a
        // ring. The seven dots (five in the upper face, two in the lower part) wind like the outer
        // outlines and are filled.
        path(
            fill = SolidColor(Color(0xFF000000)),
            pathFillType = PathFillType.NonZero,
            strokeLineWidth = 0.0f,
            strokeLineMiter = 4.0f,
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
        ) {
            moveTo(12.021f, 20.741f)
            curveToRelative(-5.496f, 0f, -10.076f, -4.58f, -10.076f, -10.076f)
            curveToRelative(0f, -5.496f, 4.553f, -10.076f, 10.049f, -10.076f)
            curveToRelative(5.51f, 0f, 10.09f, 4.58f, 10.09f, 10.076f)
            curveToRelative(0f, 5.496f, -4.566f, 10.076f, -10.063f, 10.076f)
            close()
            moveTo(12.021f, 18.745f)
            curveToRelative(4.498f, 0f, 8.066f, -3.568f, 8.066f, -8.08f)
            curveToRelative(0f, -4.498f, -3.582f, -8.08f, -8.094f, -8.08f)
            curveToRelative(-4.484f, 0f, -8.039f, 3.582f, -8.039f, 8.08f)
            curveToRelative(0f, 4.512f, 3.555f, 8.08f, 8.066f, 8.08f)
            close()
            // The upper face has five dots: two larger ones at y about 7.70, two smaller ones at y
            // about 12.96, and one at the bottom centre near y 15.56.
            moveTo(8.507f, 9.94f)
            curveToRelative(-1.258f, 0f, -2.256f, -0.998f, -2.256f, -2.242f)
            curveToRelative(0f, -1.258f, 0.998f, -2.256f, 2.256f, -2.256f)
            curveToRelative(1.244f, 0f, 2.242f, 0.998f, 2.242f, 2.256f)
            curveToRelative(0f, 1.244f, -0.998f, 2.242f, -2.242f, 2.242f)
            close()
            moveTo(15.493f, 9.94f)
            curveToRelative(-1.244f, 0f, -2.242f, -0.998f, -2.242f, -2.242f)
            curveToRelative(0f, -1.258f, 0.998f, -2.256f, 2.242f, -2.256f)
            curveToRelative(1.258f, 0f, 2.256f, 0.998f, 2.256f, 2.256f)
            curveToRelative(0f, 1.244f, -0.998f, 2.242f, -2.256f, 2.242f)
            close()
            moveTo(7.235f, 14.534f)
            curveToRelative(-0.875f, 0f, -1.572f, -0.697f, -1.572f, -1.572f)
            curveToRelative(0f, -0.875f, 0.697f, -1.572f, 1.572f, -1.572f)
            curveToRelative(0.875f, 0f, 1.572f, 0.697f, 1.572f, 1.572f)
            curveToRelative(0f, 0.875f, -0.697f, 1.572f, -1.572f, 1.572f)
            close()
            moveTo(16.765f, 14.534f)
            curveToRelative(-0.875f, 0f, -1.572f, -0.697f, -1.572f, -1.572f)
            curveToRelative(0f, -0.875f, 0.697f, -1.572f, 1.572f, -1.572f)
            curveToRelative(0.875f, 0f, 1.572f, 0.697f, 1.572f, 1.572f)
            curveToRelative(0f, 0.875f, -0.697f, 1.572f, -1.572f, 1.572f)
            close()
            moveTo(11.993f, 17.815f)
            curveToRelative(-1.244f, 0f, -2.242f, -0.998f, -2.242f, -2.256f)
            curveToRelative(0f, -1.244f, 0.998f, -2.242f, 2.242f, -2.242f)
            curveToRelative(1.258f, 0f, 2.256f, 0.998f, 2.256f, 2.242f)
            curveToRelative(0f, 1.258f, -0.998f, 2.256f, -2.256f, 2.256f)
            close()
            // The lower part is an outer capsule from x 0.317 to 23.682 with an inner capsule
            // inset by about 2, leaving a frame. Inside the frame are two dots of radius about
            // 3.65 at x 7.235 and 16.751, both centred on y 28.466.
            moveTo(7.249f, 35.411f)
            curveToRelative(-3.91f, 0f, -6.932f, -3.063f, -6.932f, -6.945f)
            curveToRelative(0f, -3.883f, 3.021f, -6.945f, 6.932f, -6.945f)
            horizontalLineToRelative(9.488f)
            curveToRelative(3.924f, 0f, 6.945f, 3.063f, 6.945f, 6.945f)
            curveToRelative(0f, 3.883f, -3.022f, 6.945f, -6.945f, 6.945f)
            close()
            moveTo(7.249f, 33.415f)
            horizontalLineToRelative(9.488f)
            curveToRelative(2.816f, 0f, 4.977f, -2.147f, 4.977f, -4.949f)
            curveToRelative(0f, -2.803f, -2.16f, -4.949f, -4.977f, -4.949f)
            horizontalLineToRelative(-9.488f)
            curveToRelative(-2.803f, 0f, -4.963f, 2.147f, -4.963f, 4.949f)
            curveToRelative(0f, 2.803f, 2.16f, 4.949f, 4.963f, 4.949f)
            close()
            moveTo(7.235f, 32.116f)
            curveToRelative(-2.023f, 0f, -3.65f, -1.627f, -3.65f, -3.65f)
            curveToRelative(0f, -2.023f, 1.627f, -3.664f, 3.65f, -3.664f)
            curveToRelative(2.023f, 0f, 3.664f, 1.641f, 3.664f, 3.664f)
            curveToRelative(0f, 2.023f, -1.641f, 3.65f, -3.664f, 3.65f)
            close()
            moveTo(16.751f, 32.116f)
            curveToRelative(-2.023f, 0f, -3.65f, -1.627f, -3.65f, -3.65f)
            curveToRelative(0f, -2.023f, 1.627f, -3.664f, 3.65f, -3.664f)
            curveToRelative(2.037f, 0f, 3.664f, 1.641f, 3.664f, 3.664f)
            curveToRelative(0f, 2.023f, -1.627f, 3.65f, -3.664f, 3.65f)
            close()
        }
    }.build()
    // From here on, getIcon for CCS returns this same instance for as long as the holder keeps it.
    CcsHolder.icon = icon
    return icon
}

/**
 * This outline spans y 7.436 to 28.564 (midpoint 18.0). It has a flat top edge from x 6.663 to
 * 17.325 and rounded sides reaching x 0 and 24.
 */
private val Type2Icon: ImageVector get() {
    val cached = Type2Holder.icon
    if (cached != null) {
        return cached
    }
    val icon = ImageVector.Builder(
        name = "PlugType2",
        defaultWidth = 24.dp,
        defaultHeight = 36.dp,
        viewportWidth = 24.0f,
        viewportHeight = 36.0f
    ).apply {
        // The outer outline starts at the bottom centre and heads left, and the inner one heads
        // right. NonZero therefore leaves a ring about 1.965 thick at the bottom (28.564 −
        // 26.599), with seven filled dots inside it.
        path(
            fill = SolidColor(Color(0xFF000000)),
            pathFillType = PathFillType.NonZero,
            strokeLineWidth = 0.84032f,
            strokeLineMiter = 4.0f,
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
        ) {
            moveTo(11.994f, 28.564f)
            curveTo(5.285f, 28.564f, 0f, 23.291f, 0f, 16.96f)
            curveTo(0f, 13.617f, 1.459f, 10.595f, 3.55f, 8.619f)
            curveTo(4.423f, 7.804f, 5.377f, 7.436f, 6.663f, 7.436f)
            lineTo(17.325f, 7.436f)
            curveToRelative(1.298f, 0f, 2.252f, 0.368f, 3.125f, 1.183f)
            curveTo(22.529f, 10.595f, 24f, 13.617f, 24f, 16.96f)
            curveTo(24f, 23.291f, 18.715f, 28.564f, 11.994f, 28.564f)
            close()
            moveTo(11.994f, 26.599f)
            curveToRelative(5.905f, 0f, 10.041f, -4.124f, 10.041f, -9.639f)
            curveToRelative(0f, -2.884f, -1.114f, -5.181f, -2.941f, -6.905f)
            curveTo(18.52f, 9.504f, 18.233f, 9.401f, 17.325f, 9.401f)
            lineTo(6.663f, 9.401f)
            curveToRelative(-0.908f, 0f, -1.195f, 0.103f, -1.769f, 0.655f)
            curveToRelative(-1.827f, 1.723f, -2.93f, 4.021f, -2.93f, 6.905f)
            curveToRelative(0f, 5.515f, 4.124f, 9.639f, 10.03f, 9.639f)
            close()
            // The dots form three rows: two of radius about 1.84 at y about 12.45, three of radius
            // about 2.58 at y 16.96, and two of radius about 2.58 at y 22.28.
            moveTo(8.973f, 14.283f)
            curveToRelative(-1.023f, 0f, -1.85f, -0.827f, -1.85f, -1.838f)
            curveToRelative(0f, -1.023f, 0.827f, -1.85f, 1.85f, -1.85f)
            curveToRelative(1.011f, 0f, 1.838f, 0.827f, 1.838f, 1.85f)
            curveToRelative(0f, 1.011f, -0.827f, 1.838f, -1.838f, 1.838f)
            close()
            moveTo(15.027f, 14.283f)
            curveToRelative(-1.023f, 0f, -1.85f, -0.827f, -1.85f, -1.838f)
            curveToRelative(0f, -1.023f, 0.827f, -1.85f, 1.85f, -1.85f)
            curveToRelative(1.023f, 0f, 1.85f, 0.827f, 1.85f, 1.85f)
            curveToRelative(0f, 1.011f, -0.827f, 1.838f, -1.85f, 1.838f)
            close()
            moveTo(5.94f, 19.545f)
            curveToRelative(-1.436f, 0f, -2.585f, -1.16f, -2.585f, -2.585f)
            curveToRelative(0f, -1.425f, 1.149f, -2.585f, 2.585f, -2.585f)
            curveToRelative(1.425f, 0f, 2.573f, 1.16f, 2.573f, 2.585f)
            curveToRelative(0f, 1.425f, -1.149f, 2.585f, -2.573f, 2.585f)
            close()
            moveTo(11.994f, 19.545f)
            curveToRelative(-1.425f, 0f, -2.573f, -1.16f, -2.573f, -2.585f)
            curveToRelative(0f, -1.425f, 1.149f, -2.585f, 2.573f, -2.585f)
            curveToRelative(1.436f, 0f, 2.585f, 1.16f, 2.585f, 2.585f)
            curveToRelative(0f, 1.425f, -1.149f, 2.585f, -2.585f, 2.585f)
            close()
            moveTo(18.06f, 19.545f)
            curveToRelative(-1.425f, 0f, -2.585f, -1.16f, -2.585f, -2.585f)
            curveToRelative(0f, -1.425f, 1.16f, -2.585f, 2.585f, -2.585f)
            curveToRelative(1.425f, 0f, 2.585f, 1.16f, 2.585f, 2.585f)
            curveToRelative(0f, 1.425f, -1.16f, 2.585f, -2.585f, 2.585f)
            close()
            moveTo(8.961f, 24.865f)
            curveToRelative(-1.425f, 0f, -2.573f, -1.16f, -2.573f, -2.585f)
            curveToRelative(0f, -1.425f, 1.149f, -2.585f, 2.573f, -2.585f)
            curveToRelative(1.436f, 0f, 2.585f, 1.16f, 2.585f, 2.585f)
            curveToRelative(0f, 1.425f, -1.149f, 2.585f, -2.585f, 2.585f)
            close()
            moveTo(15.027f, 24.865f)
            curveToRelative(-1.425f, 0f, -2.585f, -1.16f, -2.585f, -2.585f)
            curveToRelative(0f, -1.425f, 1.16f, -2.585f, 2.585f, -2.585f)
            curveToRelative(1.436f, 0f, 2.585f, 1.16f, 2.585f, 2.585f)
            curveToRelative(0f, 1.425f, -1.149f, 2.585f, -2.585f, 2.585f)
            close()
        }
    }.build()
    Type2Holder.icon = icon
    return icon
}

/**
 * The outer circle has radius 12 and is centred at (12, 18), so it touches both sides of the
 * 24-unit width. The inner circle of radius 10 leaves a ring 2 units thick, which is 2 dp at the
 * default size.
 */
private val Type1Icon: ImageVector get() {
    val cached = Type1Holder.icon
    if (cached != null) {
        return cached
    }
    val icon = ImageVector.Builder(
        name = "PlugType1",
        defaultWidth = 24.dp,
        defaultHeight = 36.dp,
        viewportWidth = 24.0f,
        viewportHeight = 36.0f
    ).apply {
        // The outer circle runs bottom, left, top, right, and the inner circle runs the reverse
        // way, so NonZero cuts the ring's hole. The five dots wind like the outer circle and are
        // filled.
        path(
            fill = SolidColor(Color(0xFF000000)),
            pathFillType = PathFillType.NonZero,
            strokeLineWidth = 0.860504f,
            strokeLineMiter = 4.0f,
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
        ) {
            moveTo(12f, 30f)
            curveTo(5.376f, 30f, 0f, 24.624f, 0f, 18f)
            curveTo(0f, 11.376f, 5.376f, 6f, 12f, 6f)
            curveTo(18.623f, 6f, 24f, 11.376f, 24f, 18f)
            curveTo(24f, 24.624f, 18.623f, 30f, 12f, 30f)
            close()
            moveTo(12f, 28f)
            curveToRelative(5.529f, 0f, 10f, -4.471f, 10f, -10f)
            curveToRelative(0f, -5.529f, -4.471f, -10f, -10f, -10f)
            curveToRelative(-5.529f, 0f, -10f, 4.471f, -10f, 10f)
            curveToRelative(0f, 5.529f, 4.471f, 10f, 10f, 10f)
            close()
            // There are five dots: two of radius about 2.64 at y about 14.45, two smaller ones of
            // radius about 1.89 at y about 20.95, and one at the bottom centre at (11.988,
            // 23.929).
            moveTo(7.812f, 17.082f)
            curveToRelative(-1.459f, 0f, -2.647f, -1.176f, -2.647f, -2.635f)
            curveToRelative(0f, -1.471f, 1.188f, -2.647f, 2.647f, -2.647f)
            curveToRelative(1.471f, 0f, 2.647f, 1.176f, 2.647f, 2.647f)
            curveToRelative(0f, 1.459f, -1.176f, 2.635f, -2.647f, 2.635f)
            close()
            moveTo(16.165f, 17.082f)
            curveToRelative(-1.459f, 0f, -2.647f, -1.176f, -2.647f, -2.635f)
            curveToRelative(0f, -1.471f, 1.188f, -2.647f, 2.647f, -2.647f)
            curveToRelative(1.459f, 0f, 2.647f, 1.176f, 2.647f, 2.647f)
            curveToRelative(0f, 1.459f, -1.188f, 2.635f, -2.647f, 2.635f)
            close()
            moveTo(6.047f, 22.847f)
            curveToRelative(-1.035f, 0f, -1.894f, -0.859f, -1.894f, -1.894f)
            curveToRelative(0f, -1.047f, 0.859f, -1.894f, 1.894f, -1.894f)
            curveToRelative(1.047f, 0f, 1.894f, 0.847f, 1.894f, 1.894f)
            curveToRelative(0f, 1.035f, -0.847f, 1.894f, -1.894f, 1.894f)
            close()
            moveTo(17.929f, 22.847f)
            curveToRelative(-1.047f, 0f, -1.894f, -0.859f, -1.894f, -1.894f)
            curveToRelative(0f, -1.047f, 0.847f, -1.894f, 1.894f, -1.894f)
            curveToRelative(1.047f, 0f, 1.894f, 0.847f, 1.894f, 1.894f)
            curveToRelative(0f, 1.035f, -0.847f, 1.894f, -1.894f, 1.894f)
            close()
            moveTo(11.988f, 26.576f)
            curveToRelative(-1.459f, 0f, -2.647f, -1.188f, -2.647f, -2.647f)
            curveToRelative(0f, -1.459f, 1.188f, -2.647f, 2.647f, -2.647f)
            curveToRelative(1.459f, 0f, 2.647f, 1.188f, 2.647f, 2.647f)
            curveToRelative(0f, 1.459f, -1.188f, 2.647f, -2.647f, 2.647f)
            close()
        }
    }.build()
    Type1Holder.icon = icon
    return icon
}

private val ChademoIcon: ImageVector get() {
    val cached = ChademoHolder.icon
    if (cached != null) {
        return cached
    }
    // run is used here instead of apply, so the block's result is what build() is called on. That
    // works only because path returns the same Builder and is the last expression. Adding any
    // statement after path inside this block would change what build() receives.
    val icon = ImageVector.Builder(
        name = "PlugChademo",
        defaultWidth = 24.dp,
        defaultHeight = 36.dp,
        viewportWidth = 24.0f,
        viewportHeight = 36.0f
    ).run {
        path(
            fill = SolidColor(Color(0xFF000000)),
            pathFillType = PathFillType.NonZero,
            strokeLineWidth = 0.860504f,
            strokeLineMiter = 4.0f,
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
        ) {
            // The outer ring is identical to the Type 1 icon: circles of radius 12 and 10 around
            // (12, 18), wound in opposite directions so that NonZero leaves a 2-unit ring.
            moveTo(12f, 30f)
            curveTo(5.376f, 30f, 0f, 24.624f, 0f, 18f)
            curveTo(0f, 11.376f, 5.376f, 6f, 12f, 6f)
            curveTo(18.623f, 6f, 24f, 11.376f, 24f, 18f)
            curveTo(24f, 24.624f, 18.623f, 30f, 12f, 30f)
            close()
            moveTo(12f, 28f)
            curveToRelative(5.529f, 0f, 10f, -4.471f, 10f, -10f)
            curveToRelative(0f, -5.529f, -4.471f, -10f, -10f, -10f)
            curveToRelative(-5.529f, 0f, -10f, 4.471f, -10f, 10f)
            curveToRelative(0f, 5.529f, 4.471f, 10f, 10f, 10f)
            close()
            // These are two X-shaped marks near the vertical centre line, one near y 11.9 and one
            // near y 24. Each is built from 1-unit diagonal lineToRelative segments joined by
            // small curves that round off the arm ends.
            moveTo(10.224f, 13.694f)
            curveToRelative(-0.212f, -0.212f, -0.212f, -0.553f, 0f, -0.765f)
            lineToRelative(1f, -1.012f)
            lineToRelative(-1f, -1f)
            curveToRelative(-0.212f, -0.212f, -0.212f, -0.553f, 0f, -0.765f)
            curveToRelative(0.212f, -0.224f, 0.529f, -0.224f, 0.765f, 0f)
            lineToRelative(1f, 1.012f)
            lineToRelative(1.012f, -1.012f)
            curveToRelative(0.223f, -0.224f, 0.541f, -0.224f, 0.753f, 0f)
            curveToRelative(0.223f, 0.212f, 0.223f, 0.541f, 0f, 0.765f)
            lineToRelative(-1f, 1f)
            lineToRelative(1f, 1.012f)
            curveToRelative(0.223f, 0.224f, 0.223f, 0.553f, 0f, 0.765f)
            curveToRelative(-0.212f, 0.212f, -0.541f, 0.212f, -0.753f, 0f)
            lineToRelative(-1.012f, -1.012f)
            lineToRelative(-1f, 1.012f)
            curveToRelative(-0.224f, 0.212f, -0.553f, 0.212f, -0.765f, 0f)
            close()
            // Two large dots of radius about 3.49 are centred on y 18, at x 7.459 and 16.553.
            moveTo(7.459f, 21.482f)
            curveToRelative(-1.929f, 0f, -3.494f, -1.553f, -3.494f, -3.482f)
            curveToRelative(0f, -1.929f, 1.565f, -3.482f, 3.494f, -3.482f)
            curveToRelative(1.918f, 0f, 3.482f, 1.553f, 3.482f, 3.482f)
            curveToRelative(0f, 1.929f, -1.565f, 3.482f, -3.482f, 3.482f)
            close()
            moveTo(16.553f, 21.482f)
            curveToRelative(-1.929f, 0f, -3.494f, -1.553f, -3.494f, -3.482f)
            curveToRelative(0f, -1.929f, 1.565f, -3.482f, 3.494f, -3.482f)
            curveToRelative(1.918f, 0f, 3.482f, 1.553f, 3.482f, 3.482f)
            curveToRelative(0f, 1.929f, -1.565f, 3.482f, -3.482f, 3.482f)
            close()
            moveTo(10.224f, 25.835f)
            curveToRelative(-0.223f, -0.212f, -0.212f, -0.553f, 0f, -0.765f)
            lineToRelative(1f, -1f)
            lineToRelative(-1f, -1.012f)
            curveToRelative(-0.212f, -0.212f, -0.223f, -0.541f, 0f, -0.765f)
            curveToRelative(0.212f, -0.223f, 0.541f, -0.212f, 0.765f, 0f)
            lineToRelative(1f, 1.012f)
            lineToRelative(1.012f, -1.012f)
            curveToRelative(0.212f, -0.212f, 0.541f, -0.223f, 0.753f, 0f)
            curveToRelative(0.223f, 0.224f, 0.212f, 0.553f, 0f, 0.765f)
            lineToRelative(-1f, 1.012f)
            lineToRelative(1f, 1f)
            curveToRelative(0.212f, 0.212f, 0.223f, 0.553f, 0f, 0.765f)
            curveToRelative(-0.212f, 0.223f, -0.541f, 0.212f, -0.753f, 0f)
            lineToRelative(-1.012f, -1.012f)
            lineToRelative(-1f, 1.012f)
            curveToRelative(-0.224f, 0.212f, -0.553f, 0.223f, -0.765f, 0f)
            close()
        }
    }.build()
    // As in the other four built icons, the store happens last, so the holder stays null until a
    // complete icon exists.
    ChademoHolder.icon = icon
    return icon
}
