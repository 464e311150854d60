/*
 * Renders one row showing a TimeSpan as text under one of four fixed labels chosen by $variant.
 * Variant 0 uses showLabelValueRow from the contract-details composables, while 1, 2 and any other
 * value use ContractScreens.showLeadingTrailingRow, each with its own string resource. In every
 * variant, DurationFormatter.formatTimeSpan formats the span once. The result is kept in the
 * composer's slot and read back as a String on recomposition.
 */
package app.contractdetails;

import app.charging4.TimeSpan;
import app.chargepoint.ChargePointFilterMapper;
import app.contract.ui.ContractScreens;
import app.format.DurationFormatter;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRowContent implements Function2 {
    public final int $variant;
    public final DurationFormatter $formatter;
    public final TimeSpan $state;

    /**
     * The variant is fixed at construction and chooses both the label and the row composable.
     */
    public TextRowContent(DurationFormatter durationFormatter, TimeSpan timeSpan, int i) {
        this.$variant = i;
        this.$formatter = durationFormatter;
        this.$state = timeSpan;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        switch (this.$variant) {
            case 0:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // First composition finds the Empty marker and formats $state. Afterwards the
                    // stored String is returned without reformatting. Since no key is checked, the
                    // text stays as first computed for as long as this slot exists.
                    Object obj3 = composer.rememberedValue();
                    if (obj3 == Composer.Companion.getEmpty()) {
                        obj3 = DurationFormatter.formatTimeSpan(this.$formatter, this.$state);
                        composer.updateRememberedValue(obj3);
                    }
                    // Only this variant uses the contract-details row; the others draw their rows
                    // through ContractScreens.
                    ContractDetailsComposablesKt.showLabelValueRow(ChargePointFilterMapper.getStringResource(2131952673, composer), (String) obj3, null, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Same remember-then-format flow as variant 0; only the label resource and the
                    // row composable differ.
                    Object obj5 = composer.rememberedValue();
                    if (obj5 == Composer.Companion.getEmpty()) {
                        obj5 = DurationFormatter.formatTimeSpan(this.$formatter, this.$state);
                        composer.updateRememberedValue(obj5);
                    }
                    ContractScreens.showLeadingTrailingRow(ChargePointFilterMapper.getStringResource(2131952872, composer), (String) obj5, null, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Object obj4 = composer.rememberedValue();
                    if (obj4 == Composer.Companion.getEmpty()) {
                        obj4 = DurationFormatter.formatTimeSpan(this.$formatter, this.$state);
                        composer.updateRememberedValue(obj4);
                    }
                    // Variants 1, 2 and the default share one row composable and differ only in
                    // their label resource.
                    ContractScreens.showLeadingTrailingRow(ChargePointFilterMapper.getStringResource(2131952865, composer), (String) obj4, null, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Object obj6 = composer.rememberedValue();
                    if (obj6 == Composer.Companion.getEmpty()) {
                        obj6 = DurationFormatter.formatTimeSpan(this.$formatter, this.$state);
                        composer.updateRememberedValue(obj6);
                    }
                    // Every variant above 2 falls here.
                    ContractScreens.showLeadingTrailingRow(ChargePointFilterMapper.getStringResource(2131952866, composer), (String) obj6, null, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
