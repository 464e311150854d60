/*
 * Function2 recomposition callback that renders contract timing and status through one of three
 * paths picked by switching_field. Cases 0 and 1 re-call a home card or summary with a fixed
 * changed mask of 1. Any other value checks the incoming changed mask and either draws the
 * time-span and status content or skips the group.
 */
package app.home;

import androidx.compose.runtime.Composer;

import app.charging4.TimeSpan;

import app.currency.ComposeRequestState;

import app.ui2.PaymentScreens;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambda implements Function2 {
    public final int switching_field;
    public final ComposeRequestState $contractStatus;
    public final TimeSpan $timeSpan;

    /**
     * Fixes switching_field to 2, the branch that reads the changed argument.
     */
    public ContentLambda(TimeSpan timeSpan, ComposeRequestState contractStatus) {
        this.switching_field = 2;
        this.$timeSpan = timeSpan;
        this.$contractStatus = contractStatus;
    }

    /**
     * The changed parameter is accepted but not stored; invoke reads the mask from its own second
     * argument instead.
     */
    public ContentLambda(TimeSpan timeSpan, ComposeRequestState contractStatus, int changed, int which) {
        this.switching_field = which;
        this.$timeSpan = timeSpan;
        this.$contractStatus = contractStatus;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object composerObject, java.lang.Object changedObject) {
        int which = switching_field;
        Composer composer = (Composer) composerObject;
        Integer changed = (Integer) changedObject;
        switch (which) {
            case 0:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    HomeComposables.ContractStatusCard($timeSpan, $contractStatus, Modifier.Companion, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    HomeComposables.ContractSummary($timeSpan, $contractStatus, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // changedObject must be a non-null Integer to unbox. With 2, (2 & 3) == 2 and
                    // bit 0 is clear, so the composer may skip. With 0 or 3 the first argument is
                    // true and the content runs.
                    int intValue = changed;
                    // Skips the content when nothing changed and the composer may skip
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        PaymentScreens.TimeSpanContent($timeSpan, composer, 0);
                        PaymentScreens.ContractStatusContent($contractStatus, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
