/*
 * Stores a Boolean into one consent state of a TermsStateHolder, chosen by kind. The mapping
 * differs from FlagGetter: here 0 is marketing, 1 is privacy and any other value is terms, so the
 * same kind number does not address the same state in both classes.
 */
package app.onboarding.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlagSetter implements Function1 {
    public final int kind;
    public final TermsStateHolder flags;

    public FlagSetter(TermsStateHolder termsStateHolder, int i) {
        this.kind = i;
        this.flags = termsStateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Boolean bool = (Boolean) obj;
        // getClass() throws NullPointerException on a null argument, so no consent state is set to
        // null through this path.
        bool.getClass();
        switch (i) {
            case 0:
                this.flags.getMarketingConsentState().setValue(bool);
                break;
            case 1:
                this.flags.getPrivacyConsentState().setValue(bool);
                break;
            default:
                this.flags.getTermsConsentState().setValue(bool);
                break;
        }
        return Unit.INSTANCE;
    }
}
