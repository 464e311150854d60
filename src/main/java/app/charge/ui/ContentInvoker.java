/*
 * Carries a ZallaRoResult, a flag and three callbacks into ChargeDialogs.showChargeState so the
 * call can be run later as a two-argument Compose lambda. The constructor used fixes the kind: the
 * five-argument one gives kind 1, and the overload with a trailing int gives kind 0. Kind 0 always
 * calls through, with flags from updateChangedFlags(1). Kind 1 first asks the Composer whether to
 * run and otherwise skips the group.
 */
package app.charge.ui;

import app.charging.process.ZallaRoResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Composable lambda showing the charge state; kind 1 skips when the composer allows it.
public final class ContentInvoker implements Function2 {
    public final int kind;
    public final ZallaRoResult result;
    public final boolean flag;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Function0 tertiaryAction;

    public ContentInvoker(ZallaRoResult result, boolean flag, Function0 primaryAction, Function0 secondaryAction, Function0 tertiaryAction) {
        this.kind = 1;
        this.result = result;
        this.flag = flag;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
    }

    public ContentInvoker(ZallaRoResult result, boolean flag, Function0 primaryAction, Function0 secondaryAction, Function0 tertiaryAction, int changed) {
        this.kind = 0;
        this.result = result;
        this.flag = flag;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)p1;
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ChargeDialogs.showChargeState(this.result, this.flag, this.primaryAction, this.secondaryAction, this.tertiaryAction, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)p1;
                int intValue = (Integer)p2;
                // p2 carries the caller's changed bits. The first argument is false only when the
                // low two bits equal 2: p2 = 2 or 6 passes false, while p2 = 1 or 3 passes true.
                // intValue & 1 is forwarded as the second argument.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ChargeDialogs.showChargeState(this.result, this.flag, this.primaryAction, this.secondaryAction, this.tertiaryAction, composer, 0);
                } else {
                    // Skipping leaves the previously composed group in place instead of calling
                    // showChargeState.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
