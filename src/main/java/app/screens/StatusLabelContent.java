/*
 * A composable lambda whose mode picks one of several renderings built around a single int value.
 * Mode 0 shows the string resource with that id as label-styled text. Any mode above 4 shows a
 * headline text from a fixed resource, formatted with the value. Mode 4 builds a selectable row
 * whose text slot is a nested instance of this class in mode 5 with the same value. Modes 1 to 3
 * share a tail call to stringInGroup with a per-mode group key, and colors and typography come
 * from the theme composition locals.
 */
package app.screens;


import androidx.compose.material3.InteractiveComponentSizeKt;

import app.ui.components.ComposeComponents;


import androidx.compose.material3.MinimumInteractiveModifier;

import app.di.StaticHelpers;

import app.onboarding.screens.OnboardingScreensKt;

import app.theme.AppColors;
import app.theme.AppTypography;
import app.theme.ThemeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class StatusLabelContent implements Function2 {
    public final int mode;
    public final int value;

    /**
     * The first int is the value and the second the mode; for example, new StatusLabelContent(7,
     * 5) renders the headline formatted with 7.
     */
    public StatusLabelContent(int i, int i2) {
        this.mode = i2;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both are copied to locals because modes 1 to 3 break out of the switch and finish in the
        // call after it.
        int i = this.mode;
        int i2 = this.value;
        Composer composer;
        int key;
        switch (i) {
            case 0: {
                Composer composer1 = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // Runs only when the low two bits of changed differ from 2, or when the composer
                // forces it; otherwise it skips to the group end.
                if (composer1.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Here the value is a string resource id; in the default branch it is a format
                    // argument instead.
                    String text = StringResources_androidKt.stringResource(i2, composer1, 0);
                    TextStyle labelStyle = ((AppTypography) composer1.consume(ThemeUtils.LocalAppTypography)).getLabelStyle();
                    ComposeComponents.styledText(text, null, ((AppColors) composer1.consume(ThemeUtils.LocalAppColors)).getOnSurfaceVariant(), 0, 0, 0, null, labelStyle, null, composer1, 0, 378);
                } else {
                    composer1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Modes 1 to 3 skip the execute check and only choose a group key before breaking out.
            case 1:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                key = 572570540;
                break;
            case 2:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                key = -1507358885;
                break;
            case 3:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                key = 653832204;
                break;
            case 4: {
                Composer composer1 = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer1.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ComposableLambda icon = OnboardingScreensKt.icon;
                    ProvidableCompositionLocal local = InteractiveComponentSizeKt.getLocalMinimumInteractiveComponentSize();
                    // The nested lambda is this class in mode 5 with the same value, so the row's
                    // text slot shows the formatted headline. It is remembered under its own key,
                    // so it is reused across recompositions.
                    ComposeComponents.selectableRow(MinimumInteractiveModifier.INSTANCE, null, icon, ComposableLambdaKt.rememberComposableLambda(-26803528, true, new StatusLabelContent(i2, 5), composer1, 54), true, null, 0.0f, 0.0f, OnboardingScreensKt.content, composer1, 100690944, 226);
                } else {
                    composer1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer1 = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer1.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The value is boxed as the single format argument; for example, value 3 is
                    // substituted into the resource's placeholder.
                    String text = StringResources_androidKt.stringResource(2131952988, new Object[]{Integer.valueOf(i2)}, composer1, 0);
                    TextStyle headlineStyle = ((AppTypography) composer1.consume(ThemeUtils.LocalAppTypography)).getHeadlineStyle();
                    ComposeComponents.styledText(text, null, ((AppColors) composer1.consume(ThemeUtils.LocalAppColors)).getOnSurfaceVariant(), 0, 0, 0, null, headlineStyle, null, composer1, 0, 378);
                } else {
                    composer1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        // Reached only from modes 1 to 3, which are the only paths that assign composer and key;
        // the value is passed along with that key.
        return ComposeComponents.stringInGroup(composer, key, i2, composer, false);
    }
}
