/*
 * Restart body that re-runs OnboardingScreensKt.offerDialog with the exact state, mode, callback
 * and Modifier captured at construction. Each invocation rebuilds the change mask from the stored
 * changedFlags rather than from its integer argument. defaultFlags is passed through untouched.
 */
package app.onboarding.screens;

import app.charging4.PelraDor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DialogContent implements Function2 {
    public final PelraDor state;
    public final int mode;
    public final Function0 onAction;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public DialogContent(PelraDor pelraDor, int i, Function0 function0, Modifier modifier, int i2, int i3) {
        this.state = pelraDor;
        this.mode = i;
        this.onAction = function0;
        this.modifier = modifier;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final int i;
        final Composer composer = (Composer)obj;
        ((Integer)obj2).getClass();
        // ORing in 1 sets the lowest bit of the mask, which Compose treats as a forced run, so
        // offerDialog executes instead of skipping. updateChangedFlags converts the stored bits
        // before they are passed on.
        i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        OnboardingScreensKt.offerDialog(state, mode, onAction, modifier, composer, i, defaultFlags);
        return Unit.INSTANCE;
    }
}
