package app.ui.components;

import app.ui.StationUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Fields are shared between the two variants, so their names only fit variant 1. In variant 0 they
 * hold other types.
 */
public final class SwitchLambda implements Function2 {
    // Selects which composable invoke() delegates to
    public final int variant;
    public final boolean enabled;
    public final Q0.r_2 modifier;
    public final boolean flag;
    public final int changed;
    public final int changed2;
    public final Object label;
    public final Object onClick;
    public final Object content;
    public final Object colors;

    /**
     * Variant 0 stores contentPadding in onClick, state in content and the composable lambda in
     * colors. invoke() casts them back by that mapping, so it must stay in step with CheckboxRow's
     * arguments.
     */
    public SwitchLambda(boolean enabled, Function1 label, Q0.r_2 modifier, boolean flag, k0.f0_2 contentPadding, i0.k_2 state, M0.c_2 composableLambda, int changed, int changed2) {
        this.variant = 0;
        this.enabled = enabled;
        this.label = label;
        this.modifier = modifier;
        this.flag = flag;
        this.onClick = contentPadding;
        this.content = state;
        this.colors = composableLambda;
        this.changed = changed;
        this.changed2 = changed2;
    }

    public SwitchLambda(String label, boolean enabled, Function0 onClick, Function0 content, Q0.r_2 modifier, d1.f_2 colors, boolean flag, int changed, int changed2) {
        this.variant = 1;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
        this.colors = colors;
        this.flag = flag;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        E0.q_2 composer = (E0.q_2) p1;
        switch (this.variant) {
            case 0:
                ((Number) p2).intValue();
                // Only changed gets the low bit set. changed2 passes through, so 2 and 5 go in as
                // s(3) and 5.
                ComposeComponents.CheckboxRow(this.enabled, (Function1) this.label, this.modifier, this.flag, (k0.f0_2) this.onClick, (i0.k_2) this.content, (M0.c_2) this.colors, composer, E0.c_2.s(this.changed | 1), this.changed2);
                return Unit.INSTANCE;
            default:
                ((Number) p2).intValue();
                StationUiKt.TextDialogButtons((String) this.label, this.enabled, (Function0) this.onClick, (Function0) this.content, this.modifier, (d1.f_2) this.colors, this.flag, composer, E0.c_2.s(this.changed | 1), this.changed2);
                return Unit.INSTANCE;
        }
    }
}
