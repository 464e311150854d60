package app.ui;

import app.ui.components.FormInput;
import app.scanner.ScannerScreensKt;
import app.onboarding.screens.OnboardingScreensKt;
import app.filter4.FilterScreensKt;
import app.filter4.OperatorFilterCallbacks;
import app.transactions.TransactionList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The five slots are untyped and their real types depend on kind. A mismatch fails with
 * ClassCastException only when invoke runs, not at construction.
 */
public final class SlotArgsLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Q0.r_2 modifier;
    public final int changedFlags;

    public SlotArgsLambda(Object first, Object second, Object third, Object fourth, Object fifth, Q0.r_2 modifier, int changedFlags, int kind) {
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
                // Kind 0 expects all five slots to be FormInput, passed to FooterLinks in order.
                FormInput field = (FormInput)first;
                FormInput field2 = (FormInput)second;
                FormInput field3 = (FormInput)third;
                FormInput field4 = (FormInput)fourth;
                FormInput field5 = (FormInput)fifth;
                E0.q_2 composer = (E0.q_2)inv;
                ((Number)inv1).intValue();
                // Bit 0 is always set before forwarding: changedFlags 4 becomes 5, and 5 stays 5.
                // The incoming int is unboxed but unused.
                int newTag = E0.c_2.s(changedFlags | 1);
                UiComposablesKt.FooterLinks(field, field2, field3, field4, field5, modifier, composer, newTag);
                return Unit.a;
            case 1:
                // Kind 1 expects, in order, Function0, Function1, Function0, Function0 and an
                // E0.f1_2.
                Function0 onItemClick = (Function0)first;
                Function1 onOverlaySelect = (Function1)second;
                Function0 onRestart = (Function0)third;
                Function0 onBack = (Function0)fourth;
                E0.f1_2 state = (E0.f1_2)fifth;
                E0.q_2 composer2 = (E0.q_2)inv;
                ((Number)inv1).intValue();
                int newTag2 = E0.c_2.s(changedFlags | 1);
                ScannerScreensKt.ScannerScaffold(onItemClick, onOverlaySelect, onRestart, onBack, state, modifier, composer2, newTag2);
                return Unit.a;
            case 2:
                // Kind 2 expects four Strings followed by a Function0.
                String title = (String)first;
                String subtitle = (String)second;
                String description = (String)third;
                String header = (String)fourth;
                Function0 onSkip = (Function0)fifth;
                E0.q_2 composer3 = (E0.q_2)inv;
                ((Number)inv1).intValue();
                int newTag3 = E0.c_2.s(changedFlags | 1);
                OnboardingScreensKt.OnboardingPage(title, subtitle, description, header, onSkip, modifier, composer3, newTag3);
                return Unit.a;
            default:
                // Every kind above 2 lands here and expects Function0, Function1, E0.f1_2,
                // OperatorFilterCallbacks and TransactionList.
                Function0 onClose = (Function0)first;
                Function1 onToggle = (Function1)second;
                E0.f1_2 uiState = (E0.f1_2)third;
                OperatorFilterCallbacks callbacks = (OperatorFilterCallbacks)fourth;
                TransactionList state2 = (TransactionList)fifth;
                E0.q_2 composer4 = (E0.q_2)inv;
                ((Number)inv1).intValue();
                int newTag4 = E0.c_2.s(changedFlags | 1);
                FilterScreensKt.operatorsScreen(onClose, onToggle, uiState, callbacks, state2, modifier, composer4, newTag4);
                return Unit.a;
        }
    }
}
