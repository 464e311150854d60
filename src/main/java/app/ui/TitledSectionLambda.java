/*
 * Renders a titled piece of UI whose form depends on kind, always built from the same title string
 * and Function0. Kind 0 shows a button only when title is non-null and remembers its click
 * callback. Kinds 1 and 2 replay an error dialog and an info dialog, and any other kind replays
 * labelButton. The two-argument constructor gives kind 0, while the four-argument one takes kind
 * explicitly and ignores its third argument.
 */
package app.ui;

import app.actions.ActionCallback;
import app.ui.components.ComposeComponents;
import app.ui2.CardPaymentScreenKt;
import app.onboarding.screens.OnboardingScreensKt;
import app.energy.TransactionDetailKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitledSectionLambda implements Function2 {
    public final int kind;
    public final String title;
    public final Function0 content;

    public TitledSectionLambda(String title, Function0 content) {
        this.kind = 0;
        this.title = title;
        this.content = content;
    }

    public TitledSectionLambda(String title, Function0 content, int unused, int kind) {
        this.kind = kind;
        this.title = title;
        this.content = content;
    }

    @Override
    public final Object invoke(Object inv, Object inv1) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer)inv;
                int intValue = (Integer)inv1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String subtitle = title;
                    // Both branches open a replace group, with different keys, and share the
                    // endReplaceGroup below. This keeps the group balanced whether or not a title
                    // is present, and the separate keys stop the empty branch from reusing the
                    // button's remembered slot.
                    if (subtitle != null) {
                        composer.startReplaceGroup(-1042170734);
                        Function0 onClick = content;
                        boolean changed = composer.changed(onClick);
                        Object remembered = composer.rememberedValue();
                        // Reuse the remembered callback unless the content lambda changed.
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            // The new ActionCallback is stored in the slot, so later passes with
                            // the same content get this same instance back and the button receives
                            // a stable callback.
                            remembered = new ActionCallback(5, onClick);
                            composer.updateRememberedValue(remembered);
                        }
                        ComposeComponents.ButtonWithIcon(subtitle, (Function0)remembered, null, false, null, null, composer, 0, 60);
                    } else {
                        composer.startReplaceGroup(-1044918357);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)inv;
                ((Integer)inv1).getClass();
                // Kinds 1 and 2 pass updateChangedFlags(49), which has bit 0 set, while the
                // default branch passes 1.
                CardPaymentScreenKt.ShowErrorDialog(title, content, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)inv;
                ((Integer)inv1).getClass();
                OnboardingScreensKt.InfoDialog(title, content, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)inv;
                ((Integer)inv1).getClass();
                TransactionDetailKt.labelButton(title, content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
