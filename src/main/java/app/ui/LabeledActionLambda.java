package app.ui;

import app.ui3.CreditCardFormKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabeledActionLambda implements Function2 {
    public final int kind;
    public final String label;
    public final Q0.r_2 modifier;
    public final Function1 onAction;

    /**
     * The two constructors differ only in parameter order. That order picks kind 0 (ZoomableImage)
     * or kind 1 (CreditCardForm). The trailing int is ignored.
     */
    public LabeledActionLambda(String label, Q0.r_2 modifier, Function1 onAction, int unused) {
        this.kind = 0;
        this.label = label;
        this.modifier = modifier;
        this.onAction = onAction;
    }

    public LabeledActionLambda(String label, Function1 onAction, Q0.r_2 modifier, int unused) {
        this.kind = 1;
        this.label = label;
        this.onAction = onAction;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object inv, Object inv1) {
        E0.q_2 composer = (E0.q_2)inv;
        ((Number)inv1).intValue();
        switch (this.kind) {
            case 0:
                UiComposablesKt.ZoomableImage(E0.c_2.s(1), composer, this.modifier, this.label, this.onAction);
                return Unit.a;
            default:
                CreditCardFormKt.CreditCardForm(E0.c_2.s(1), composer, this.modifier, this.label, this.onAction);
                return Unit.a;
        }
    }
}
