package app.ui.components

import app.theme.AppColors
import app.theme.AppTypography
import app.ui.theme.ThemeLocals
import app.ui2.ModifierExtensions

/**
 * When kind is 0 a row with a status icon and the text is drawn. Any other kind draws the text
 * alone.
 */
class TextContentLambda(
    val flag: Boolean,
    val text: String,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        when (kind) {
            0 -> {
                val composer = composerArg as E0.q_2
                val changed = changedArg as Int
                // These two-argument lambdas mask with 3 and compare with 2, not 0x11 and 16. For
                // example, changed = 2 gives false, while changed = 0 or 3 gives true.
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = k0.o0_2.a(k0.j.e, Q0.c_2.k, composer, 54)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val modifierCompanion = Q0.o_2.b
                    val materialized = Q0.a_2.c(composer, modifierCompanion)
                    val constructor = p1.k_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    E0.c_2.o(composer, measurePolicy, p1.k_2.f)
                    E0.c_2.o(composer, localMap, p1.k_2.e)
                    val setKeyHash = p1.k_2.g
                    if (composer.O || composer.H() != keyHash) {
                        H3.G_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    E0.c_2.o(composer, materialized, p1.k_2.d)
                    val iconModifier = ModifierExtensions.withSemantics(androidx.compose.foundation.layout.d_2.l(androidx.compose.foundation.layout.a_2.p(modifierCompanion,
                        0.0f, 0.0f, 8f, 0.0f, 11), 16f), true)
                    ComposeComponents.statusIcon(flag, iconModifier, 0L, composer, 384)
                    val textModifier = ModifierExtensions.withSemantics(modifierCompanion, true)
                    ComposeComponents.text(text, textModifier, 0L, 0, 0, 0, null, null, null, composer, 0, 508)
                    composer.p(true)
                } else composer.N()
            }
            else -> {
                val composer = composerArg as E0.q_2
                val changed = changedArg as Int
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    // When flag is set the text is limited to one line. Otherwise Int.MAX_VALUE
                    // leaves the line count unbounded.
                    val maxLines = if (!flag) Int.MAX_VALUE else 1
                    val style = (composer.k(ThemeLocals.typography) as AppTypography).body()
                    val color = (composer.k(ThemeLocals.colors) as AppColors).text.secondary
                    ComposeComponents.text(text, null, color, 2, maxLines, 0, null, style, null, composer, 3072, 354)
                } else composer.N()
            }
        }
    }
}
