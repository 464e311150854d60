/*
 * A restart lambda that calls CheckoutScreens.showCheckoutOnboarding again with the seventeen
 * values captured at construction, so the composer can recompose that screen with the same inputs.
 * The trailing constructor int is dropped. The composer's changed argument is ignored, and flags
 * come from the constant 1 through updateChangedFlags.
 */
package app.addcontract;

import androidx.compose.runtime.Composer;

import app.checkout.CheckoutScreens;

import app.createcontract.registration.OnboardingProgress;
import app.createcontract.registration.PaymentData;

import app.onboarding.screens.TermsStateHolder;

import work.result.ScreenState;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenComposable implements Function2 {
    public final Function0 onBack;
    public final Function0 onNext;
    public final OnboardingProgress metrics;
    public final ScreenState navigator;
    public final PaymentData request;
    public final Function0 onRetry;
    /**
     * Every field is final, so a restart always uses the values from construction, including mode
     * and enabled; new inputs need a new instance.
     */
    public final int mode;
    public final String label;
    public final String hint;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final boolean enabled;
    public final String message;
    public final TermsStateHolder theme;
    public final Function0 onClose;
    public final Modifier scaler;

    /**
     * invoke forwards the fields in constructor order. Seven Function0 callbacks and three strings
     * sit side by side here, so reordering these parameters would swap them in the call without a
     * compile error.
     */
    public ScreenComposable(Function0 onBack, Function0 onNext, OnboardingProgress metrics, ScreenState navigator, PaymentData request,
                            Function0 onRetry, int mode, String label, String hint, Function0 onCancel, Function0 onConfirm,
                            Function0 onDismiss, boolean enabled, String message, TermsStateHolder theme, Function0 onClose, Modifier scaler, int extra) {
        this.onBack = onBack;
        this.onNext = onNext;
        this.metrics = metrics;
        this.navigator = navigator;
        this.request = request;
        this.onRetry = onRetry;
        this.mode = mode;
        this.label = label;
        this.hint = hint;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.message = message;
        this.theme = theme;
        this.onClose = onClose;
        this.scaler = scaler;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        CheckoutScreens.showCheckoutOnboarding(this.onBack, this.onNext, this.metrics, this.navigator, this.request,
                this.onRetry, this.mode, this.label, this.hint, this.onCancel, this.onConfirm, this.onDismiss,
                this.enabled, this.message, this.theme, this.onClose, this.scaler, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
