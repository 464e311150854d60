/*
 * A composable lambda that re-invokes one of two composables with arguments captured at
 * construction. Mode 0 renders card details from three callbacks, a ChargingCard, a flag, a string
 * and a modifier. Mode 1 renders station details from a StationDetail, a flag, three callbacks, a
 * ScreenState and a modifier. The constructor chosen fixes the mode, and the untyped fields first
 * to fifth hold different types per mode, which invoke casts back.
 */
package app.screens;

import app.ui2.StationComposables;
import app.ui2.CardControlsKt;

import app.charging4.ChargingCard;

import app.charging2.StationDetail;

import work.result.ScreenState;



import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PaymentFormContent implements Function2 {
    public final int mode;
    /**
     * Typed as Object because each constructor stores a different kind here; invoke must read
     * these with the same mode mapping, or a ClassCastException follows.
     */
    public final Object first;
    public final boolean flag;
    public final Function second;
    public final Function third;
    public final Object fourth;
    public final Object fifth;
    public final Modifier modifier;

    /**
     * Station overload, which sets mode 1; the trailing int is not stored.
     */
    public PaymentFormContent(StationDetail stationDetail, boolean z, Function0 function0, Function0 function02, ScreenState screenState, Function0 function03, Modifier modifier, int i) {
        this.mode = 1;
        this.first = stationDetail;
        this.flag = z;
        this.second = function0;
        this.third = function02;
        this.fourth = screenState;
        this.fifth = function03;
        this.modifier = modifier;
    }

    /**
     * Card overload, which sets mode 0 and stores the string in fifth and the card in fourth.
     */
    public PaymentFormContent(Function1 function1, Function1 function12, Function1 function13, ChargingCard chargingCard, boolean z, String str, Modifier modifier, int i) {
        this.mode = 0;
        this.first = function1;
        this.second = function12;
        this.third = function13;
        this.fourth = chargingCard;
        this.flag = z;
        this.fifth = str;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Function1 function1 = (Function1) this.first;
                Function1 function12 = (Function1) this.second;
                Function1 function13 = (Function1) this.third;
                ChargingCard chargingCard = (ChargingCard) this.fourth;
                String str = (String) this.fifth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The same constant goes through updateChangedFlags on every call, so the call
                // does not depend on the caller's changed bits.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1572865);
                CardControlsKt.cardDetails(function1, function12, function13, chargingCard, this.flag, str, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                StationDetail stationDetail = (StationDetail) this.first;
                Function0 function0 = (Function0) this.second;
                Function0 function02 = (Function0) this.third;
                ScreenState screenState = (ScreenState) this.fourth;
                Function0 function03 = (Function0) this.fifth;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Like mode 0, the station branch ignores the incoming int and passes flags
                // computed from a fixed constant.
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                StationComposables.stationDetail(stationDetail, this.flag, function0, function02, screenState, function03, this.modifier, composer2, changed2);
                return Unit.INSTANCE;
            }
        }
    }
}
