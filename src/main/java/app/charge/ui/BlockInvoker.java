/*
 * Wraps a flag and a target so a Compose caller can re-run one of two content functions with a
 * fresh Composer. Kind 0 treats the target as a Modifier and shows the warning dialog. Any other
 * kind treats the target as a content lambda and passes it to VisibleContent.
 */
package app.charge.ui;

import app.ui2.VisibilityComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Composable lambda; kind selects which content function it forwards to.
public final class BlockInvoker implements Function2 {
    public final int kind;
    public final boolean flag;
    /**
     * Either a Modifier or a Function2, depending on kind; if the two disagree, invoke fails with
     * ClassCastException.
     */
    public final Object target;

    public BlockInvoker(boolean flag, Object target, int changed, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier)this.target;
                Composer composer = (Composer)p1;
                // Only the Composer from the first invoke argument is read, and every call starts
                // its flags from 1.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ChargeDialogs.showWarning(this.flag, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Function2 content = (Function2)this.target;
                Composer composer = (Composer)p1;
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                VisibilityComponents.VisibleContent(this.flag, content, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
