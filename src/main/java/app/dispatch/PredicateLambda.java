package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListState;

public final class PredicateLambda implements Function0 {
    public final Object target;
    public final int index;
    public final int selector;

    /**
     * The argument order is index, selector, target, which differs from the field order.
     */
    public PredicateLambda(int i, int i2, Object obj) {
        this.selector = i2;
        this.target = obj;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                LazyListState state = (LazyListState) this.target;
                m0.g_2 firstItem = (m0.g_2) pc.e_2.C(state.g().k);
                m0.n_2 itemInfo;
                // The double negation leaves l unchanged, so o is compared with l directly. A null
                // first item gives false instead of throwing.
                return Boolean.valueOf(firstItem != null && (itemInfo = (m0.n_2) firstItem).a == this.index && itemInfo.o == (-(-state.g().l)));
            default:
                ((Function1) this.target).invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
        }
    }
}
