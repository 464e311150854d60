package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressLambda implements Function2 {
    public final boolean $enabled;
    public final Q0.r_2 $modifier;
    public final long $progress;
    public final M0.c_2 $content;

    /**
     * The int argument is not stored; invoke always passes the fixed 3073 instead of caller flags.
     */
    public ProgressLambda(boolean z, Q0.r_2 modifier, long j, M0.c_2 composableLambda, int i) {
        this.$enabled = z;
        this.$modifier = modifier;
        this.$progress = j;
        this.$content = composableLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        E0.q_2 composer = (E0.q_2) obj;
        ((Integer) obj2).getClass();
        ComponentsKt.topBar(this.$enabled, this.$modifier, this.$progress, this.$content, composer, E0.c_2.s(3073));
        return Unit.INSTANCE;
    }
}
