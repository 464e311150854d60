/*
 * Runs one of four list-section composables again with a stored list, modifier and callback when
 * invoked with a Composer. Kind 0 calls AccountScreens.ExpiringItemsList, 1 calls
 * adhocPaymentMethodsSection, 2 calls chargePointPlugTypesSection, and any other value calls
 * plugTypesSection. No stored flags are kept: every branch passes the fixed value 385 through
 * updateChangedFlags, and the second invoke argument is only cast to Integer, which throws if it
 * is anything else.
 */
package app.navigation.routes;

import app.filter4.FilterScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentRenderer implements Function2 {
    public final int kind;
    /**
     * Passed to each section composable as its list argument.
     */
    public final kotlinx.collections.immutable.ImmutableList state;
    /**
     * Passed on to the section as its callback; this class never calls it itself.
     */
    public final Function1 onResult;
    public final Modifier modifier;

    public ScreenContentRenderer(int i, int kind, kotlinx.collections.immutable.ImmutableList state, Modifier modifier, Function1 function1) {
        this.kind = kind;
        this.state = state;
        this.onResult = function1;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        ((Integer) obj2).getClass();
        Composer composer = (Composer) obj;
        // Every value other than 0, 1 and 2, negatives included, renders plugTypesSection.
        switch (kind) {
            case 0:
                AccountScreens.ExpiringItemsList(RecomposeScopeImplKt.updateChangedFlags(385), composer, this.state, this.modifier, this.onResult);
                return Unit.INSTANCE;
            case 1:
                FilterScreensKt.adhocPaymentMethodsSection(RecomposeScopeImplKt.updateChangedFlags(385), composer, this.state, this.modifier, this.onResult);
                return Unit.INSTANCE;
            case 2:
                FilterScreensKt.chargePointPlugTypesSection(RecomposeScopeImplKt.updateChangedFlags(385), composer, this.state, this.modifier, this.onResult);
                return Unit.INSTANCE;
            default:
                FilterScreensKt.plugTypesSection(RecomposeScopeImplKt.updateChangedFlags(385), composer, this.state, this.modifier, this.onResult);
                return Unit.INSTANCE;
        }
    }
}
