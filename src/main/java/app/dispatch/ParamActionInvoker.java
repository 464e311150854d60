/*
 * Stores one argument, a Modifier and two ints so that one of five composables can be replayed
 * with a new Composer. Kinds 0 to 3 cast the argument to a title String, a price ImmutableList, a
 * PaymentMethod or ContractDetails. Any other kind, which the four-argument constructor sets to 4,
 * casts it to a Function0 action. The roles of the two ints swap between these groups, and each
 * branch in invoke handles this on its own.
 */
package app.dispatch;

import app.charging4.ContractDetails;
import app.charging4.PaymentMethod;

import app.contractdetails.ContractDetailsComposablesKt;

import app.onboarding.screens.OnboardingScreensKt;

import app.ui.StationUiKt;

import app.ui2.PaymentHelpers;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ParamActionInvoker implements Function2 {
    public final int kind;
    /**
     * For kinds 0 to 3, these are changed bits that pass through updateChangedFlags. For the
     * action kind, this value goes to ChargingCardItem as its first argument.
     */
    public final int number;
    public final Object argument;
    public final Modifier modifier;
    /**
     * For kinds 0 to 3, this is passed unchanged as a trailing int. For the action kind, it
     * supplies the changed bits instead.
     */
    public final int flags;

    public ParamActionInvoker(int number, int flags, Modifier modifier, Function0 action) {
        this.kind = 4;
        this.number = number;
        this.argument = action;
        this.modifier = modifier;
        this.flags = flags;
    }

    public ParamActionInvoker(Object argument, Modifier modifier, int number, int flags, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.modifier = modifier;
        this.number = number;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                String str = (String)this.argument;
                Composer composer = (Composer)p1;
                // showTitle takes its ints first and its title last. A number of 6 becomes 6 | 1 =
                // 7 before the conversion.
                StationDetailComposablesKt.showTitle(RecomposeScopeImplKt.updateChangedFlags(this.number | 1), this.flags, composer, this.modifier, str);
                return Unit.INSTANCE;
            }
            case 1: {
                ImmutableList items = (ImmutableList)this.argument;
                Composer composer = (Composer)p1;
                int n = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                StationUiKt.PriceList(items, this.modifier, composer, n, this.flags);
                return Unit.INSTANCE;
            }
            case 2: {
                PaymentMethod paymentMethod = (PaymentMethod)this.argument;
                Composer composer = (Composer)p1;
                int n = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                PaymentHelpers.PaymentIcon(paymentMethod, this.modifier, composer, n, this.flags);
                return Unit.INSTANCE;
            }
            case 3: {
                ContractDetails contractDetails = (ContractDetails)this.argument;
                Composer composer = (Composer)p1;
                int n = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ContractDetailsComposablesKt.showActionButtons(contractDetails, this.modifier, composer, n, this.flags);
                return Unit.INSTANCE;
            }
            default: {
                Function0 action = (Function0)this.argument;
                Composer composer = (Composer)p1;
                // Here flags, not number, is combined with 1, and ChargingCardItem receives an
                // extra trailing 0.
                int n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                OnboardingScreensKt.ChargingCardItem(this.number, action, this.modifier, composer, n, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
