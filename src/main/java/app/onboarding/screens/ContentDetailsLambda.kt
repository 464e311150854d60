package app.onboarding.screens

import androidx.compose.material3.MinimumInteractiveModifier
import app.composables.StringContentLambda
import app.theme.AppTypography
import app.theme.ThemeUtils
import app.ui.components.ComposeComponents

// Type 0 shows the value inside a card; otherwise a column with a title and a labeled value.
class ContentDetailsLambda(
    private val pelraDorRepo: String,
    private val type: Int,
) : Function2<E0.q_2, Int, Unit> {
    override fun invoke(composer: E0.q_2, changed: Int) {
        if (type == 0) {
            // Type 0 is skipped when bits 0–1 of changed equal 2, for example changed = 2.
            if (composer.K(changed and 1, (changed and 3) != 2)) {
                B0.d3_2.a
                // The card content is StringContentLambda over the same string, with variant 7.
                // Non-zero types show that string through labeledValue instead.
                ComposeComponents.card(
                    MinimumInteractiveModifier.b, null, null, null, true, null, 0.0f, 0.0f,
                    M0.i.d(-659359893, StringContentLambda(pelraDorRepo, 7), composer), composer, 100687872, 238
                )
            } else {
                composer.N()
            }
            return
        }
        if (composer.K(changed and 1, (changed and 3) != 2)) {
            val measurePolicy = k0.t_2.a(k0.j.c, Q0.c_2.m, composer, 0)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val modifier = Q0.a_2.c(composer, Q0.o_2.b)
            val constructor = p1.k_2.b
            composer.Y()
            // Y opens the column node here. Every path through this branch must reach the single
            // p(true) after labeledValue.
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.i0()
            }
            E0.c_2.o(composer, measurePolicy, p1.k_2.f)
            E0.c_2.o(composer, localMap, p1.k_2.e)
            val setCompositeKeyHash = p1.k_2.g
            if (composer.O || composer.H() != compositeKeyHash) {
                H3.G_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            E0.c_2.o(composer, modifier, p1.k_2.d)
            ComposeComponents.text(
                h4.g_2.b(2131952997, composer), null, 0L, 0, 0, 0, null,
                (composer.k(ThemeUtils.LocalTypography) as AppTypography).titleStyle(), null, composer, 0, 382
            )
            val label = h4.g_2.b(2131952998, composer)
            val hint = h4.g_2.b(2131952999, composer)
            // The repo string is the shown value; the label and the hint both come from string
            // resources.
            ComposeComponents.labeledValue(label, pelraDorRepo, hint, null, null, composer, 0, 24)
            composer.p(true)
        } else {
            composer.N()
        }
    }
}
