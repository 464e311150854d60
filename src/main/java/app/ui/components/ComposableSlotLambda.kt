package app.ui.components

import androidx.compose.foundation.layout.LayoutWeightElement
import app.profile.ProfileDetails
import app.provider.ProviderInfo
import app.ui.common.ButtonContentLambda
import app.ui.profile.ProfileRows
import app.ui.sections.SectionUiState
import app.ui.sections.SectionViews
import app.theme.AppTypography
import app.ui.theme.ThemeLocals
import app.ui2.CheckoutUtils

/**
 * One Function3 whose body is picked by variant. The fields first and second are untyped and each
 * variant casts them to its own types, so a variant built with arguments of other types throws
 * ClassCastException when invoked.
 */
class ComposableSlotLambda : Function3<Any?, Any?, Any?, Unit> {
    // Selects which composable body invoke() runs
    val variant: Int
    val flag: Boolean
    val first: Any?
    val second: Any?

    constructor(variant: Int, first: Any?, second: Any?, flag: Boolean) {
        this.variant = variant; this.flag = flag; this.first = first; this.second = second
    }
    /**
     * Fixes variant 5, which is handled by the else branch together with any value outside 0 to 4.
     */
    constructor(current: ProfileScreenActions, other: ProfileScreenActions, flag: Boolean) {
        this.variant = 5; this.first = current; this.second = other; this.flag = flag
    }
    constructor(provider: ProviderInfo, flag: Boolean, onClick: Function0<Unit>) {
        this.variant = 4; this.first = provider; this.flag = flag; this.second = onClick
    }
    /**
     * The parameter order is reversed in storage: the text goes to second and the click handler to
     * first, and variant 1 casts them back in that order.
     */
    constructor(text: String, flag: Boolean, onClick: Function0<Unit>) {
        this.variant = 1; this.second = text; this.flag = flag; this.first = onClick
    }

