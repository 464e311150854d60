package app.ui;

import app.transactions.TransactionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes transactionButtons with the captured arguments; $onStartCharging is a TransactionItem
 * passed as is.
 */
public final class ScreenLambda implements Function2 {
    public final boolean $enabled;
    public final boolean $isError;
    public final Function0 $onRefresh;
    public final TransactionItem $onStartCharging;
    public final Q0.r_2 $modifier;
    public final int $$changed;

    public ScreenLambda(boolean z, boolean z2, Function0 function0, TransactionItem transactionItem, Q0.r_2 modifier, int i) {
        this.$enabled = z;
        this.$isError = z2;
        this.$onRefresh = function0;
        this.$onStartCharging = transactionItem;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        E0.q_2 composer = (E0.q_2) obj;
        ((Integer) obj2).getClass();
        // $$changed gets its low bit forced on; the int argument is only cast and checked for
        // null.
        ComponentsKt.transactionButtons(this.$enabled, this.$isError, this.$onRefresh, this.$onStartCharging, this.$modifier, composer, E0.c_2.s(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
