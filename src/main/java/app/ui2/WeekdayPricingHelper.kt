/*
 * Turns a WeekdayPricingConditionDto into the app's WeekdayPricingCondition, and builds an info
 * icon as a Compose ImageVector. The icon is memoised in a singleton: the first call builds it and
 * stores it, and later calls return that same instance.
 */
package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.charging4.WeekdayPricingCondition
import app.di.StaticHelpers
import de.syletec.ladeapp.apimodel.model.WeekdayPricingConditionDto

/**
 * applicableWeekdays is copied across as it is. The pricing block goes through
 * DateFormatter.toPricingBlock.
 */
fun WeekdayPricingConditionDto.toWeekdayPricingCondition(): WeekdayPricingCondition {
    return WeekdayPricingCondition(applicableWeekdays, DateFormatter.toPricingBlock(pricingBlock))
}

object WeekdayPricingHelper {
    private var infoIconCache: ImageVector? = null

    fun getInfoIcon(): ImageVector {
        val cached = infoIconCache
        if (cached != null) {
            return cached
        }

        // The default size is 24dp over a 960-unit viewport, so one viewport unit draws at
        // 0.025dp. For example, the centre coordinate 480 lands at 12dp.
        val iconBuilder = ImageVector.Builder("Info24Dp000000FILL1Wght400GRAD0Opsz24", 24.dp, 24.dp, 960.0f, 960.0f)
        // Rounded vertical bar spanning x 440–520 and y 440–680, which makes it 80 units (2dp)
        // wide.
        val pathBuilder = StaticHelpers.createPath(480.0f, 680.0f).quadToRelative(17.0f, 0.0f, 28.5f, -11.5f).reflectiveQuadTo(520.0f, 640.0f).verticalLineToRelative(-160.0f).quadToRelative(0.0f, -17.0f, -11.5f, -28.5f).reflectiveQuadTo(480.0f, 440.0f).quadToRelative(-17.0f, 0.0f, -28.5f, 11.5f).reflectiveQuadTo(440.0f, 480.0f).verticalLineToRelative(160.0f).quadToRelative(0.0f, 17.0f, 11.5f, 28.5f)
        StaticHelpers.addLineSegment(pathBuilder, 480.0f, 680.0f, 480.0f, 360.0f)
        // Round dot centred at (480, 320) with radius 40.
        pathBuilder.quadToRelative(17.0f, 0.0f, 28.5f, -11.5f).reflectiveQuadTo(520.0f, 320.0f).quadToRelative(0.0f, -17.0f, -11.5f, -28.5f).reflectiveQuadTo(480.0f, 280.0f).quadToRelative(-17.0f, 0.0f, -28.5f, 11.5f).reflectiveQuadTo(440.0f, 320.0f).quadToRelative(0.0f, 17.0f, 11.5f, 28.5f)
        StaticHelpers.addLineSegment(pathBuilder, 480.0f, 360.0f, 480.0f, 880.0f)
        // Outer circle centred at (480, 480) with radius 400, running from 80 to 880 on both axes.
        // close() ends the subpath.
        pathBuilder.quadToRelative(-83.0f, 0.0f, -156.0f, -31.5f).reflectiveQuadTo(197.0f, 763.0f).quadToRelative(-54.0f, -54.0f, -85.5f, -127.0f).reflectiveQuadTo(80.0f, 480.0f).quadToRelative(0.0f, -83.0f, 31.5f, -156.0f).reflectiveQuadTo(197.0f, 197.0f).quadToRelative(54.0f, -54.0f, 127.0f, -85.5f).reflectiveQuadTo(480.0f, 80.0f).quadToRelative(83.0f, 0.0f, 156.0f, 31.5f).reflectiveQuadTo(763.0f, 197.0f).quadToRelative(54.0f, 54.0f, 85.5f, 127.0f).reflectiveQuadTo(880.0f, 480.0f).quadToRelative(0.0f, 83.0f, -31.5f, 156.0f).reflectiveQuadTo(763.0f, 763.0f).quadToRelative(-54.0f, 54.0f, -127.0f, 85.5f).reflectiveQuadTo(480.0f, 880.0f).close()

        // Opaque black fill only. Because stroke is null, the stroke width, cap, join and miter
        // values have no visible effect.
        iconBuilder.addPath(
            pathBuilder.nodes,
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f
        )

        // The result is cached so the path is built only on the first call that finds the cache
        // empty.
        val result = iconBuilder.build()
        infoIconCache = result
        return result
    }
}
