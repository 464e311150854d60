/*
 * Zero-argument callback that flips one quick filter. It reads the current flag from the captured
 * QuickFilterState, negates it, wraps the result in the matching AddressRewriter and hands that to
 * onChange.
 */
package app.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FilterToggleAction implements Function0 {
    public final int actionIndex;
    public final Function1 onChange;
    /**
     * Read on every invoke but never replaced, so invoking one instance twice sends the same value
     * both times.
     */
    public final QuickFilterState filter;

    public FilterToggleAction(Function1 onChange, QuickFilterState filter, int actionIndex) {
        this.actionIndex = actionIndex;
        this.onChange = onChange;
        this.filter = filter;
    }

    @Override
    public final Object invoke() {
        // Index 0 toggles inNetworkOnly, 1 toggles fastCharging, and any other value, negatives
        // included, toggles freeSpotsOnly. For example, with filter.fastCharging true and index 1,
        // onChange receives FastChargingFilter(false).
        switch (actionIndex) {
            case 0:
                Function1 function1 = onChange;
                AddressRewriter addressRewriter = new InNetworkOnlyFilter(true ^ filter.inNetworkOnly);
                function1.invoke(addressRewriter);
                return Unit.INSTANCE;
            case 1:
                Function1 function12 = onChange;
                AddressRewriter addressRewriter2 = new FastChargingFilter(true ^ filter.fastCharging);
                function12.invoke(addressRewriter2);
                return Unit.INSTANCE;
            default:
                Function1 function13 = onChange;
                AddressRewriter addressRewriter3 = new FreeSpotsOnlyFilter(true ^ filter.freeSpotsOnly);
                function13.invoke(addressRewriter3);
                return Unit.INSTANCE;
        }
    }
}
