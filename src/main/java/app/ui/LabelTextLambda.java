/*
 * Renders label text in one of two forms, chosen by which constructor was used. The (int, String)
 * constructor gives kind 0, which resolves level to a string resource and shows it followed by
 * text as two StyledText calls. The (String, int) constructor gives kind 1, which hands text to
 * labelText and treats level as the changed mask.
 */
package app.ui;

import app.chargepoint.ChargePointFilterMapper;
import app.energy.TransactionDetailKt;
import app.ui.components.ComposeComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LabelTextLambda implements Function2 {
    public final int kind;
    public final int level;
    public final String text;

    /**
     * Argument order alone decides kind, so swapping the two arguments at a call site switches the
     * behavior.
     */
    public LabelTextLambda(int level, String text) {
        this.kind = 0;
        this.level = level;
        this.text = text;
    }

    public LabelTextLambda(String text, int level) {
        this.kind = 1;
        this.text = text;
        this.level = level;
    }

    @Override
    public final Object invoke(Object inv, Object inv1) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer)inv;
                int intValue = (Integer)inv1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The resource lookup runs inside the composition because getStringResource
                    // takes the composer.
                    ComposeComponents.StyledText(ChargePointFilterMapper.getStringResource(level, composer), null, 0L, 0, 0, 0, null, null, null, composer, 0, 510);
                    ComposeComponents.StyledText(text, null, 0L, 0, 0, 0, null, null, null, composer, 0, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)inv;
                ((Integer)inv1).getClass();
                // Here level is not a resource id but the caller's changed mask, with bit 0 forced
                // on.
                TransactionDetailKt.labelText(text, composer, RecomposeScopeImplKt.updateChangedFlags(level | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
