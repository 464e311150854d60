/*
 * Derives a value from a NestedScrollHandler by kind. Kind 0 returns a Boolean that is true only
 * when canScroll returns true and the offset is exactly 0.0f. Other kinds return 1.0f or 0.0f from
 * the scrollState flag.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class VisibilityFractionSupplier implements Function0 {
    public final int kind;
    public final NestedScrollHandler owner;

    public VisibilityFractionSupplier(NestedScrollHandler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                NestedScrollHandler owner = this.owner;
            return Boolean.valueOf((boolean)owner.canScroll.invoke() && owner.offsetState.getFloatValue() == 0.0f);
            default:
                // The result here is a boxed Float, but kind 0 returns a Boolean, so callers must
                // cast according to the kind they built.
                return ((Boolean) this.owner.scrollState.getValue()).booleanValue() ? 1.0F : 0.0F;
        }
    }
}
