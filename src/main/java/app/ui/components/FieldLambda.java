package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Fields are reused across three variants with different types, and the names fit variant 0 best.
 * Each case casts them back by the mapping its constructor used.
 */
public final class FieldLambda implements Function2 {
    // Selects which composable invoke() delegates to
    public final int variant;
    public final Object scope;
    public final Q0.r_2 modifier;
    public final Object title;
    public final Object onClick;
    public final Object state;
    public final boolean enabled;
    public final boolean selected;
    public final Object colors;
    public final int changed;
    public final int changed2;

    public FieldLambda(String title, B0.d0_2 scope, Q0.r_2 modifier, Function0 onClick, e0.w_2 state, boolean enabled, boolean selected, d1.f_2 colors, int changed, int changed2) {
        this.variant = 0;
        this.title = title;
        this.scope = scope;
        this.modifier = modifier;
        this.onClick = onClick;
        this.state = state;
        this.enabled = enabled;
        this.selected = selected;
        this.colors = colors;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Variant 2: scope holds a Function1 and onClick holds the content padding, matching the casts
     * in the default case.
     */
    public FieldLambda(String title, boolean enabled, Function1 scope, Q0.r_2 modifier, d1.f_2 colors, boolean selected, k0.f0_2 contentPadding, i0.k_2 state, int changed, int changed2) {
        this.variant = 2;
        this.title = title;
        this.enabled = enabled;
        this.scope = scope;
        this.modifier = modifier;
        this.colors = colors;
        this.selected = selected;
        this.onClick = contentPadding;
        this.state = state;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Variant 1: title holds the content padding and colors holds the composable lambda.
     * Constructors are not in variant order, so check the assignment rather than the position.
     */
    public FieldLambda(B0.d0_2 scope, Q0.r_2 modifier, k0.f0_2 contentPadding, Function0 onClick, e0.w_2 state, boolean enabled, boolean selected, M0.c_2 composableLambda, int changed, int changed2) {
        this.variant = 1;
        this.scope = scope;
        this.modifier = modifier;
        this.title = contentPadding;
        this.onClick = onClick;
        this.state = state;
        this.enabled = enabled;
        this.selected = selected;
        this.colors = composableLambda;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                // Variants 0 and 1 never read p2. Unlike variant 2, they do not throw on a null or
                // non-Number value.
                E0.q_2 composer = (E0.q_2) p1;
                MaterialComponentsKt.FilledButton((String) this.title, (B0.d0_2) this.scope, this.modifier, (Function0) this.onClick, (e0.w_2) this.state, this.enabled, this.selected, (d1.f_2) this.colors, composer, E0.c_2.s(this.changed | 1), this.changed2);
                return Unit.INSTANCE;
            case 1:
                E0.q_2 composer2 = (E0.q_2) p1;
                MaterialComponentsKt.SwitchControl((B0.d0_2) this.scope, this.modifier, (k0.f0_2) this.title, (Function0) this.onClick, (e0.w_2) this.state, this.enabled, this.selected, (M0.c_2) this.colors, composer2, E0.c_2.s(this.changed | 1), this.changed2);
                return Unit.INSTANCE;
            default:
                E0.q_2 composer3 = (E0.q_2) p1;
                ((Number) p2).intValue();
                ComposeComponents.CheckboxWithLabel((String) this.title, this.enabled, (Function1) this.scope, this.modifier, (d1.f_2) this.colors, this.selected, (k0.f0_2) this.onClick, (i0.k_2) this.state, composer3, E0.c_2.s(this.changed | 1), this.changed2);
                return Unit.INSTANCE;
        }
    }
}
