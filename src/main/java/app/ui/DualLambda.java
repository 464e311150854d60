package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DualLambda implements Function2 {
    public final int variant;
    public final M0.c_2 $call;
    public final Q0.r_2 $modifier;
    public final M0.c_2 $shape;
    public final int $$changed;

    /**
     * i is the changed flags and i2 the variant: 0 calls contentColumn, any other value
     * themedSurface.
     */
    public DualLambda(M0.c_2 composableLambda, Q0.r_2 modifier, M0.c_2 composableLambda2, int i, int i2) {
        this.variant = i2;
        this.$call = composableLambda;
        this.$modifier = modifier;
        this.$shape = composableLambda2;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        E0.q_2 composer = (E0.q_2) obj;
        ((Integer) obj2).getClass();
        switch (this.variant) {
            case 0:
                // Flags and composer come first here, then $call, $shape and $modifier, not in
                // constructor order.
                ComponentsKt.contentColumn(E0.c_2.s(this.$$changed | 1), composer, this.$call, this.$shape, this.$modifier);
                return Unit.INSTANCE;
            default:
                ComponentsKt.themedSurface(E0.c_2.s(this.$$changed | 1), composer, this.$call, this.$shape, this.$modifier);
                return Unit.INSTANCE;
        }
    }
}
