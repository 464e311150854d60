package app.ui.components

import androidx.compose.foundation.layout.FillElement
import app.ui.common.ColorUtils
import app.theme.AppColors
import app.ui.theme.ThemeLocals
import app.ui.widgets.BadgeIcons
import app.util.ComposeHelpers

/**
 * Lays out content and, when hasIcon is set, a tinted badge icon over it at the top and end
 * insets.
 */
class OutlinedCardContent(
    val content: M0.c_2,
    val padding: SelectedInset,
    val hasIcon: Boolean,
    val iconColor: Long,
    val iconColorState: E0.f1_2
) : Function3<k0.v_2, E0.q_2, Int, Unit> {
    override fun invoke(scope: k0.v_2, composer: E0.q_2, changed: Int) {
        // (changed and 0x11) != 16 is false only when bit 0x10 is set and bit 0x01 is clear. For
        // example, changed 16 gives false and 17 gives true.
        if (composer.K(changed and 1, (changed and 0x11) != 16)) {
            val fillModifier: FillElement = androidx.compose.foundation.layout.d_2.a
            val measurePolicy: n1.K_2 = k0.p_2.d(Q0.c_2.a, false)
            val compositeKeyHash: Int = composer.P
            val localMap: E0.s0_2 = composer.m()
            val materialized: Q0.r_2 = Q0.a_2.c(composer, fillModifier)
            val constructor: p1.j = p1.k_2.b
            composer.Y()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.i0()
            }
            E0.c_2.o(composer, measurePolicy, p1.k_2.f)
            E0.c_2.o(composer, localMap, p1.k_2.e)
            val setCompositeKeyHash: p1.i = p1.k_2.g
            if (composer.O || composer.H() != compositeKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            E0.c_2.o(composer, materialized, p1.k_2.d)
            val inset = padding
            val iconSize: Float = inset.size
            // The content is pushed past the icon on both edges: top 4 and size 24 give 28. This
            // happens even when hasIcon is false.
            val topInset = M1.f_2(inset.top + iconSize)
            val endInset = M1.f_2(inset.end + iconSize)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            content.c(boxScope, topInset, endInset, composer, 6)
            // The badge icon is only drawn when hasIcon is set
            if (hasIcon) {
                // Each branch calls U once, with its own key, so the single p(false) after the if
                // matches either path.
                composer.U(1556861618)
                val icon: d1.f_2 = BadgeIcons.selected()
                // The tint comes from iconColor and the theme's AppColors. iconColorState is read
                // separately, for the icon's own modifier.
                val tint: Long = ColorUtils.contentColorFor(composer.k(ThemeLocals.LocalAppColors) as AppColors, iconColor)
                val top: Float = inset.top
                val end: Float = inset.end
                Components.tintedIcon(
                    icon,
                    null,
                    androidx.compose.foundation.layout.d_2.l(
                        androidx.compose.foundation.a_2.b(
                            boxScope.a(
                                androidx.compose.foundation.layout.a_2.p(Q0.o_2.b, 0.0f, top, end, 0.0f, 9),
                                Q0.c_2.c
                            ),
                            (iconColorState.getValue() as X0.q_2).a,
                            s0.h_2.a
                        ),
                        iconSize
                    ),
                    tint,
                    composer,
                    48,
                    0
                )
            } else {
                composer.U(1550688743)
            }
            composer.p(false)
            composer.p(true)
        } else {
            composer.N()
        }
    }
}
