package app.onboarding.screens;

import app.charging4.PaymentMethod;

import app.invoice.compose.InvoiceListItemContent;

import app.ui.components.ComposeComponents;

import app.ui2.PaymentHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 draws a row with slots, and any other kind draws only the payment icon for state.
 */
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
            // The same PaymentMethod feeds both the icon slot and the InvoiceListItemContent slot,
            // so both always show one method.
            case 0:
                E0.q_2 composer = (E0.q_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // Both branches draw only when K accepts; otherwise N runs and nothing is drawn.
                if (composer.K(intValue & 1, (intValue & 3) != 2)) {
                    // The slot content is this class again with kind 1, which draws the payment icon.
                    ComposeComponents.WeightedRowWithSlot(null, M0.i.d(-372776937, new PageSurfaceContent(this.state, 1), composer), OnboardingScreensKt.contentLambda, null, true, null, 0.0f, 0.0f, M0.i.d(1577764761, new InvoiceListItemContent(this.state, 1), composer), composer, 100687920, 233);
                } else {
                    composer.N();
                }
                return Unit.INSTANCE;
            default:
                E0.q_2 composer2 = (E0.q_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.K(intValue2 & 1, (intValue2 & 3) != 2)) {
                    PaymentHelpers.PaymentIcon(this.state, null, composer2, 48, 2);
                } else {
                    composer2.N();
                }
                return Unit.INSTANCE;
        }
    }
}
