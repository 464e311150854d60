package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes ConfirmationDialog with the captured arguments. The incoming int is ignored, and a
 * fixed 100663297 always goes through E0.c_2.s.
 */
public final class FullFormLambda implements Function2 {
    public final String first;
    public final String second;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final boolean enabled;
    public final Q0.r_2 shape;
    public final String subtitle;
    public final String hint;
    public final M0.c_2 colors;

    /**
     * The trailing int parameter is not stored.
     */
    public FullFormLambda(String first, String second, Function0 onClick, Function0 onLongClick, boolean enabled, Q0.r_2 shape, String subtitle, String hint, M0.c_2 colors, int unused) {
        this.first = first;
        this.second = second;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.enabled = enabled;
        this.shape = shape;
        this.subtitle = subtitle;
        this.hint = hint;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object inv, Object inv1) {
        E0.q_2 composer = (E0.q_2)inv;
        ((Number)inv1).intValue();
        UiComposablesKt.ConfirmationDialog(first, second, onClick, onLongClick, enabled, shape, subtitle, hint, colors, composer, E0.c_2.s(100663297));
        return Unit.a;
    }
}
