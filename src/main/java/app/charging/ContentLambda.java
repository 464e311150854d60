/*
 * Captures every argument of ChargingCardScreenKt.ChargingCardContent so Compose can call that
 * function again as a restart lambda. Only invoke reads the fields; it forwards them unchanged
 * together with the Composer it receives.
 */
package app.charging;

import app.charging.DescriptionInput;

import work.result.ScreenState;

import androidx.compose.ui.Modifier;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** Re-invokes ChargingCardContent with the captured arguments. */
public final class ContentLambda implements Function2 {
    public final Function0 onDismiss;
    public final DescriptionInput dialogState;
    public final ScreenState config;
    public final boolean enabled;
    public final Function0 onConfirm;
    public final boolean showBorder;
    public final boolean isLoading;
    public final Modifier colors;
    public final Function0 onCancel;
    /**
     * Changed flags recorded when the lambda is built; invoke uses these and ignores the flags
     * Compose passes in.
     */
    public final int changeFlags;

    public ContentLambda(Function0 onDismiss, DescriptionInput dialogState, ScreenState content, boolean enabled,
                        Function0 onConfirm, boolean showBorder, boolean isLoading, Modifier colors,
                        Function0 onCancel, int changeFlags) {
        this.onDismiss = onDismiss;
        this.dialogState = dialogState;
        // The constructor parameter is named content but is stored here as config; both name the
        // same ScreenState.
        this.config = content;
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.showBorder = showBorder;
        this.isLoading = isLoading;
        this.colors = colors;
        this.onCancel = onCancel;
        this.changeFlags = changeFlags;
    }

    public final Object invoke(Object composer, Object changed) {
        Composer self = (Composer) composer;
        ((Integer) changed).intValue();
        // Sets bit 1 on the captured flags before passing them through updateChangedFlags, then
        // passes a final 0 for the last argument.
        ChargingCardScreenKt.ChargingCardContent(this.onDismiss, this.dialogState, this.config, this.enabled, this.onConfirm,
            this.showBorder, this.isLoading, this.colors, this.onCancel, self, RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
