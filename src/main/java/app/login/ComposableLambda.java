/*
 * Compose function object that renders LoginScreenKt.LoginActions with a captured style,
 * visibility flag and two callbacks. The variant chosen by the constructor decides whether the
 * call may be skipped or always runs.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

public final class ComposableLambda implements Function2 {
    // Selects which of the two composable bodies invoke() runs.
    public final int variant;
    public final State style;
    public final boolean visible;
    public final Function0 onShow;
    public final Function0 onHide;

    /**
     * Builds variant 1, the body that asks the composer whether it may skip.
     */
    public ComposableLambda(State style, boolean visible, Function0 onShow, Function0 onHide) {
        this.variant = 1;
        this.style = style;
        this.visible = visible;
        this.onShow = onShow;
        this.onHide = onHide;
    }

    // The trailing argument only tells this overload apart.
    public ComposableLambda(State style, boolean visible, Function0 onShow, Function0 onHide, int ignored) {
        // Variant 0 always calls LoginActions and never skips.
        this.variant = 0;
        this.style = style;
        this.visible = visible;
        this.onShow = onShow;
        this.onHide = onHide;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // Variant 0 only unboxes the incoming flags, which throws on a non-Integer, and
                // passes updateChangedFlags(1) as the changed mask instead.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                LoginScreenKt.LoginActions(this.style, this.visible, this.onShow, this.onHide, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                // The low two flag bits decide skipping. Flags 2 give (2 & 3) != 2 = false, so the
                // composer may skip and skipToGroupEnd runs. Flags 3 give true, so LoginActions
                // runs.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Passes 0 as the changed mask for LoginActions.
                    LoginScreenKt.LoginActions(this.style, this.visible, this.onShow, this.onHide, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
