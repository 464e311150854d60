package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes animatedSurface with the captured arguments.
 */
public final class StyledLambda implements Function2 {
    public final Q0.r_2 $modifier;
    public final Function0 $action;
    public final long $tint;
    public final X0.L_2 $shape;
    public final M0.c_2 $border;
    public final int $$changed;
    public final int $$default;

    public StyledLambda(Q0.r_2 modifier, Function0 function0, long j, X0.L_2 shape, M0.c_2 composableLambda, int i, int i2) {
        this.$modifier = modifier;
        this.$action = function0;
        this.$tint = j;
        this.$shape = shape;
        this.$border = composableLambda;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        E0.q_2 composer = (E0.q_2) obj;
        ((Integer) obj2).getClass();
        // $$changed gets its low bit forced on; $$default is passed unchanged.
        ComponentsKt.animatedSurface(this.$modifier, this.$action, this.$tint, this.$shape, this.$border, composer, E0.c_2.s(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
