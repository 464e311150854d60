/*
 * Composable body that places two ComposableLambda slots. Variant 1 passes both to
 * PricingScreens.ConditionRow with fixed flags from updateChangedFlags(55). Variant 0 and every
 * other value invoke the first slot and then the second, in that order, each with flags 0, unless
 * the composer skips the group.
 */
package app.contractdetails;


import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PairContent implements Function2 {
    public final int $variant;
    public final ComposableLambda $first;
    public final ComposableLambda $second;

    /**
     * Always selects variant 1, whatever int is passed.
     */
    public PairContent(ComposableLambda composableLambda, ComposableLambda composableLambda2, int i) {
        this.$variant = 1;
        this.$first = composableLambda;
        this.$second = composableLambda2;
    }

    /**
     * Takes the variant from its int; the byte only gives this constructor a signature distinct
     * from the other one.
     */
    public PairContent(ComposableLambda composableLambda, ComposableLambda composableLambda2, int i, byte b) {
        this.$variant = i;
        this.$first = composableLambda;
        this.$second = composableLambda2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer changedValue = (Integer) obj2;
        switch (this.$variant) {
            case 0:
                int changed = changedValue;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    this.$first.invoke(composer, 0);
                    this.$second.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                // This branch ignores the second invoke argument and does no skip check of its
                // own.
                PricingScreens.ConditionRow(this.$first, this.$second, composer, RecomposeScopeImplKt.updateChangedFlags(55));
                return Unit.INSTANCE;
            default:
                int changed2 = changedValue;
                if (composer.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    this.$first.invoke(composer, 0);
                    this.$second.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
