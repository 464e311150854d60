/*
 * Replays one of two screen composables with a stored label, modifier and action callback. The
 * constructor used decides the target: label-modifier-action order gives ZoomableImage, and
 * label-action-modifier order gives CreditCardForm.
 */
package app.ui;

import app.ui3.CreditCardFormKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LabeledActionLambda implements Function2 {
    public final int kind;
    public final String label;
    public final Modifier modifier;
    public final Function1 onAction;

    public LabeledActionLambda(String label, Modifier modifier, Function1 onAction, int unused) {
        this.kind = 0;
        this.label = label;
        this.modifier = modifier;
        this.onAction = onAction;
    }

    public LabeledActionLambda(String label, Function1 onAction, Modifier modifier, int unused) {
        this.kind = 1;
        this.label = label;
        this.onAction = onAction;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object inv, Object inv1) {
        Composer composer = (Composer)inv;
        ((Number)inv1).intValue();
        // Both branches pass updateChangedFlags(1) instead of a captured mask. ZoomableImage takes
        // the mask and the composer first, then the modifier, label and callback.
        switch (this.kind) {
            case 0:
                UiComposablesKt.ZoomableImage(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.modifier, this.label, this.onAction);
                return Unit.INSTANCE;
            default:
                CreditCardFormKt.CreditCardForm(this.modifier, this.label, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
