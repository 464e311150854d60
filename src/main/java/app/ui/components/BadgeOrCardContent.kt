package app.ui.components

import androidx.compose.foundation.layout.FillElement
import p1.k_2
import app.theme.AppColors
import app.theme.AppTypography
import theme.ThemeLocals

class BadgeOrCardContent(
    val kind: Int,
    val badge: d1.f_2?,
    val text: String,
) : Function3<Any?, E0.q_2, Int, Unit> {
    override fun invoke(scope: Any?, composer: E0.q_2, changed: Int) {
        when (kind) {
            0 -> {
                val c = composer
                if (app.backpress.K(changed and 1, (changed and 0x11) != 16)) {
                    Components.icon(badge, text, null, 0L, c, 0, 12)
                } else {
                    app.backpress.N()
                }
            }
            else -> {
                val columnScope = scope as k0.v_2
                val c = composer
                var ch = changed
                // The scope bits are filled as 4 when it differs and 2 when it is the same, and
                // 0x13 != 18 then decides the skip.
                if ((changed and 6) == 0) {
                    ch = ch or if (c.g(columnScope)) 4 else 2
                }
                if (app.backpress.K(ch and 1, (ch and 0x13) != 18)) {
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.a
                    val spacing = 8f
                    val rowModifier = k0.v_2.c(
                        columnScope,
                        androidx.compose.foundation.layout.a_2.p(fill, 0.0f, 0.0f, 0.0f, spacing, 7),
                    )
                    // The same 8 is used for the spacing between icon and text and for the row's
                    // padding.
                    val rowPolicy = k0.o0_2.a(k0.j.g(spacing), Q0.c_2.k, c, 54)
                    val compositeKeyHash = app.backpress.P
                    val localMap = c.m()
                    val materialized = Q0.a_2.c(c, rowModifier)
                    val factory = k_2.b
                    // The row node is created or reused before its policy, locals, key hash and
                    // modifier are written. The p(true) below closes it.
                    app.backpress.Y()
                    if (app.backpress.O) {
                        c.l(factory)
                    } else {
                        c.i0()
                    }
                    E0.c_2.o(c, rowPolicy, k_2.f)
                    E0.c_2.o(c, localMap, k_2.e)
                    val setCompositeKeyHash = k_2.g
                    if (app.backpress.O || app.backpress.H() != compositeKeyHash) {
                        H3.G_2.t(compositeKeyHash, c, compositeKeyHash, setCompositeKeyHash)
                    }
                    E0.c_2.o(c, materialized, k_2.d)
                    val colors = ThemeLocals.colors
                    val iconTint = (c.k(colors) as AppColors).content
                    val iconModifier = androidx.compose.foundation.layout.d_2.l(Q0.o_2.b, 20f)
                    Components.icon(badge, null, iconModifier, iconTint, c, 432, 0)
                    val textStyle = (c.k(ThemeLocals.typography) as AppTypography).labelStyle()
                    val textColor = (c.k(colors) as AppColors).content
                    Texts.text(text, null, textColor, 0, 0, 0, null, textStyle, null, c, 0, 378)
                    c.p(true)
                } else {
                    app.backpress.N()
                }
            }
        }
    }
}
