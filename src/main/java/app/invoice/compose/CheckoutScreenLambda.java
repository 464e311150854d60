/*
 * Captures every argument of PaymentComponentsKt.OnboardingScaffold so the Compose runtime can
 * repeat that call with a fresh Composer. The constructor copies its eighteen parameters into
 * final fields; invoke reads them back, converts the two flag words, and passes everything to the
 * scaffold in the same order. There is no kind switch, so each instance always calls the same
 * composable, and the Integer argument is only cast and null-checked.
 */
package app.invoice.compose;

import app.charging4.PaymentMethod;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.createcontract.registration.OnboardingProgress;

import app.ui.components.FormInput;

import work.result.ScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CheckoutScreenLambda implements Function2 {
    public final String title;
    public final boolean isLoading;
    public final Function0 onRetry;
    public final Function0 onCancel;
    /**
     * The three Function0 callbacks are passed in field order onRetry, onCancel, onConfirm, so
     * their constructor order decides which scaffold slot each fills.
     */
    public final Function0 onConfirm;
    public final ScreenState uiState;
    public final OnboardingProgress route;
    public final Function1 onResult;
    public final PaymentMethod paymentMethod;
    public final FormInput labelText;
    public final FormInput hintText;
    public final FormInput errorText;
    public final FormInput supportText;
    /**
     * The five FormInput values are likewise handed over in constructor order; swapping two
     * arguments swaps the inputs the scaffold receives.
     */
    public final FormInput footerText;
    public final boolean isEnabled;
    public final Modifier theme;
    public final int changedFlags;
    /**
     * Second flag word, passed through updateChangedFlags as stored, with no extra bit set.
     */
    public final int defaultFlags;

    public CheckoutScreenLambda(String str, boolean z, Function0 function0, Function0 function02, Function0 function03, ScreenState screenState, OnboardingProgress onboardingProgress, Function1 function1, PaymentMethod paymentMethod, FormInput formInput, FormInput formInput2, FormInput formInput3, FormInput formInput4, FormInput formInput5, boolean z2, Modifier modifier, int i, int i2) {
        this.title = str;
        this.isLoading = z;
        this.onRetry = function0;
        this.onCancel = function02;
        this.onConfirm = function03;
        this.uiState = screenState;
        this.route = onboardingProgress;
        this.onResult = function1;
        this.paymentMethod = paymentMethod;
        this.labelText = formInput;
        this.hintText = formInput2;
        this.errorText = formInput3;
        this.supportText = formInput4;
        this.footerText = formInput5;
        this.isEnabled = z2;
        this.theme = modifier;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first word gets bit 1 added: a stored changedFlags of 8 is sent as 9, while a
        // defaultFlags of 8 stays 8 before conversion.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        String str = this.title;
        boolean z = this.isLoading;
        Function0 function0 = this.onRetry;
        Function0 function02 = this.onCancel;
        Function0 function03 = this.onConfirm;
        ScreenState screenState = this.uiState;
        OnboardingProgress onboardingProgress = this.route;
        Function1 function1 = this.onResult;
        PaymentMethod paymentMethod = this.paymentMethod;
        FormInput formInput = this.labelText;
        FormInput formInput2 = this.hintText;
        FormInput formInput3 = this.errorText;
        FormInput formInput4 = this.supportText;
        FormInput formInput5 = this.footerText;
        // The final argument is a constant 0, not read from any field.
        PaymentComponentsKt.OnboardingScaffold(str, z, function0, function02, function03, screenState, onboardingProgress, function1, paymentMethod, formInput, formInput2, formInput3, formInput4, formInput5, this.isEnabled, this.theme, composer, updateChangedFlags, updateChangedFlags2, 0);
        return Unit.INSTANCE;
    }
}
