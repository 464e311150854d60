/*
 * A zero-argument callback that returns Unit on every call, ignoring its stored mode and list; the
 * constructor's first int is discarded.
 */
package app.country;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    public final int mode;
    public final List items;

    public NoOpAction(int i, int i2, List list) {
        this.mode = i2;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
