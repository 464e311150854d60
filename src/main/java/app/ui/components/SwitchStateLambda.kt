package app.ui.components

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.MinimumInteractiveModifier
import app.theme.AppTypography
import app.ui.theme.ThemeLocals

/**
 * A row that is clickable as a whole. It holds the label content in a weighted box, then an 8
 * spacer, then the toggle.
 */
class SwitchStateLambda : Function2<Any?, Any?, Unit> {
    val modifier: Q0.r_2
    val interactionSource: i0.k_2
    val enabled: Boolean
    val onCheckedChange: Function1<Boolean, Unit>
    val checked: Boolean
    val contentPadding: k0.f0_2
    val content: M0.c_2

    constructor(modifier: Q0.r_2, interactionSource: i0.k_2, enabled: Boolean, onCheckedChange: Function1<Boolean, Unit>, checked: Boolean, contentPadding: k0.f0_2, content: M0.c_2) {
        this.modifier = modifier; this.interactionSource = interactionSource; this.enabled = enabled
        this.onCheckedChange = onCheckedChange; this.checked = checked
        this.contentPadding = contentPadding; this.content = content
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as E0.q_2
        val changed = changedArg as Int
        if (composer.K(changed and 1, (changed and 3) != 2)) {
            val role = x1.h_2(2)
            val onCheckedChange = this.onCheckedChange
            val callbackChanged = composer.g(onCheckedChange)
            val checked = this.checked
            // invalid combines the change checks for the callback and for checked. If either is
            // true, or the stored value is the E0.m_2.a marker, a new handler is built, so the row
            // never pairs a stale callback with an old checked value.
            val invalid = callbackChanged or composer.h(checked)
            var remembered = composer.H()
            // Remember the click handler that flips the checked state
            if (invalid || remembered === E0.m_2.a) {
                remembered = ValueCallbackLambda(onCheckedChange, checked, 2)
                composer.f0(remembered)
            }
            val onClick = remembered as Function0<Unit>
            val modifier = this.modifier
            val interactionSource = this.interactionSource
            val enabled = this.enabled
            // The same interactionSource is passed to the toggle below, so presses on the row and
            // on the toggle are reported to one source.
            val clickableModifier = androidx.compose.foundation.c_2.b(modifier, interactionSource, null, enabled, role, onClick, 8)
            val minimumSizeLocal = B0.d3_2.a
            // MinimumInteractiveModifier keeps the clickable row at least the minimum interactive
            // size before the padding is applied.
            val rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.d_2.r(clickableModifier.d(MinimumInteractiveModifier),
                2), contentPadding)
            val measurePolicy = k0.o0_2.a(k0.j.g, Q0.c_2.k, composer, 54)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = Q0.a_2.c(composer, rowModifier)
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
            if (!(1.0f > 0.0)) {
                l0.a_2.a("invalid weight; must be greater than zero")
            }
            // A weight of 1 with fill false lets the label box take the remaining width without
            // being forced to fill it, and the toggle keeps its own width at the end.
            val element = LayoutWeightElement(1.0f, false)
            val boxPolicy = k0.p_2.d(Q0.c_2.a, false)
            val boxKeyHash = composer.P
            val boxLocalMap = composer.m()
            val boxModifier = Q0.a_2.c(composer, element)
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
            B0.n6_2.a((composer.k(ThemeLocals.typography) as AppTypography).label(), content, composer, 0)
            // Closes the weighted box. The spacer and toggle must come after this, or they would
            // be placed inside the box instead of the row.
            composer.p(true)
            k0.d_2.b(composer, androidx.compose.foundation.layout.d_2.p(Q0.o_2.b, 8f))
            // The toggle gets onCheckedChange directly, while the row click goes through the
            // remembered handler built above.
            ComposeComponents.toggle(checked, onCheckedChange, null, enabled, interactionSource, composer, 0)
            // Closes the row opened before the box, in reverse order of the two Y() calls.
            composer.p(true)
        } else composer.N()
    }
}
