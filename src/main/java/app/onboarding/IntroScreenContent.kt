package app.onboarding

import E0.q_2
import H3.G_2
import J5.l6_2
import J5.q6_2
import J5.r6_2
import K5.P3_2
import K5.z3_2
import Q0.o_2
import X0.H_2
import androidx.compose.foundation.layout.FillElement
import app.screens.ComposeViewAction
import app.theme.AppColors
import app.theme.AppShapes
import app.theme.ThemeUtils
import d7.u0_2
import drawing.C0_2
import k0.f0_2
import k0.o0_2
import k0.p_2
import n1.J_2
import n1.K_2
import n1.M_2

/**
 * One class serves two lambdas, chosen by index. Index 0 is the background image's layout block;
 * any other value is the screen body, which takes padding, composer and change flags.
 */
class IntroScreenContent(private val sizeHolder: C0_2, private val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (index) {
            0 -> {
                // Layout modifier: measures the image and places it using half of the holder's value
                val measure = arg1 as M_2
                val measurable = arg2 as J_2
                val constraints = arg3 as M1.a_2
                val placeable = measurable.C(constraints.a)
                // Integer division, so an odd value such as 801 gives 400.
                val centerX = sizeHolder.a.g() / 2
                val width = placeable.X_3
                val height = placeable.Y
                return measure.n0(width, height, pc.f_2.X, ComposeViewAction(centerX, 2, placeable))
            }
            else -> {
                val contentPadding = arg1 as f0_2
                val compose = arg2 as q_2
                var dirty = arg3 as Int
                // When the bits under mask 6 are clear, the padding has not been compared yet, so
                // it is compared now: 4 marks it changed, 2 marks it unchanged.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (compose.g(contentPadding)) 4 else 2)
                }
                // The body runs unless the masked flags equal 18 and the composer permits
                // skipping; in that case N is called instead.
                if (compose.K(dirty and 1, (dirty and 0x13) != 18)) {
                    val modifier = o_2.b
                    val paddedModifier = androidx.compose.foundation.layout.a_2.k(modifier, contentPadding)
                        .d(androidx.compose.foundation.layout.d_2.b)
                    val scrollModifier = r6_2.d(paddedModifier, sizeHolder)
                    var state = compose.H()
                    // Remembered once per slot. ThreePaneMeasurePolicy is an object with no state,
                    // so the cached value never needs replacing.
                    if (state == E0.m_2.a) {
                        state = ThreePaneMeasurePolicy
                        compose.f0(state)
                    }
                    // Children are emitted below in the order background image, gradient box,
                    // P3_2. ThreePaneMeasurePolicy reads them by index as content, footer and
                    // header, so reordering them breaks the layout.
                    val measurePolicy = state as K_2
                    val keyHash = compose.P
                    val localMap = compose.m()
                    val materialized = Q0.a_2.c(compose, scrollModifier)
                    val factory = p1.k_2.b
                    compose.Y()
                    if (compose.O) {
                        compose.l(factory)
                    } else {
                        compose.i0()
                    }
                    val setMeasurePolicy = p1.k_2.f
                    // This node set-up order (measure policy, local map, key hash, modifier) is
                    // repeated for the box and the row; keep the three in step.
                    E0.c_2.o(compose, measurePolicy, setMeasurePolicy)
                    val setLocalMap = p1.k_2.e
                    E0.c_2.o(compose, localMap, setLocalMap)
                    val setKeyHash = p1.k_2.g
                    if (compose.O || compose.H() != keyHash) {
                        G_2.t(keyHash, compose, keyHash, setKeyHash)
                    }
                    val setModifier = p1.k_2.d
                    E0.c_2.o(compose, materialized, setModifier)

                    // Background image
                    val backgroundPainter = u0_2.b(2131230937, compose)
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.a
                    // Laid out through IntroScreenContent index 0, so its size comes from that
                    // measure block.
                    q6_2.a(
                        backgroundPainter,
                        androidx.compose.ui.layout.a_2.b(fill, IntroScreenContent(sizeHolder, 0)),
                        null,
                        n1.j.a,
                        0f,
                        compose,
                        24624,
                        104
                    )

                    // Gradient box that fades into the theme background
                    val gradientColors = arrayOfNulls<X0.q_2>(3)
                    // Three stops ending in the theme background, so the box's far edge blends
                    // into the page; the middle stop is derived from the background with 0.84f.
                    val startColor = X0.q_2.g
                    gradientColors[0] = X0.q_2(startColor)
                    val localColors = ThemeUtils.LocalColors
                    val fadedBackground = X0.q_2.b(0.84f, (compose.k(localColors) as AppColors).background)
                    gradientColors[1] = X0.q_2(fadedBackground)
                    val fullBackground = (compose.k(localColors) as AppColors).background
                    gradientColors[2] = X0.q_2(fullBackground)
                    // The 120 and 36 here set the box's spacing around the card.
                    val gradientModifier = androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.a_2.a(modifier, W7.b_2.r(z3_2.h(*gradientColors))).d(fill),
                        0f,
                        120f,
                        0f,
                        36f,
                        5
                    )
                    val boxPolicy = p_2.d(Q0.c_2.a, false)
                    val boxKeyHash = compose.P
                    val boxLocalMap = compose.m()
                    val boxModifier = Q0.a_2.c(compose, gradientModifier)
                    compose.Y()
                    if (compose.O) {
                        compose.l(factory)
                    } else {
                        compose.i0()
                    }
                    E0.c_2.o(compose, boxPolicy, setMeasurePolicy)
                    E0.c_2.o(compose, boxLocalMap, setLocalMap)
                    if (compose.O || compose.H() != boxKeyHash) {
                        G_2.t(boxKeyHash, compose, boxKeyHash, setKeyHash)
                    }
                    E0.c_2.o(compose, boxModifier, setModifier)

                    // Card with square start corners and rounded end corners
                    val baseShape = (compose.k(ThemeUtils.LocalShapes) as AppShapes).rounded
                    val squareCorner = 0f
                    val topStartCorner = s0.c_2(squareCorner)
                    val bottomStartCorner = s0.c_2(squareCorner)
                    val roundCorner = 40f
                    val topEndCorner = s0.c_2(roundCorner)
                    val bottomEndCorner = s0.c_2(roundCorner)
                    // Throws ClassCastException if the theme's rounded shape is not s0.g_2, even
                    // though none of its corners are reused.
                    baseShape as s0.g_2
                    // Corners go clockwise from top start, so the two 40 end corners sit in the
                    // middle of the list.
                    val cardShape = s0.g_2(topStartCorner, topEndCorner, bottomEndCorner, bottomStartCorner)
                    // Filled with surface, then given a border 1 wide in outline using the same
                    // shape, so the border follows the rounded ends.
                    val cardModifier = l6_2.a(
                        androidx.compose.foundation.a_2.b(modifier, (compose.k(localColors) as AppColors).surface, cardShape),
                        1f,
                        (compose.k(localColors) as AppColors).outline,
                        cardShape
                    )
                    val cardPadding = 16f
                    val paddedCard = androidx.compose.foundation.layout.a_2.m(cardModifier, cardPadding, cardPadding)
                    val rowPolicy = o0_2.a(k0.j.a, Q0.c_2.k, compose, 48)
                    val rowKeyHash = compose.P
                    val rowLocalMap = compose.m()
                    val rowModifier = Q0.a_2.c(compose, paddedCard)
                    compose.Y()
                    if (compose.O) {
                        compose.l(factory)
                    } else {
                        compose.i0()
                    }
                    E0.c_2.o(compose, rowPolicy, setMeasurePolicy)
                    E0.c_2.o(compose, rowLocalMap, setLocalMap)
                    if (compose.O || compose.H() != rowKeyHash) {
                        G_2.t(rowKeyHash, compose, rowKeyHash, setKeyHash)
                    }
                    E0.c_2.o(compose, rowModifier, setModifier)

                    // Row content: image, spacer, dot, spacer, image
                    q6_2.a(u0_2.b(2131230924, compose), null, null, null, 0f, compose, 48, 124)
                    // The same gap on both sides keeps the dot centred between the two images.
                    val gap = 12f
                    k0.d_2.b(compose, androidx.compose.foundation.layout.d_2.p(modifier, gap))
                    // A dot of size 4 filled with accent and shaped by s0.h_2.a.
                    p_2.a(
                        androidx.compose.foundation.layout.d_2.l(
                            androidx.compose.foundation.a_2.b(modifier, (compose.k(localColors) as AppColors).accent, s0.h_2.a),
                            4f
                        ),
                        compose,
                        0
                    )
                    k0.d_2.b(compose, androidx.compose.foundation.layout.d_2.p(modifier, gap))
                    q6_2.a(u0_2.b(2131230925, compose), null, null, null, 0f, compose, 48, 124)
                    // Closes the row node, then the gradient box node. Every close must match one
                    // node opened above, in reverse order; the last one follows at 228.
                    compose.p(true)
                    compose.p(true)
                    // Uses the background colour with 24 bottom padding, so it continues the
                    // gradient's final stop.
                    P3_2.b(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.a_2.p(modifier, 0f, 0f, 0f, 24f, 7),
                            (compose.k(localColors) as AppColors).background,
                            H_2.a
                        ),
                        compose,
                        0
                    )
                    // Closes the outer ThreePaneMeasurePolicy node that holds all three children.
                    compose.p(true)
                } else {
                    compose.N()
                }
                return Unit
            }
        }
    }
}
