/*
 * Composable body that draws one full-width TextButton whose click runs the captured onClick. The
 * five constructor values are fixed for the instance and read again on every invocation. Each
 * invocation gets a Composer and a changed mask, then either draws the button or skips the group,
 * and returns Unit in both cases.
 */
package app.onboarding.screens;


import app.ui.components.MaterialComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import app.ui.JavaCompose;

public final class ActionButtonContent implements Function2 {
    public final boolean enabled;
    public final boolean loading;
    public final TermsStateHolder viewModel;
    public final Function0 onClick;
    public final boolean buttonEnabled;

    public ActionButtonContent(boolean z, boolean z2, TermsStateHolder termsStateHolder, Function0 function0, boolean z3) {
        this.enabled = z;
        this.loading = z2;
        this.viewModel = termsStateHolder;
        this.onClick = function0;
        this.buttonEnabled = z3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // When the low two bits of the mask equal 2 and the composer allows skipping, nothing is
        // drawn. skipToGroupEnd must then run so the composer moves past this group's slots.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            String stringResource = h4.g_2.b(2131952863, composer);
            // enabled and loading are copied to locals and folded, with the holder's canContinue,
            // into a single argument of the TextButton call. buttonEnabled goes in unchanged as
            // the last argument.
            boolean z = this.enabled;
            boolean z2 = this.loading;
            TermsStateHolder termsStateHolder = this.viewModel;
            // The combined flag is true only when enabled, loading and the holder's canContinue are
            // all true.
            MaterialComponentsKt.TextButton(0, 32, composer, JavaCompose.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 16.0f, 16.0f, 16.0f, 20.0f), null, stringResource, this.onClick, z && z2 && OnboardingScreenPartsKt.getCanContinue(termsStateHolder), this.buttonEnabled);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
