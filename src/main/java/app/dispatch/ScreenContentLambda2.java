package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls showTodayOpeningHours again with the captured arguments. The flag word always comes from
 * the constant 1. The incoming int must be a Number, but its value is never used.
 */
public final class ScreenContentLambda2 implements Function2 {
    public final String label;
    public final long time;
    public final boolean isOpen;
    public final Jc.b_2 openingHours;
    public final Q0.r_2 modifier;

    public ScreenContentLambda2(String str, long j, boolean z, Jc.b_2 openingHours, Q0.r_2 modifier, int i) {
        this.label = str;
        this.time = j;
        this.isOpen = z;
        this.openingHours = openingHours;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        E0.q_2 composer = (E0.q_2) obj;
        ((Number) obj2).intValue();
        int flags = E0.c_2.s(1);
        StationDetailComposablesKt.showTodayOpeningHours(this.label, this.time, this.isOpen, this.openingHours, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
