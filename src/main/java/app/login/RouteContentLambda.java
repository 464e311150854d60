/*
 * Compose function object that calls LoginScreenKt.LoginScaffold again with every argument
 * captured from the original call, including that call's changed mask.
 */
package app.login;

import app.ui.components.FormInput;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

public final class RouteContentLambda implements Function2 {
    public final Function0 onBack;
    public final FormInput titleProvider;
    public final FormInput contentProvider;
    public final boolean enabled;
    public final Function0 onSubmit;
    public final Function0 onCancel;
    public final Function0 onRetry;
    public final State colors;
    public final Modifier insets;
    /**
     * Changed mask of the captured call; invoke sets bit 0 before passing it through
     * updateChangedFlags.
     */
    public final int changedFlags;

    public RouteContentLambda(Function0 onBack, FormInput titleProvider, FormInput contentProvider, boolean enabled, Function0 onSubmit, Function0 onCancel, Function0 onRetry, State colors, Modifier insets, int changedFlags) {
        this.onBack = onBack;
        this.titleProvider = titleProvider;
        this.contentProvider = contentProvider;
        this.enabled = enabled;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.colors = colors;
        this.insets = insets;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // The flags argument is only unboxed, which throws on a non-Integer; the mask comes from
        // changedFlags instead. Example: changedFlags 6 becomes 6 | 1 = 7 before
        // updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Every captured value is passed unchanged in constructor order, so that order has to
        // match LoginScaffold's parameter list.
        LoginScreenKt.LoginScaffold(this.onBack, this.titleProvider, this.contentProvider, this.enabled, this.onSubmit, this.onCancel, this.onRetry, this.colors, this.insets, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
