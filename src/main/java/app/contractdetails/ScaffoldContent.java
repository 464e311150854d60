/*
 * Lays out a list item row. It wraps ListItemContentLambda for the captured ContractDetails in a
 * remembered ComposableLambda. It then hands that lambda, together with the captured leading slot,
 * to ComposeComponents.WeightedRowWithSlot. Variant 0 and all other variants differ only in the
 * remember key and in the int passed to ListItemContentLambda, which is 0 or 1.
 */
package app.contractdetails;

import app.charging4.ContractDetails;
import app.ui.components.ComposeComponents;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ScaffoldContent implements Function2 {
    public final int $variant;
    public final Function2 $leadingSlot;
    public final ContractDetails $state;

    /**
     * The leading slot is stored as a plain Function2, although the constructor requires a
     * ComposableLambda.
     */
    public ScaffoldContent(ComposableLambda composableLambda, ContractDetails contractDetails, int i) {
        this.$variant = i;
        this.$leadingSlot = composableLambda;
        this.$state = contractDetails;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // rememberComposableLambda keeps one lambda object per key in the composition
                    // and updates its block on each run. The wrapper passed on therefore stays the
                    // same across recompositions, and each variant uses its own key.
                    ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1223608311, true, ListItemContentLambdaKt.ListItemContentLambda(this.$state, 0), composer, 54);
                    ComposeComponents.WeightedRowWithSlot(null, null, this.$leadingSlot, null, true, null, 0.0f, 0.0f, content, composer, 100687872, 235);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    ComposableLambda content2 = ComposableLambdaKt.rememberComposableLambda(1742305312, true, ListItemContentLambdaKt.ListItemContentLambda(this.$state, 1), composer2, 54);
                    ComposeComponents.WeightedRowWithSlot(null, null, this.$leadingSlot, null, true, null, 0.0f, 0.0f, content2, composer2, 100687872, 235);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
