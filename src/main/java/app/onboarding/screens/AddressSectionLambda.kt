package app.onboarding.screens

import app.payment2.PaymentScreens
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeUtils
import app.ui.components.ComposeComponents

// Address section content. Type 0 always shows the section; otherwise a missing address
// is replaced by a column with a title and a placeholder.
class AddressSectionLambda(
    private val address: AddressUi?,
    private val enabled: Boolean,
    private val type: Int,
) : Function2<E0.q_2, Int, Unit> {
    override fun invoke(composer: E0.q_2, changed: Int) {
        // Type 0 passes the address to addressSection as is, null included, so the placeholder
        // column below is built only for other types.
        if (type == 0) {
            // The body runs unless bits 0–1 of changed equal 2. For example, with changed = 2 the
            // else branch calls N instead.
            if (composer.K(changed and 1, (changed and 3) != 2)) {
                PaymentScreens.addressSection(h4.g_2.b(2131952981, composer), address, enabled, null, composer, 0)
            } else {
                composer.N()
            }
            return
        }
        if (composer.K(changed and 1, (changed and 3) != 2)) {
            val currentAddress = address
            if (currentAddress != null) {
                // Each branch opens with its own U key and closes with p(false). Keep the two keys
                // distinct and each pair balanced.
                composer.U(2009849467)
                PaymentScreens.addressSection(h4.g_2.b(2131952984, composer), currentAddress, enabled, null, composer, 0)
                composer.p(false)
            } else {
                composer.U(2010053788)
                val measurePolicy = k0.t_2.a(k0.j.c, Q0.c_2.m, composer, 0)
                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val modifier = Q0.a_2.c(composer, Q0.o_2.b)
                val constructor = p1.k_2.b
                composer.Y()
                // Y must come before the node is created or reused, and it is closed by the
                // p(true) below. That is why this branch ends with two p calls and the other with
                // one.
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                E0.c_2.o(composer, measurePolicy, p1.k_2.f)
                E0.c_2.o(composer, localMap, p1.k_2.e)
                val setCompositeKeyHash = p1.k_2.g
                // The hash is written when O is set or when H() returns a different value.
                if (composer.O || composer.H() != compositeKeyHash) {
                    H3.G_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                E0.c_2.o(composer, modifier, p1.k_2.d)
                val title = h4.g_2.b(2131952984, composer)
                val style = (composer.k(ThemeUtils.LocalTypography) as AppTypography).labelStyle()
                ComposeComponents.text(
                    title, null, (composer.k(ThemeUtils.LocalColors) as AppColors).subtleText, 0, 0, 0, null, style,
                    null, composer, 0, 378
                )
                ContractCreationScreen.emptyShippingAddress(0, composer)
                composer.p(true)
                composer.p(false)
            }
        } else {
            composer.N()
        }
    }
}
