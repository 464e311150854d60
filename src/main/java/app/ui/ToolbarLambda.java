package app.ui;

import app.ui3.RegistrationPrompts;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarLambda implements Function2 {
    public final int variant;
    public final Q0.r_2 $modifier;
    public final M0.c_2 $dismissContent;

    /**
     * The first int is not stored; i2 picks the variant: 0 calls ColumnWrapper, any other value
     * contentContainer.
     */
    public ToolbarLambda(int i, int i2, M0.c_2 composableLambda, Q0.r_2 modifier) {
        this.variant = i2;
        this.$modifier = modifier;
        this.$dismissContent = composableLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        E0.q_2 composer = (E0.q_2) obj;
        ((Integer) obj2).getClass();
        // Both paths pass the fixed 49, not caller flags.
        switch (i) {
            case 0:
                StationUiKt.ColumnWrapper(this.$modifier, this.$dismissContent, composer, E0.c_2.s(49));
                return Unit.INSTANCE;
            default:
                RegistrationPrompts.contentContainer(this.$modifier, this.$dismissContent, composer, E0.c_2.s(49));
                return Unit.INSTANCE;
        }
    }
}
