/*
 * Replays one of four screen composables from five untyped captured arguments plus a modifier and
 * a changed mask. Kind selects the screen, and with it the types the five objects are cast to.
 * Kind 0 uses form inputs for the footer links, and kind 1 uses callbacks and a state for the
 * scanner scaffold. Kind 2 uses strings and a skip callback for the onboarding page, and the rest
 * use callbacks, a state and paging items for the operators screen. Each branch forces bit 0 of
 * the mask and passes the modifier as the sixth argument.
 */
package app.ui;

import app.ui.components.FormInput;
import app.scanner.ScannerScreensKt;
import app.onboarding.screens.OnboardingScreensKt;
import app.filter4.FilterScreensKt;
import app.filter4.OperatorFilterCallbacks;
import androidx.paging.compose.LazyPagingItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

public final class SlotArgsLambda implements Function2 {
    public final int kind;
    /**
     * Its type depends on kind: FormInput for kind 0, Function0 for kind 1 and the default branch,
     * and String for kind 2.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * No types are checked here. A wrong object for the chosen kind throws ClassCastException only
     * when invoke runs.
     */
    public SlotArgsLambda(Object first, Object second, Object third, Object fourth, Object fifth, Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object inv, Object inv1) {
        switch (kind) {
            case 0:
                // Kind 0 expects all five objects to be FormInput values.
                FormInput field = (FormInput)first;
                FormInput field2 = (FormInput)second;
                FormInput field3 = (FormInput)third;
                FormInput field4 = (FormInput)fourth;
                FormInput field5 = (FormInput)fifth;
                Composer composer = (Composer)inv;
                ((Number)inv1).intValue();
                int newTag = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                StationUiKt.FooterLinks(field, field2, field3, field4, field5, modifier, composer, newTag);
                return Unit.INSTANCE;
            case 1:
                // Kind 1 expects a Function0, a Function1, two more Function0 values and a State,
                // in that order.
                Function0 onItemClick = (Function0)first;
                Function1 onOverlaySelect = (Function1)second;
                Function0 onRestart = (Function0)third;
                Function0 onBack = (Function0)fourth;
                State state = (State)fifth;
                Composer composer2 = (Composer)inv;
                ((Number)inv1).intValue();
                int newTag2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ScannerScreensKt.ScannerScaffold(onItemClick, onOverlaySelect, onRestart, onBack, state, modifier, composer2, newTag2);
                return Unit.INSTANCE;
            case 2:
                // Kind 2 expects four Strings followed by a Function0.
                String title = (String)first;
                String subtitle = (String)second;
                String description = (String)third;
                String header = (String)fourth;
                Function0 onSkip = (Function0)fifth;
                Composer composer3 = (Composer)inv;
                ((Number)inv1).intValue();
                int newTag3 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                OnboardingScreensKt.OnboardingPage(title, subtitle, description, header, onSkip, modifier, composer3, newTag3);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0, 1 or 2 lands here and expects a Function0, a Function1, a
                // State, an OperatorFilterCallbacks and a LazyPagingItems.
                Function0 onClose = (Function0)first;
                Function1 onToggle = (Function1)second;
                State uiState = (State)third;
                OperatorFilterCallbacks callbacks = (OperatorFilterCallbacks)fourth;
                LazyPagingItems state2 = (LazyPagingItems)fifth;
                Composer composer4 = (Composer)inv;
                ((Number)inv1).intValue();
                int newTag4 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                FilterScreensKt.operatorsScreen(onClose, onToggle, uiState, callbacks, state2, modifier, composer4, newTag4);
                return Unit.INSTANCE;
        }
    }
}
