/*
 * No-argument action that reads a Lazy value and dispatches it through a ResultDispatcher; both
 * variants run the same steps.
 */
package app.contractdetails;

import app.results.ResultDispatcher;

import kotlin.Lazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueLoaderAction implements Function0 {
    public final int $variant;
    public final ResultDispatcher $value;
    public final Lazy $action;

    public ValueLoaderAction(ResultDispatcher resultDispatcher, Lazy lazy2, int i) {
        this.$variant = i;
        this.$value = resultDispatcher;
        this.$action = lazy2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                // getValue runs the Lazy's initializer on the first call and returns the stored
                // value afterwards, so repeated invocations dispatch the same object.
                Object loadedValue = this.$action.getValue();
                this.$value.dispatch(loadedValue);
                return Unit.INSTANCE;
            default:
                Object loadedValue2 = this.$action.getValue();
                this.$value.dispatch(loadedValue2);
                return Unit.INSTANCE;
        }
    }
}
