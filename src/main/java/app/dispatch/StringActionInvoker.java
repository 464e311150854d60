/*
 * Binds a String and a Modifier so that one of nine text composables can be replayed with a new
 * Composer; only the first invoke argument is read. Kinds 0 and 1 go to station-detail notes and
 * headings, and 2 goes to transaction text. Kinds 3 to 5 go to three additional-information
 * blocks, 6 to a contract name label, 7 to a hint, and any other kind to PaymentScreens.LabelText.
 * The text and modifier are forwarded unchanged.
 */
package app.dispatch;

import app.contract.ui.ContractScreens;

import app.contractdetails.ContractDetailsComposablesKt;

import app.onboarding.screens.OnboardingScreensKt;

import app.transactions.TransactionComponents;

import app.ui2.ContractUiComponents;
import app.ui2.PaymentScreens;

import app.ui.components.HintTextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Composable lambda rendering a text block; kind selects the composable.
public final class StringActionInvoker implements Function2 {
    public final int kind;
    public final String text;
    public final Modifier modifier;

    /**
     * The parameter order differs from the field order, so callers pass kind second and text last.
     */
    public StringActionInvoker(int changed, int kind, Modifier modifier, String text) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer)p1;
        // Values outside 0 to 7, negatives included, fall through to LabelText.
        switch (kind) {
            case 0: {
                // 49 sets bits 0, 4 and 5 before the conversion. Kinds 2 and 6 and the default
                // start from 1, which is bit 0 alone.
                int n = RecomposeScopeImplKt.updateChangedFlags(49);
                StationDetailComposablesKt.showNote(this.text, this.modifier, composer, n);
                return Unit.INSTANCE;
            }
            case 1: {
                int n = RecomposeScopeImplKt.updateChangedFlags(49);
                StationDetailComposablesKt.showHeading(this.text, this.modifier, composer, n);
                return Unit.INSTANCE;
            }
            case 2: {
                int n = RecomposeScopeImplKt.updateChangedFlags(1);
                TransactionComponents.ShowText(this.text, this.modifier, composer, n);
                return Unit.INSTANCE;
            }
            case 3: {
                int n = RecomposeScopeImplKt.updateChangedFlags(49);
                ContractDetailsComposablesKt.showAdditionalInformation(this.text, this.modifier, composer, n);
                return Unit.INSTANCE;
            }
            case 4: {
                int n = RecomposeScopeImplKt.updateChangedFlags(49);
                ContractScreens.showAdditionalInformation(this.text, this.modifier, composer, n);
                return Unit.INSTANCE;
            }
            case 5: {
                int n = RecomposeScopeImplKt.updateChangedFlags(49);
                ContractUiComponents.AdditionalInfoSection(this.text, this.modifier, composer, n);
                return Unit.INSTANCE;
            }
            case 6: {
                int n = RecomposeScopeImplKt.updateChangedFlags(1);
                // ContractNameLabel takes one more int after the flags, passed here as 0.
                OnboardingScreensKt.ContractNameLabel(this.text, this.modifier, composer, n, 0);
                return Unit.INSTANCE;
            }
            case 7: {
                int n = RecomposeScopeImplKt.updateChangedFlags(49);
                HintTextKt.HintText(this.text, this.modifier, composer, n);
                return Unit.INSTANCE;
            }
            default: {
                int n = RecomposeScopeImplKt.updateChangedFlags(1);
                PaymentScreens.LabelText(this.text, this.modifier, composer, n);
                return Unit.INSTANCE;
            }
        }
    }
}
