/*
 * Replays a transactionButtons call with two booleans, a refresh callback, an Item, a modifier and
 * changed flags, all captured at construction.
 */
package app.ui;

import app.transactions.Item;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenLambda implements Function2 {
    public final boolean $enabled;
    public final boolean $isError;
    public final Function0 $onRefresh;
    public final Item $onStartCharging;
    public final Modifier $modifier;
    public final int $$changed;

    public ScreenLambda(boolean z, boolean z2, Function0 function0, Item transactionItem, Modifier modifier, int i) {
        this.$enabled = z;
        this.$isError = z2;
        this.$onRefresh = function0;
        this.$onStartCharging = transactionItem;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casting the second argument throws ClassCastException for a non-Integer and
        // NullPointerException for null; its value is otherwise unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Stored flags gain bit 0 before updateChangedFlags, so a stored 6 is passed as 7.
        ComponentsKt.transactionButtons(this.$enabled, this.$isError, this.$onRefresh, this.$onStartCharging, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
