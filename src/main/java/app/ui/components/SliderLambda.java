package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays ButtonSurface with the stored arguments. start and end are passed as raw longs in that
 * order. flags passes through unchanged, while changed gets its low bit, so 8 becomes 9.
 */
public final class SliderLambda implements Function2 {
    public final d1.f_2 colors;
    public final String label;
    public final Q0.r_2 modifier;
    public final Function0 onValue;
    public final long start;
    public final long end;
    public final X0.L_2 range;
    public final int changed;
    public final int flags;

    public SliderLambda(d1.f_2 colors, String label, Q0.r_2 modifier, Function0 onValue, long start, long end, X0.L_2 range, int changed, int flags) {
        this.colors = colors;
        this.label = label;
        this.modifier = modifier;
        this.onValue = onValue;
        this.start = start;
        this.end = end;
        this.range = range;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        E0.q_2 composer = (E0.q_2) p1;
        ((Number) p2).intValue();
        int updatedFlags = E0.c_2.s(this.changed | 1);
        MaterialComponentsKt.ButtonSurface(this.colors, this.label, this.modifier, this.onValue, this.start, this.end, this.range, composer, updatedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
