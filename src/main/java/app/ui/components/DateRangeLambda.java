package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays ImageIcon with the stored arguments. flags passes through unchanged, while changed gets
 * its low bit set, so 4 is passed as E0.c_2.s(5).
 */
public final class DateRangeLambda implements Function2 {
    public final d1.f_2 colors;
    public final String label;
    public final Q0.r_2 modifier;
    public final long time;
    public final int changed;
    public final int flags;

    public DateRangeLambda(d1.f_2 colors, String label, Q0.r_2 modifier, long time, int changed, int flags) {
        this.colors = colors;
        this.label = label;
        this.modifier = modifier;
        this.time = time;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        E0.q_2 composer = (E0.q_2) p1;
        ((Number) p2).intValue();
        int updatedFlags = E0.c_2.s(this.changed | 1);
        MaterialComponentsKt.ImageIcon(this.colors, this.label, this.modifier, this.time, composer, updatedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
