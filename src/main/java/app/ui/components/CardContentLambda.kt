package app.ui.components

import B0.n6_2
import J5.B5_2
import J5.U6_2
import androidx.compose.foundation.layout.VerticalAlignElement
import app.theme.AppTypography
import app.theme.ThemeLocals

/**
 * kind selects the branch. Kinds 4 and 5 run identical code. Kinds 1, 3, 6 and the rest differ
 * only in the type arg1 is cast to.
 */
class CardContentLambda(
    @JvmField val content: M0.c_2,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any = when (kind) {
        0 -> {
            val selected = arg1 as Boolean
            val composer = arg2 as E0.q_2
            var changed = arg3 as Int
            if ((changed and 6) == 0) {
                // Adds 4 if h reports a change for selected, else 2. This is skipped when the
                // caller already set bits 1–2.
                changed = changed or if (composer.h(selected)) 4 else 2
            }
            if (composer.K(changed and 1, (changed and 0x13) != 18)) {
                val boxPolicy = k0.p_2.d(Q0.c_2.e, false)
                val compositeKey = composer.P
                val localMap = composer.m()
                val base = Q0.o_2.b
                val materialized = Q0.a_2.c(composer, base)
                val nodeFactory = p1.k_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.i0()
                }
                E0.c_2.o(composer, boxPolicy, p1.k_2.f)
                E0.c_2.o(composer, localMap, p1.k_2.e)
                val setKey = p1.k_2.g
                if (composer.O || composer.H() != compositeKey) {
                    H3.G_2.t(compositeKey, composer, compositeKey, setKey)
                }
                E0.c_2.o(composer, materialized, p1.k_2.d)
                // The indicator takes a 24f-sized modifier and is emitted before the body text,
                // inside the same box.
                CommonComponents.indicator(
                    B5_2.a(androidx.compose.foundation.layout.d_2.l(base, 24f), selected), composer, 0
                )
                n6_2.a((composer.k(ThemeLocals.typography) as AppTypography).body(), content, composer, 0)
                composer.p(true)
            } else {
                composer.N()
            }
            Unit
        }

        1 -> {
            // The unused cast still throws ClassCastException if arg1 is of another type.
            arg1 as k0.q0_2
            val composer = arg2 as E0.q_2
            val changed = arg3 as Int
            if (composer.K(changed and 1, (changed and 0x11) != 16)) {
                content.invoke(composer, 0)
            } else {
                composer.N()
            }
            Unit
        }

        2 -> {
            val scope = arg1 as k0.v_2
            val composer = arg2 as E0.q_2
            val changed = arg3 as Int
            // Same bit fill as the other kinds, but into a new val, so changed itself keeps the
            // caller's bits.
            val dirty = if ((changed and 6) == 0) changed or (if (composer.g(scope)) 4 else 2) else changed
            if (composer.K(dirty and 1, (dirty and 0x13) != 18)) {
                val base = Q0.o_2.b
                val rowModifier = androidx.compose.foundation.layout.a_2.l(base, 16f)
                val rowPolicy = k0.o0_2.a(k0.j.a, Q0.c_2.k, composer, 48)
                val compositeKey = composer.P
                val localMap = composer.m()
                val materialized = Q0.a_2.c(composer, rowModifier)
                val nodeFactory = p1.k_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.i0()
                }
                E0.c_2.o(composer, rowPolicy, p1.k_2.f)
                E0.c_2.o(composer, localMap, p1.k_2.e)
                val setKey = p1.k_2.g
                if (composer.O || composer.H() != compositeKey) {
                    H3.G_2.t(compositeKey, composer, compositeKey, setKey)
                }
                E0.c_2.o(composer, materialized, p1.k_2.d)
                val title = h4.g_2.b(2131952668, composer)
                val style = (composer.k(ThemeLocals.typography) as AppTypography).body()
                TextComponents.text(title, VerticalAlignElement(), 0L, 0, 0, 0, null, style, null, composer, 0, 380)
                CommonComponents.icon(
                    U6_2.b(), null, androidx.compose.foundation.layout.d_2.l(base, 20f), 0L, composer, 432, 8
                )
                composer.p(true)
                // This runs after the p(true) that pairs with the Y above, so content follows the
                // row rather than sitting in it. Only bits 1–3 of dirty are passed on: 0x16
                // becomes 6.
                content.e(scope, composer, dirty and 0xe)
            } else {
                composer.N()
            }
            Unit
        }

        3 -> {
            arg1 as androidx.compose.foundation.lazy.a_2
            val composer = arg2 as E0.q_2
            val changed = arg3 as Int
            if (composer.K(changed and 1, (changed and 0x11) != 16)) {
                content.invoke(composer, 0)
            } else {
                composer.N()
            }
            Unit
        }

        4 -> {
            val scope = arg1 as k0.v_2
            val composer = arg2 as E0.q_2
            var changed = arg3 as Int
            if ((changed and 6) == 0) {
                changed = changed or if (composer.g(scope)) 4 else 2
            }
            if (composer.K(changed and 1, (changed and 0x13) != 18)) {
                // Kind 5 below repeats this exactly.
                content.e(scope, composer, changed and 0xe)
            } else {
                composer.N()
            }
            Unit
        }

        5 -> {
            val scope = arg1 as k0.v_2
            val composer = arg2 as E0.q_2
            var changed = arg3 as Int
            if ((changed and 6) == 0) {
                changed = changed or if (composer.g(scope)) 4 else 2
            }
            if (composer.K(changed and 1, (changed and 0x13) != 18)) {
                content.e(scope, composer, changed and 0xe)
            } else {
                composer.N()
            }
            Unit
        }

        6 -> {
            arg1 as k0.v_2
            val composer = arg2 as E0.q_2
            val changed = arg3 as Int
            if (composer.K(changed and 1, (changed and 0x11) != 16)) {
                content.invoke(composer, 0)
            } else {
                composer.N()
            }
            Unit
        }

        else -> {
            arg1 as k0.v_2
            val composer = arg2 as E0.q_2
            val changed = arg3 as Int
            if (composer.K(changed and 1, (changed and 0x11) != 16)) {
                content.invoke(composer, 0)
            } else {
                composer.N()
            }
            Unit
        }
    }
}
