/*
 * Composable body over four strings that calls textSection or textSectionWithFooter, chosen by
 * kind. Kind 0 behaves as ordinary content and may skip when its changed mask permits. Kinds 1 and
 * above behave as restart bodies: they always force a run with a fresh mask built from 1 and do
 * not use the incoming int.
 */
package app.onboarding.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextSectionContent implements Function2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final String body;
    public final String footer;

    /**
     * Fixes kind at 0, the skippable textSection path.
     */
    public TextSectionContent(String title, String subtitle, String body, String footer) {
        this.kind = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
        this.footer = footer;
    }

    /**
     * Kind comes from the last argument. 1 selects the forced textSection call, and any other
     * nonzero value selects textSectionWithFooter.
     */
    public TextSectionContent(String str, String str2, String str3, String str4, int i, int i2) {
        this.kind = i2;
        this.title = str;
        this.subtitle = str2;
        this.body = str3;
        this.footer = str4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Passing 0 as the mask marks no argument as known changed or unchanged, so
                    // textSection decides from the values themselves.
                    OnboardingScreensKt.textSection(this.title, this.subtitle, this.body, this.footer, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                // updateChangedFlags(1) builds a mask holding only the force bit, since this class
                // stores no mask of its own.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                OnboardingScreensKt.textSection(this.title, this.subtitle, this.body, this.footer, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                OnboardingScreensKt.textSectionWithFooter(this.title, this.subtitle, this.body, this.footer, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
