/*
 * Returns the size of a captured ImmutableList as a boxed Integer each time it is invoked. Every
 * kind gives the same result, and an empty list yields 0. The size is read at call time, not
 * cached at construction.
 */
package app.dispatch;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.jvm.functions.Function0;

public final class SizeSupplier implements Function0 {
    public final int kind;
    public final ImmutableList list;

    public SizeSupplier(ImmutableList list, int i2) {
        this.kind = i2;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(this.list.size());
            case 1:
                return Integer.valueOf(this.list.size());
            case 2:
                return Integer.valueOf(this.list.size());
            default:
                return Integer.valueOf(this.list.size());
        }
    }
}
