/*
 * Renders one of two info items for the host's live data. Variant 0 shows a cost label with a euro
 * icon, and any other variant shows a power label with the bolt icon from ChargingCardMapper. The
 * euro icon is built once from one path of relative quadratic curves and straight lines, then kept
 * in PricingBlockMapper.cachedIcon so later compositions reuse it. Each item's content is
 * ChargeStatusLambda with the host, using mode 1 for cost and 0 for power. The short PathBuilder
 * extensions at the end are the steps that path calls.
 */
package app.charging5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging4.ZallaRoLiveData
import app.di.StaticHelpers
import app.ui2.ChargingCardMapper
import app.ui2.PricingBlockMapper
import de.syletec.ladeapp.R

@Composable
fun EuroIconRenderer(host: ZallaRoLiveData, variant: Int, mod: Modifier) {
    // Only 0 picks the cost item; every other value, negative ones included, falls to the power
    // item.
    when (variant) {
        0 -> {
            val cached = PricingBlockMapper.cachedIcon

            // The elvis covers the whole builder chain, so the also-write to the cache runs only
            // when the icon had to be built; a cached icon is returned untouched.
            val icon: ImageVector = cached ?: ImageVector.Builder(
                name = "Filled.Euro",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 960.0f,
                viewportHeight = 960.0f
            ).apply {
                // A 960-unit viewport drawn at 24dp gives 40 units per dp, so the start x of 600
                // lands at 15dp; with stroke set to null, the stroke settings have no effect.
                addPath(
                    fill = SolidColor(Color(0xFFE8EAED)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                    pathData = StaticHelpers.createPath(600.0f, 840.0f).apply {
                        // From the start point (600, 840), control (482, 840) and end (390, 773)
                        // begin the lower outer curve.
                        u(
                            -118.0f,
                            0.0f,
                            -210.0f,
                            -67.0f
                        )
                        // The last control (482, 840) reflected through (390, 773) gives the
                        // implicit control (298, 706), so the curve runs on smoothly to (260,
                        // 600).
                        w(260.0f, 600.0f)
                        // A straight run left to (160, 600) reaches the left end of the lower bar.
                        p(160.0f, 600.0f)
                        // This curve and the next three round the bar's left end through (131.5,
                        // 588.5), (120, 560) and (131.5, 531.5) to (160, 520).
                        u(
                            -17.0f,
                            0.0f,
                            -28.5f,
                            -11.5f
                        )
                        w(120.0f, 560.0f)
                        u(
                            0.0f,
                            -17.0f,
                            11.5f,
                            -28.5f
                        )
                        w(160.0f, 520.0f)
                        // Right to (242, 520); the next steps climb through (240, 500), (240, 460)
                        // and (242, 440) to meet the upper bar.
                        o(82.0f)
                        u(
                            -2.0f,
                            -11.0f,
                            -2.0f,
                            -20.0f
                        )
                        A(-40.0f)
                        u(
                            0.0f,
                            -9.0f,
                            2.0f,
                            -20.0f
                        )
                        // Back left to (160, 440), then the same kind of rounded end leads to
                        // (160, 360).
                        o(-82.0f)
                        u(
                            -17.0f,
                            0.0f,
                            -28.5f,
                            -11.5f
                        )
                        w(120.0f, 400.0f)
                        u(
                            0.0f,
                            -17.0f,
                            11.5f,
                            -28.5f
                        )
                        w(160.0f, 360.0f)
                        // To (260, 360), where the upper outer curve rises through (390, 187) to
                        // the top point (600, 120).
                        o(100.0f)
                        u(
                            38.0f,
                            -106.0f,
                            130.0f,
                            -173.0f
                        )
                        x(210.0f, -67.0f)
                        u(
                            57.0f,
                            0.0f,
                            107.0f,
                            16.5f
                        )
                        x(94.0f, 45.5f)
                        // From (801, 182), a curve to (818.5, 213) and a reflected one to (805,
                        // 247) turn the top tip inward.
                        u(
                            17.0f,
                            11.0f,
                            17.5f,
                            31.0f
                        )
                        w(805.0f, 247.0f)
                        u(
                            -14.0f,
                            14.0f,
                            -35.0f,
                            16.5f
                        )
                        x(-39.0f, -8.5f)
                        u(
                            -29.0f,
                            -17.0f,
                            -62.5f,
                            -26.0f
                        )
                        x(-68.5f, -9.0f)
                        // From (600, 220), the inner curve runs down through (463.5, 258.5) to
                        // (370, 360), the upper bar's top edge.
                        u(
                            -75.0f,
                            0.0f,
                            -136.5f,
                            38.5f
                        )
                        w(370.0f, 360.0f)
                        // Right to (560, 360); two curves round the bar's right end through (600,
                        // 400) to (560, 440).
                        o(190.0f)
                        u(
                            17.0f,
                            0.0f,
                            28.5f,
                            11.5f
                        )
                        w(600.0f, 400.0f)
                        u(
                            0.0f,
                            17.0f,
                            -11.5f,
                            28.5f
                        )
                        w(560.0f, 440.0f)
                        // Left to (344, 440), then the inner stem bends through (341, 460), (340,
                        // 480) and (341, 500) down to (344, 520).
                        p(344.0f, 440.0f)
                        u(
                            -2.0f,
                            11.0f,
                            -3.0f,
                            20.0f
                        )
                        x(-1.0f, 20.0f)
                        u(
                            0.0f,
                            11.0f,
                            1.0f,
                            20.0f
                        )
                        x(3.0f, 20.0f)
                        // Right to (560, 520) for the lower bar, rounded through (600, 560) back
                        // to (560, 600).
                        o(216.0f)
                        u(
                            17.0f,
                            0.0f,
                            28.5f,
                            11.5f
                        )
                        w(600.0f, 560.0f)
                        u(
                            0.0f,
                            17.0f,
                            -11.5f,
                            28.5f
                        )
                        w(560.0f, 600.0f)
                        // Left to (370, 600), then the inner lower curve sweeps through (463.5,
                        // 701.5) to (600, 740).
                        p(370.0f, 600.0f)
                        u(
                            32.0f,
                            63.0f,
                            93.5f,
                            101.5f
                        )
                        w(600.0f, 740.0f)
                        u(
                            35.0f,
                            0.0f,
                            68.5f,
                            -8.5f
                        )
                        w(731.0f, 706.0f)
                        // From (731, 706), the curves through (770, 697) and (805, 713) form the
                        // bottom tip, rounded down to (801, 778).
                        u(
                            18.0f,
                            -11.0f,
                            39.0f,
                            -9.0f
                        )
                        x(35.0f, 16.0f)
                        u(
                            14.0f,
                            14.0f,
                            13.5f,
                            34.0f
                        )
                        w(801.0f, 778.0f)
                        u(
                            -44.0f,
                            29.0f,
                            -94.0f,
                            45.5f
                        )
                        w(600.0f, 840.0f)
                        // The last curve ends at (600, 840), the start point, and close ends the
                        // single subpath.
                        g()
                    }.a
                )
            }.build().also { PricingBlockMapper.cachedIcon = it }

            InfoItem(
                label = stringResource(R.string.polling_cost), icon = icon, modifier = mod
            ) {
                ChargeStatusLambda(host, 1)
            }
        }
        else -> {
            // The bolt is fetched from ChargingCardMapper on every composition; only the euro icon
            // is cached here.
            val icon = ChargingCardMapper.getBolt()

            InfoItem(
                label = stringResource(R.string.polling_power), icon = icon, modifier = mod
            ) {
                // The energy label pairs with ChargeStatusLambda called with 0 (the live data has no power).
                ChargeStatusLambda(host, 0)
            }
        }
    }
}

// The path steps of the euro icon under the short names its compiled path code uses (checked on
// the Material paths, MAPPINGS.md: u quadToRelative, w reflectiveQuadTo, x reflectiveQuadToRelative,
// A verticalLineToRelative, o horizontalLineToRelative, p lineTo, g close, a the path's nodes).
private fun PathBuilder.u(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = quadToRelative(dx1, dy1, dx2, dy2)
/**
 * w and x reflect the preceding curve's control point through the current point; with no preceding
 * quadratic curve, the current point itself is the control.
 */
private fun PathBuilder.w(x1: Float, y1: Float) = reflectiveQuadTo(x1, y1)
private fun PathBuilder.x(dx1: Float, dy1: Float) = reflectiveQuadToRelative(dx1, dy1)
private fun PathBuilder.A(dy: Float) = verticalLineToRelative(dy)
private fun PathBuilder.o(dx: Float) = horizontalLineToRelative(dx)
private fun PathBuilder.p(x: Float, y: Float) = lineTo(x, y)
private fun PathBuilder.g() = close()
private val PathBuilder.a: List<PathNode> get() = nodes
