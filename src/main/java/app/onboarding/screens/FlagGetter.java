/*
 * Read accessor over a TermsStateHolder, chosen by kind. Kind 0 returns the privacy consent value,
 * kind 1 the terms consent value, and any other kind a boolean derived from marketing, privacy and
 * the acceptance requirement. Values are read from the holder's state objects at call time, so
 * each invoke sees the current state.
 */
package app.onboarding.screens;

import kotlin.jvm.functions.Function0;

public final class FlagGetter implements Function0 {
    public final int kind;
    public final TermsStateHolder flags;

    public FlagGetter(TermsStateHolder termsStateHolder, int i) {
        this.kind = i;
        this.flags = termsStateHolder;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        TermsStateHolder termsStateHolder = this.flags;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) termsStateHolder.getPrivacyConsentState().getValue();
                // Unboxing throws NullPointerException if the state holds null, so this branch
                // never returns null.
                bool.booleanValue();
                return bool;
            case 1:
                Boolean bool2 = (Boolean) termsStateHolder.getTermsConsentState().getValue();
                bool2.booleanValue();
                return bool2;
            // Example: marketing false, requiresAcceptance false, privacy true gives (false ||
            // true) && true = true. With requiresAcceptance true, the same inputs give false.
            default:
                // Marketing consent counts only when acceptance is required; privacy consent is always needed.
                return Boolean.valueOf(((Boolean) termsStateHolder.getMarketingConsentState().getValue()).booleanValue() || !termsStateHolder.getRequiresAcceptance()).booleanValue() && ((Boolean) termsStateHolder.getPrivacyConsentState().getValue()).booleanValue();
        }
    }
}
