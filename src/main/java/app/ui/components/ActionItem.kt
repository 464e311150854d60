package app.ui.components

import app.util.ComposeHelpers

/**
 * Kind 0 draws a labeled checkbox through Components. Kind 1 draws a clickable row with a checkbox
 * followed by content.
 */
class ActionItem : Function2<Any?, Any?, Any?> {
    val kind: Int
    val modifier: Q0.r_2
    val interactionSource: i0.k_2
    val enabled: Boolean
    val onCheckedChange: Function1<*, *>
    val checked: Boolean
    val labelOrContent: Any

    constructor(
        modifier: Q0.r_2,
        interactionSource: i0.k_2,
        enabled: Boolean,
        onCheckedChange: Function1<*, *>,
        checked: Boolean,
        content: M0.c_2
    ) {
        this.kind = 1
        this.modifier = modifier
        this.interactionSource = interactionSource
        this.enabled = enabled
        this.onCheckedChange = onCheckedChange
        this.checked = checked
        this.labelOrContent = content
    }

    constructor(
        label: String,
        enabled: Boolean,
        onCheckedChange: Function1<*, *>,
        modifier: Q0.r_2,
        checked: Boolean,
        interactionSource: i0.k_2,
        bits: Int
    ) {
        this.kind = 0
        this.labelOrContent = label
        this.enabled = enabled
        this.onCheckedChange = onCheckedChange
        this.modifier = modifier
        this.checked = checked
        this.interactionSource = interactionSource
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val label = labelOrContent as String
                val composer = composerArg as E0.q_2
                // This branch ignores changedArg and always passes E0.c_2.s(1).
                val changedFlags = E0.c_2.s(1)
                Components.labeledCheckbox(label, enabled, onCheckedChange, modifier, checked, interactionSource, composer, changedFlags)
                return Unit
            }
            else -> {
                val content = labelOrContent as M0.c_2
                val composer = composerArg as E0.q_2
                val changed = changedArg as Int
                // (changed and 3) != 2 is false only for changed 2. Values 0, 1 and 3 give true.
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    val role = x1.h_2(1)
                    val onChange = onCheckedChange
                    val onChangeChanged = composer.g(onChange)
                    val isChecked = checked
                    // onClick is rebuilt when composer.g or composer.h reports true, or when the
                    // value from H() is the sentinel. This way the stored click action captures
                    // the current onChange and checked values.
                    val invalid = onChangeChanged or composer.h(isChecked)
                    var onClick = composer.H()
                    if (invalid || onClick === E0.m_2.a) {
                        onClick = CheckedChangeAction(onChange, isChecked, 1)
                        composer.f0(onClick)
                    }
                    val source = interactionSource
                    val isEnabled = enabled
                    val clickableModifier: Q0.r_2 = androidx.compose.foundation.c_2.b(
                        modifier, source, null, isEnabled, role, onClick as Function0<*>, 8
                    )
                    val rowPolicy: k0.p0_2 = k0.o0_2.a(k0.j.g(16f), Q0.c_2.j, composer, 54)
                    val compositeKeyHash: Int = composer.P
                    val localMap: E0.s0_2 = composer.m()
                    val materialized: Q0.r_2 = Q0.a_2.c(composer, clickableModifier)
                    val constructor: p1.j = p1.k_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    E0.c_2.o(composer, rowPolicy, p1.k_2.f)
                    E0.c_2.o(composer, localMap, p1.k_2.e)
                    val setCompositeKeyHash: p1.i = p1.k_2.g
                    // The hash is written only when O is set or the value from H() differs from
                    // compositeKeyHash.
                    if (composer.O || composer.H() != compositeKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    E0.c_2.o(composer, materialized, p1.k_2.d)
                    // The checkbox is emitted before content, which fixes their order in the row.
                    // The row and the checkbox share the same source and isEnabled, so both switch
                    // on and off together.
                    B0.B0_2.a(isChecked, onChange, null, isEnabled, null, source, composer, 0)
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.N()
                }
                return Unit
            }
        }
    }
}
