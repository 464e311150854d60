/*
 * Two composable bodies in one class, picked by kind and sharing the captured PaymentMethod. Kind
 * 0 builds a WeightedRowWithSlot from remembered lambdas plus OnboardingScreensKt.contentLambda
 * and an InvoiceListItemContent. Any other kind draws only PaymentHelpers.PaymentIcon. Both paths
 * skip their group when the changed mask permits and return Unit.
 */
package app.onboarding.screens;

import app.charging4.PaymentMethod;

import app.invoice.compose.InvoiceListItemContent;

import app.ui.components.ComposeComponents;

import app.ui2.PaymentHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PageSurfaceContent implements Function2 {
    public final int kind;
    public final PaymentMethod state;

    public PageSurfaceContent(PaymentMethod paymentMethod, int i) {
        this.kind = i;
        this.state = paymentMethod;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // rememberComposableLambda keeps each nested lambda under its fixed integer key
                // across recompositions and updates it with the newly built block. This way both
                // nested lambdas receive the same current PaymentMethod.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The slot content is this class again with kind 1, which draws the payment icon.
                    ComposeComponents.WeightedRowWithSlot(null, ComposableLambdaKt.rememberComposableLambda(-372776937, true, new PageSurfaceContent(this.state, 1), composer, 54), OnboardingScreensKt.contentLambda, null, true, null, 0.0f, 0.0f, ComposableLambdaKt.rememberComposableLambda(1577764761, true, new InvoiceListItemContent(this.state, 1), composer, 54), composer, 100687920, 233);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // Only the captured PaymentMethod varies between calls; the remaining
                    // arguments are constants.
                    PaymentHelpers.PaymentIcon(this.state, null, composer2, 48, 2);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
