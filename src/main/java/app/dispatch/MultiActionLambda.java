/*
 * Restart lambda shared by six charging-screen composables: selector picks which one is replayed
 * with two stored arguments, the modifier and two stored ints. Three constructors fill the fields.
 * One fixes selector 1 for the selectable options list, one fixes selector 5 for labeled content,
 * and the general one takes the selector directly. On invoke, the stored objects are cast to the
 * chosen composable's parameter types, so a selector paired with the wrong arguments fails with a
 * ClassCastException at recomposition.
 */
package app.dispatch;

import kotlinx.collections.immutable.ImmutableList;


import app.charging4.ChargingSpeed;
import app.charging4.ContractDetails;
import model.DistanceValue;
import app.charging4.OpeningState;



import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class MultiActionLambda implements Function2 {
    public final int selector;
    /**
     * Typed only as Object; its real type depends on selector, for example OpeningState for 0 and
     * ImmutableList for 1.
     */
    public final Object firstArg;
    /**
     * For most selectors this is the changed mask of the original call; for selector 1 it is a
     * plain int argument of SelectableOptions.
     */
    public final int firstInt;
    public final Object secondArg;
    public final Modifier modifier;
    /**
     * For most selectors this is the default mask; for selector 1 it is the changed mask, which
     * case 1 reads instead of firstInt.
     */
    public final int secondInt;

    /**
     * Whatever its parameter name, defaults lands in secondInt and is used by case 1 as the
     * changed mask, while i is forwarded as data.
     */
    public MultiActionLambda(int i, int defaults, ImmutableList options, Modifier modifier, Function1 onSelect) {
        this.selector = 1;
        this.firstArg = options;
        this.firstInt = i;
        this.secondArg = onSelect;
        this.modifier = modifier;
        this.secondInt = defaults;
    }

    public MultiActionLambda(Object first, Object second, Modifier modifier, int changed, int defaults, int selector) {
        this.selector = selector;
        this.firstArg = first;
        this.secondArg = second;
        this.modifier = modifier;
        this.firstInt = changed;
        this.secondInt = defaults;
    }

    public MultiActionLambda(String title, Modifier modifier, ComposableLambda content, int changed, int defaults) {
        this.selector = 5;
        this.firstArg = title;
        this.modifier = modifier;
        this.secondArg = content;
        this.firstInt = changed;
        this.secondInt = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                MultiActionEntries.showDistanceRow((OpeningState) this.firstArg, (DistanceValue) this.secondArg, this.modifier, composer, flags, this.secondInt);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Case 1 swaps the roles of the ints: a secondInt of 4 gives 4 | 1 = 5 before
                // updateChangedFlags, and firstInt is passed through as an argument.
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                MultiActionEntries.SelectableOptions((ImmutableList) this.firstArg, this.firstInt, (Function1) this.secondArg, this.modifier, composer2, flags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                MultiActionEntries.TitledSection((ComposableLambda) this.firstArg, (ComposableLambda) this.secondArg, this.modifier, composer3, flags3, this.secondInt);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                MultiActionEntries.showTariffSection((ContractDetails) this.firstArg, (Function0) this.secondArg, this.modifier, composer4, flags4, this.secondInt);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                int flags5 = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                MultiActionEntries.SpeedFilter((ChargingSpeed) this.firstArg, (Function1) this.secondArg, this.modifier, composer5, flags5, this.secondInt);
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                int flags6 = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                MultiActionEntries.LabeledContent((String) this.firstArg, this.modifier, (ComposableLambda) this.secondArg, composer6, flags6, this.secondInt);
                return Unit.INSTANCE;
        }
    }
}
