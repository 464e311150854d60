package app.screens;

import app.ui2.CardControlsKt;

import app.theme.AppColorRoles;

import d1.f_2;

import E0.c_2;
import E0.q_2;

import Q0.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays a showActionButton call with the captured arguments. changed and defaults are kept from
 * creation.
 */
public final class PaymentFormContentWrapper implements Function2 {
    public final Function0 action;
    public final String text;
    public final f_2 icon;
    public final int value;
    public final r_2 modifier;
    public final AppColorRoles colorRole;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public PaymentFormContentWrapper(Function0 function0, String str, f_2 icon, int value, r_2 modifier, AppColorRoles colorRole, boolean enabled, int changed, int defaults) {
        this.action = function0;
        this.text = str;
        this.icon = icon;
        this.value = value;
        this.modifier = modifier;
        this.colorRole = colorRole;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).getClass();
        // Sets the low bit of the stored flags; for example, 6 becomes 7. defaults goes on
        // unchanged.
        int iS = c_2.s(this.changed | 1);
        CardControlsKt.showActionButton(this.action, this.text, this.icon, this.value, this.modifier, this.colorRole, this.enabled, composer, iS, this.defaults);
        return Unit.a;
    }
}
