/*
 * Restart body for OnboardingScreensKt.screenContent. It holds the twenty-three arguments of one
 * call plus three change masks, and on each invocation replays that call with the current
 * Composer. Field order follows screenContent's parameter order, so adding or reordering a
 * parameter there means updating the constructor, the fields and the call here together. The masks
 * always come from the stored fields, not from invoke's second argument.
 */
package app.onboarding.screens;

import app.createcontract.registration.BillingAddressInfo;
import app.createcontract.registration.OnboardingProgress;
import app.createcontract.registration.PaymentData;
import app.createcontract.registration.PersonalData;
import app.createcontract.registration.ShippingAddressInfo;

import app.charging4.LegalDocuments;

import work.result.ScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenLambda implements Function2 {
    public final Function0 onBack;
    public final Function0 onRefresh;
    public final OnboardingProgress listState;
    public final ScreenState scope;
    public final PersonalData uiState;
    public final boolean isLoading;
    public final boolean hasError;
    public final Function0 onRetry;
    public final PaymentData sheetState;
    public final Function0 onDismiss;
    /**
     * titleRes is the only plain int among the forwarded arguments. It sits between onDismiss and
     * colors in the call.
     */
    public final int titleRes;
    public final BillingAddressInfo colors;
    public final Function0 onSelect;
    public final ShippingAddressInfo filter;
    public final LegalDocuments pagerState;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final TermsStateHolder flags;
    public final boolean isEnabled;
    public final String title;
    public final Function0 onConfirm;
    public final String message;
    public final Modifier modifier;
    /**
     * Compose spreads the per-parameter change bits of a long parameter list across several ints.
     * changedFlags is the first of the three and the one that gets the force bit.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    /**
     * Parameters arrive in the same order as screenContent's, with the three masks last. Every
     * field is final, so one instance always replays the same snapshot of values.
     */
    public ScreenLambda(Function0 function0, Function0 function02, OnboardingProgress onboardingProgress, ScreenState screenState, PersonalData personalData, boolean z, boolean z2, Function0 function03, PaymentData paymentData, Function0 function04, int i, BillingAddressInfo billingAddressInfo, Function0 function05, ShippingAddressInfo shippingAddressInfo, LegalDocuments legalDocuments, Function0 function06, Function0 function07, TermsStateHolder termsStateHolder, boolean z3, String str, Function0 function08, String str2, Modifier modifier, int i2, int i3, int i4) {
        this.onBack = function0;
        this.onRefresh = function02;
        this.listState = onboardingProgress;
        this.scope = screenState;
        this.uiState = personalData;
        this.isLoading = z;
        this.hasError = z2;
        this.onRetry = function03;
        this.sheetState = paymentData;
        this.onDismiss = function04;
        this.titleRes = i;
        this.colors = billingAddressInfo;
        this.onSelect = function05;
        this.filter = shippingAddressInfo;
        this.pagerState = legalDocuments;
        this.onOpen = function06;
        this.onClose = function07;
        this.flags = termsStateHolder;
        this.isEnabled = z3;
        this.title = str;
        this.onConfirm = function08;
        this.message = str2;
        this.modifier = modifier;
        this.changedFlags = i2;
        this.changedFlags1 = i3;
        this.changedFlags2 = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer;
        final int i;
        final int i1;
        final int i2;
        composer = (Composer)obj;
        ((Integer)obj2).getClass();
        // Only the first mask has its lowest bit set, which forces screenContent to run rather
        // than skip. The other two masks are just passed through updateChangedFlags.
        i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        i1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags1);
        i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        // The Composer goes between modifier and the three masks, matching screenContent's
        // parameter list.
        OnboardingScreensKt.screenContent(onBack, onRefresh, listState, scope, uiState, isLoading, hasError, onRetry, sheetState, onDismiss, titleRes, colors, onSelect, filter, pagerState, onOpen, onClose, flags, isEnabled, title, onConfirm, message, modifier, composer, i, i1, i2);
        return Unit.INSTANCE;
    }
}
