package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda for LinkButton and OutlinedLinkButton, which share the same parameters.
 */

public final class ToggleContentLambda
implements Function2 {
    /**
     * 0 selects OutlinedLinkButton and every other value LinkButton. The id is the last
     * constructor argument.
     */
    public final int id;
    public final String label;
    public final Function0 onClick;
    public final Q0.r_2 modifier;
    public final boolean enabled;
    public final long duration;
    public final float alpha;
    public final d1.f_2 icon;
    public final int changedBits;
    public final int flags;

    public ToggleContentLambda(String label, Function0 onClick, Q0.r_2 modifier, boolean enabled,
                                               long duration, float alpha, d1.f_2 icon, int changedBits, int flags, int id) {
        this.id = id;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.duration = duration;
        this.alpha = alpha;
        this.icon = icon;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changesFlag) {
        switch (this.id) {
            case 0: {
                E0.q_2 c = (E0.q_2) composer;
                ((Number)changesFlag).intValue();
                // Both branches set bit 0 on changedBits, so 2 becomes 3, and pass flags through
                // unchanged. The call-time value is unboxed and dropped.
                int changed = E0.c_2.s(changedBits | 0x1);
                // The two branches differ only in the target, so their argument lists have to stay
                // in step with both signatures.
                MaterialComponentsKt.OutlinedLinkButton(label, onClick, modifier,
                        enabled, duration, alpha, icon, c, changed, flags);
                return Unit.a;
            }
            default: {
                E0.q_2 c = (E0.q_2) composer;
                ((Number)changesFlag).intValue();
                int changed = E0.c_2.s(changedBits | 0x1);
                MaterialComponentsKt.LinkButton(label, onClick, modifier,
                        enabled, duration, alpha, icon, c, changed, flags);
                return Unit.a;
            }
        }
    }
}