    /**
     * The casts to Function0<Unit> are unchecked, so a function with different parameters is not
     * caught until it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        val centerVertically = Q0.c_2.k
        val modifierCompanion = Q0.o_2.b
        when (variant) {
            0 -> {
                val icon = first as d1.f_2?
                val label = second as String?
                receiver as k0.q0_2
                val composer = composerArg as E0.q_2
                val changed = changedArg as Int
                // The second argument is false only when the bits masked by 0x11 equal exactly 16.
                // For example, changed = 16 gives false, while changed = 0 or 17 gives true.
                if (composer.K(changed and 1, (changed and 0x11) != 16)) {
                    // When flag is set the sizing is larger: padding 10 and minimum width 32,
                    // against 4 and 20 otherwise.
                    val padding: Float = if (flag) 10f else 4f
                    val minWidth: Float = if (flag) 32f else 20f
                    val arrangement = k0.j.g(4f)
                    val modifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.d_2.e(modifierCompanion, minWidth, 0.0f, 2), padding)
                    val measurePolicy = k0.o0_2.a(arrangement, centerVertically, composer, 54)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val materialized = Q0.a_2.c(composer, modifier)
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
                    // The key hash setter runs only when composer.O is true or the stored value
                    // differs from keyHash, so an unchanged hash is not written again.
                    if (composer.O || composer.H() != keyHash) {
                        H3.G_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    E0.c_2.o(composer, materialized, p1.k_2.d)
                    // Each branch opens exactly one U group with its own key, and the p(false)
                    // below closes it. Both branches must keep that pairing so the group count
                    // stays balanced.
                    if (icon == null) {
                        composer.U(-1893054132)
                    } else {
                        composer.U(-1893054131)
                        ComposeUiHelper.icon(icon, null, androidx.compose.foundation.layout.d_2.l(modifierCompanion, 16f), 0L, composer, 384, 8)
                    }
                    composer.p(false)
                    // Same pairing as for the icon: one U call in either branch, closed by the
                    // p(false) that follows.
                    if (label != null) {
                        composer.U(-1892811277)
                        ComposeComponents.text(label, null, 0L, 0, 0, 0, null,
                            (composer.k(ThemeLocals.typography) as AppTypography).badge(), null, composer, 0, 382)
                    } else {
                        composer.U(-1895881052)
                    }
                    composer.p(false)
                    // Pairs with the Y() call above. The icon and label groups must be closed
                    // before this.
                    composer.p(true)
                } else {
                    composer.N()
                }
            }
            1 -> {
                val text = second as String
                val onClick = first as Function0<Unit>
                receiver as k0.v_2
                val composer = composerArg as E0.q_2
                val changed = changedArg as Int
                if (composer.K(changed and 1, (changed and 0x11) != 16)) {
                    ComposeUiHelper.labeledButton(384, 8, composer, androidx.compose.foundation.layout.d_2.a, text, onClick, flag, false)
                } else {
                    composer.N()
                }
            }
            2 -> {
                val profile = first as ProfileDetails?
                val state = second as SectionUiState?
                receiver as androidx.compose.foundation.lazy.a_2
                val composer = composerArg as E0.q_2
                val changed = changedArg as Int
                if (composer.K(changed and 1, (changed and 0x11) != 16)) {
                    // The profile card is drawn only when flag is set and profile is non-null.
                    // When flag is false, state must be non-null or the !! throws
                    // NullPointerException. When flag is set but profile is null, only an empty
                    // group is emitted.
                    if (flag && profile != null) {
                        composer.U(-1733206705)
                        SectionViews.profileCard(profile, androidx.compose.foundation.layout.a_2.l(modifierCompanion, 16f), composer, 48)
                        composer.p(false)
                    } else {
                        if (!flag) {
                            composer.U(-1733010599)
                            SectionViews.emptyState(state!!.section.title, null, composer, 0)
                        } else {
                            composer.U(-1737364704)
                        }
                        composer.p(false)
                    }
                } else {
                    composer.N()
                }
            }
            3 -> {
                val onClick = first as Function0<Unit>
                val modifier = second as Q0.r_2
                receiver as androidx.compose.foundation.lazy.a_2
                val composer = composerArg as E0.q_2
                val changed = changedArg as Int
                if (composer.K(changed and 1, (changed and 0x11) != 16)) {
                    // The click handler is withheld while the flag is set
                    ButtonComponents.button(modifier, if (flag) null else onClick, true, true, false, false, false, null, null,
                        M0.i.d(-1310884006, ButtonContentLambda(flag, 1, 0.toByte()), composer), composer, 805309830, 496)
                } else {
                    composer.N()
                }
            }
            4 -> {
                val provider = first as ProviderInfo
                val onClick = second as Function0<Unit>
                receiver as k0.v_2
                val composer = composerArg as E0.q_2
                val changed = changedArg as Int
                if (composer.K(changed and 1, (changed and 0x11) != 16)) {
                    val measurePolicy = k0.o0_2.a(k0.j.a, centerVertically, composer, 48)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val materialized = Q0.a_2.c(composer, modifierCompanion)
                    val constructor = p1.k_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = p1.k_2.f
                    E0.c_2.o(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap = p1.k_2.e
                    E0.c_2.o(composer, localMap, setLocalMap)
                    val setKeyHash = p1.k_2.g
                    if (composer.O || composer.H() != keyHash) {
                        H3.G_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = p1.k_2.d
                    E0.c_2.o(composer, materialized, setModifier)
                    val name = provider.name
                    val style = (composer.k(ThemeLocals.typography) as AppTypography).label()
                    if (!(1.0f > 0.0)) {
                        l0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // A weight of 1 with fill true lets the name take the width left over after
                    // the icon and the trailing box.
                    val element = LayoutWeightElement(1.0f, true)
                    val spacing = 8f
                    ComposeComponents.text(name, androidx.compose.foundation.layout.a_2.m(element, 16f, spacing), 0L, 0, 0, 0, null, style,
                        null, composer, 0, 380)
                    ComposeUiHelper.image(ComposeUiHelper.painter(provider.iconRes, composer, 0),
                        androidx.compose.foundation.layout.d_2.q(androidx.compose.foundation.layout.d_2.e(modifierCompanion,
                            0.0f, 40f, 1), 0.0f, 100f, 1), null, null, null, null, composer, 197040, 24)
                    val boxPolicy = k0.p_2.d(Q0.c_2.e, false)
                    val boxKeyHash = composer.P
                    val boxLocalMap = composer.m()
                    val boxModifier = Q0.a_2.c(composer, modifierCompanion)
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    E0.c_2.o(composer, boxPolicy, setMeasurePolicy)
                    E0.c_2.o(composer, boxLocalMap, setLocalMap)
                    if (composer.O || composer.H() != boxKeyHash) {
                        H3.G_2.t(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    E0.c_2.o(composer, boxModifier, setModifier)
                    // While flag is set a progress indicator replaces the action button, so
                    // onClick cannot be reached.
                    if (flag) {
                        composer.U(-1515428745)
                        ComposeUiHelper.progressIndicator(6, 0, composer, androidx.compose.foundation.layout.a_2.l(modifierCompanion, spacing))
                        composer.p(false)
                    } else {
                        composer.U(-1515319129)
                        ComposeUiHelper.iconButton(CheckoutUtils.actionIcon(), null, onClick, null, 0L, 0L, composer, 48, 120)
                        composer.p(false)
                    }
                    // The first p(true) closes the inner box and the second closes the outer row,
                    // in reverse order of their Y() calls.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.N()
                }
            }
            else -> {
                // Variant 5 and any other value outside 0 to 4 land here.
                val current = first as ProfileScreenActions
                val other = second as ProfileScreenActions
                receiver as androidx.compose.foundation.lazy.a_2
                val composer = composerArg as E0.q_2
                val changed = changedArg as Int
                if (composer.K(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, 16f, 0.0f, 2)
                    ProfileRows.comparisonRow(current, other, flag, modifier, composer, 3072)
                } else {
                    composer.N()
                }
            }
        }
    }
}
