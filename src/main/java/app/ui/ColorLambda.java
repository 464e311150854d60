package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments of one DragHandle call, so each invocation repeats it with the composer it
 * is given.
 */
public final class ColorLambda implements Function2 {

    public final Q0.r_2 modifier;
    public final long color;
    public final float strokeWidth;
    public final float radius;
    public final X0.L_2 shape;

    public ColorLambda(Q0.r_2 modifier, long color, float strokeWidth, float radius, X0.L_2 shape, int flags) {
        this.modifier = modifier;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.radius = radius;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        E0.q_2 composer = (E0.q_2) composerValue;
        int changed = ((Integer) changedValue).intValue();
        int mask = E0.c_2.s(1);
        // The argument order differs from the field order. Keep it matched to DragHandle's
        // parameter list.
        ModalSheetComponents.DragHandle(strokeWidth, radius, mask, color, composer, modifier, shape);
        return Unit.INSTANCE;
    }
}
