package app.dispatch;

import app.navigation.routes.AccountScreens;

import app.ui2.PaymentScreens;

import app.ui2.CustomerScreenHelper;

import app.ui3.MapControls;
import ui.StationButtons;

import app.charging5.ChargingScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls one of eight button composables with the captured onClick and modifier, chosen by
 * caseIndex. Any caseIndex above 6 or below 0 reaches ContinueButton.
 */
public final class DispatchLambda2 implements Function2 {
    public final int caseIndex;
    public final Function0 onClick;
    public final Q0.r_2 modifier;

    public DispatchLambda2(int i, int caseIndex, Q0.r_2 modifier, Function0 onClick) {
        this.caseIndex = caseIndex;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The flag constant is fixed per callee. Cases 0, 5, 6 and the default use 49, and cases 1
        // to 4 use 1. Both constants have bit 0 set (49 is binary 110001). A callee moved to
        // another case must keep its constant.
        int changed;
        switch (this.caseIndex) {
            case 0:
                E0.q_2 composer = (E0.q_2) obj;
                ((Number) obj2).intValue();
                changed = E0.c_2.s(49);
                StationDetailComposablesKt.showSupportButton(this.onClick, this.modifier, composer, changed);
                return Unit.INSTANCE;
            case 1:
                E0.q_2 composer2 = (E0.q_2) obj;
                ((Number) obj2).intValue();
                changed = E0.c_2.s(1);
                ChargingScreenKt.DetailsButton(this.onClick, this.modifier, composer2, changed);
                return Unit.INSTANCE;
            case 2:
                E0.q_2 composer3 = (E0.q_2) obj;
                ((Number) obj2).intValue();
                changed = E0.c_2.s(1);
                AccountScreens.ActionCard(this.onClick, this.modifier, composer3, changed);
                return Unit.INSTANCE;
            case 3:
                E0.q_2 composer4 = (E0.q_2) obj;
                ((Number) obj2).intValue();
                changed = E0.c_2.s(1);
                AccountScreens.ActionRow(this.onClick, this.modifier, composer4, changed);
                return Unit.INSTANCE;
            case 4:
                E0.q_2 composer5 = (E0.q_2) obj;
                ((Number) obj2).intValue();
                changed = E0.c_2.s(1);
                CustomerScreenHelper.SupportButton(this.onClick, this.modifier, composer5, changed);
                return Unit.INSTANCE;
            case 5:
                E0.q_2 composer6 = (E0.q_2) obj;
                ((Number) obj2).intValue();
                changed = E0.c_2.s(49);
                PaymentScreens.ActionButton(this.onClick, this.modifier, composer6, changed);
                return Unit.INSTANCE;
            case 6:
                E0.q_2 composer7 = (E0.q_2) obj;
                ((Number) obj2).intValue();
                changed = E0.c_2.s(49);
                StationButtons.RouteButton(this.onClick, this.modifier, composer7, changed);
                return Unit.INSTANCE;
            default:
                E0.q_2 composer8 = (E0.q_2) obj;
                ((Number) obj2).intValue();
                changed = E0.c_2.s(49);
                MapControls.ContinueButton(this.onClick, this.modifier, composer8, changed);
                return Unit.INSTANCE;
        }
    }
}
