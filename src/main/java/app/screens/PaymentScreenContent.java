/*
 * A composable lambda that re-invokes renderChargeCards with fourteen values captured at
 * construction. These are four no-argument callbacks, three one-argument callbacks, the screen
 * state, the charging card, the paged items, two strings, a flag and a modifier. The composer
 * comes from the first argument, and the second is only type-checked. The changed flags come from
 * a fixed constant, and the two trailing default masks are passed as zero.
 */
package app.screens;

import app.ui2.CardChargesContent;

import app.charging4.ChargingCard;

import work.result.ScreenState;

import androidx.paging.compose.LazyPagingItems;
import androidx.compose.ui.Modifier;



import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PaymentScreenContent implements Function2 {
    public final Function0 action;
    public final Function0 secondAction;
    public final ScreenState screenState;
    public final ChargingCard card;
    public final LazyPagingItems items;
    public final String text;
    public final Function1 onSelect;
    public final Function1 onSecondSelect;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final boolean flag;
    public final Function1 onThirdSelect;
    public final String secondText;
    public final Modifier modifier;

    /**
     * The trailing int is not stored. Parameter order is the order renderChargeCards receives the
     * values in; for example, function03 and function04 become its ninth and tenth arguments.
     */
    public PaymentScreenContent(Function0 function0, Function0 function02, ScreenState screenState, ChargingCard chargingCard, LazyPagingItems items, String str, Function1 function1, Function1 function12, Function0 function03, Function0 function04, boolean z, Function1 function13, String str2, Modifier modifier, int i) {
        this.action = function0;
        this.secondAction = function02;
        this.screenState = screenState;
        this.card = chargingCard;
        this.items = items;
        this.text = str;
        this.onSelect = function1;
        this.onSecondSelect = function12;
        this.thirdAction = function03;
        this.fourthAction = function04;
        this.flag = z;
        this.onThirdSelect = function13;
        this.secondText = str2;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iS = RecomposeScopeImplKt.updateChangedFlags(32769);
        // Fields are forwarded strictly in constructor order, so two swapped callbacks of the same
        // type would compile yet feed the wrong slots.
        CardChargesContent.renderChargeCards(this.action, this.secondAction, this.screenState, this.card, this.items, this.text, this.onSelect, this.onSecondSelect, this.thirdAction, this.fourthAction, this.flag, this.onThirdSelect, this.secondText, this.modifier, composer, iS, 0, 0);
        return Unit.INSTANCE;
    }
}
