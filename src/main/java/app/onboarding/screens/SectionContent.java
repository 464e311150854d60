/*
 * Restart body that replays OnboardingScreensKt.sectionContent for kind 0, or sectionFooter for
 * any other kind. Both use the same captured AddressUi, enabled flag and callback. Both branches
 * force a run by setting the lowest bit of the stored mask before updateChangedFlags, and neither
 * reads invoke's integer argument.
 */
package app.onboarding.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SectionContent implements Function2 {
    public final int kind;
    public final AddressUi state;
    public final boolean enabled;
    public final Function0 content;
    public final int flags;

    /**
     * Argument order differs from assignment order: the fourth argument is the change mask and the
     * fifth is kind. Swapping them still compiles, so keep this order when constructing.
     */
    public SectionContent(AddressUi addressUi, boolean z, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.state = addressUi;
        this.enabled = z;
        this.content = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Any nonzero kind, including negative values, reaches sectionFooter.
        switch (i) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                OnboardingScreensKt.sectionContent(this.state, this.enabled, this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                OnboardingScreensKt.sectionFooter(this.state, this.enabled, this.content, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
