/*
 * Draws one of two optional pieces of settings UI, chosen by caseIndex and gated by the expanded
 * and enabled flags. Case 0 shows a card indicator only when expanded is true and enabled is
 * false, then always invokes the content function held in payload. Any other index shows a top-bar
 * icon, tinted from the theme held in payload, only when both flags are true. Each conditional
 * branch opens a replace group with its own key and a single endReplaceGroup closes it, so the
 * composer can tell the two outcomes apart. The icon vector is built on first use and kept in
 * EggIcon.cached for later compositions.
 */
package app.ui.components

import app.ui.icons.EggIcon
import app.ui.components.ThemeValues as AppTheme
import androidx.compose.ui.graphics.vector.PathBuilder
import app.ui.icons.a
import app.ui.icons.c
import app.ui.icons.g
import app.ui.icons.r
import app.ui.icons.t
import app.ui.icons.u
import app.ui.icons.w
import app.ui.icons.x
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import app.theme.iconTint

/**
 * payload must be a Function2 content body when caseIndex is 0 and an AppTheme for any other
 * index, because invoke casts it accordingly.
 */
class SettingsSectionLambda(
    @JvmField val caseIndex: Int,
    @JvmField val payload: Any?,
    @JvmField val expanded: Boolean,
    @JvmField val enabled: Boolean
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val content = payload as Function2<Any?, Any?, Any?>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Only the indicator is conditional. content runs after endReplaceGroup in
                    // both outcomes, so its slots sit outside the replace group and keep their
                    // position when either flag flips.
                    if (expanded && !enabled) {
                        composer.startReplaceGroup(445835461)
                        ComposableDsl.cardIndicator(0, 1, composer, null)
                    } else {
                        composer.startReplaceGroup(441334416)
                    }
                    composer.endReplaceGroup()
                    content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val theme = payload as AppTheme
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The icon appears only when both flags are true. Otherwise an empty group
                    // under a different key is recorded.
                    if (expanded && enabled) {
                        composer.startReplaceGroup(1358298542)
                        // The egg icon is built once and cached
                        var icon = EggIcon.cached
                        // The builder runs only while the cache is empty. After the first build,
                        // every later composition reuses the same ImageVector and skips the path
                        // data.
                        if (icon == null) {
                            // The icon is 24 dp square over a 960 by 960 viewport, so 40 viewport
                            // units span 1 dp. All coordinates below are in viewport units.
                            val builder = ImageVector.Builder("Filled.Egg", 24.dp, 24.dp, 960.0f, 960.0f)
                            val fill = SolidColor(Color(4293454573L))
                            // Three subpaths follow, starting at 640,880, at 640,800 and at
                            // 480,620. The first two end with reflectiveQuadTo back to their own
                            // start point followed by close.
                            val path = PathBuilder().moveTo(640.0f, 880.0f)
                            path.u(-67.0f, 0.0f, -101.5f, -22.5f)
                            path.w(480.0f, 810.0f)
                            path.u(-19.0f, -20.0f, -36.5f, -35.0f)
                            path.w(399.0f, 760.0f)
                            path.u(-45.0f, 0.0f, -100.0f, -15.5f)
                            path.x(-103.5f, -51.0f)
                            path.t(147.0f, 658.0f, 114.0f, 601.0f)
                            path.w(80.0f, 461.0f)
                            path.u(-2.0f, -167.0f, 82.5f, -274.0f)
                            path.w(399.0f, 80.0f)
                            path.u(71.0f, 0.0f, 120.0f, 20.5f)
                            path.x(84.5f, 51.5f)
                            path.u(35.5f, 31.0f, 60.0f, 68.5f)
                            path.w(710.0f, 293.0f)
                            path.u(12.0f, 20.0f, 24.0f, 36.5f)
                            path.x(26.0f, 30.5f)
                            path.u(60.0f, 60.0f, 90.0f, 105.0f)
                            path.x(30.0f, 136.0f)
                            path.u(0.0f, 120.0f, -74.5f, 199.5f)
                            path.reflectiveQuadTo(640.0f, 880.0f).close().moveTo(640.0f, 800.0f)
                            path.u(57.0f, 0.0f, 108.5f, -56.5f)
                            path.w(800.0f, 601.0f)
                            path.u(0.0f, -66.0f, -19.5f, -97.0f)
                            path.w(704.0f, 416.0f)
                            path.u(-21.0f, -20.0f, -37.5f, -44.5f)
                            path.w(633.0f, 321.0f)
                            path.u(-41.0f, -65.0f, -87.0f, -113.0f)
                            path.x(-147.0f, -48.0f)
                            path.u(-129.0f, 0.0f, -185.0f, 92.5f)
                            path.w(160.0f, 460.0f)
                            path.u(1.0f, 67.0f, 29.0f, 110.0f)
                            path.x(66.5f, 67.5f)
                            path.t(294.0f, 662.0f, 334.0f, 671.0f)
                            path.x(65.0f, 9.0f)
                            path.u(51.0f, 0.0f, 82.0f, 24.5f)
                            path.x(51.0f, 45.5f)
                            path.u(22.0f, 23.0f, 42.5f, 36.5f)
                            path.reflectiveQuadTo(640.0f, 800.0f).close().moveTo(480.0f, 620.0f)
                            path.u(58.0f, 0.0f, 99.0f, -41.0f)
                            path.x(41.0f, -99.0f)
                            path.u(0.0f, -58.0f, -41.0f, -99.0f)
                            path.x(-99.0f, -41.0f)
                            path.u(-58.0f, 0.0f, -99.0f, 41.0f)
                            path.x(-41.0f, 99.0f)
                            path.u(0.0f, 58.0f, 41.0f, 99.0f)
                            path.x(99.0f, 41.0f)
                            path.g()
                            path.r(479.0f, 480.0f)
                            path.g()
                            // Only a fill is set: stroke is null with width 0, so the shape is
                            // drawn as a filled area in the single solid color above.
                            builder.addPath(path.a, fill = fill, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f)
                            // The vector is stored before drawing, so the next composition finds
                            // it in the cache instead of rebuilding it.
                            icon = builder.c()
                            EggIcon.cached = icon
                        }
                        // The icon is drawn with "Debug settings" as its description and the
                        // theme's iconTint as its color.
                        ComposableDsl.topBarIcon(icon, "Debug settings", theme.colors.iconTint, null, 0L, 0L, composer, 48, 120)
                    } else {
                        composer.startReplaceGroup(1355142711)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
