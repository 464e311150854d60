/*
 * Renders one label/value row for a tariff period of a ContractDetails. Variant 0 shows the
 * tariff's firstPeriod and any other variant its secondPeriod, each under its own string-resource
 * label. DurationFormatter.formatTimeSpan turns the TimeSpan into text. The result is cached in
 * the composer's slot, so formatting runs only on the first composition at this position.
 */
package app.contractdetails;

import app.charging4.ContractDetails;
import app.charging4.TimeSpan;
import app.chargepoint.ChargePointFilterMapper;
import app.format.DurationFormatter;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateLabelContent implements Function2 {
    public final int $variant;
    public final DurationFormatter $formatter;
    public final ContractDetails $item;

    public DateLabelContent(DurationFormatter durationFormatter, ContractDetails contractDetails, int i) {
        this.$variant = i;
        this.$formatter = durationFormatter;
        this.$item = contractDetails;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        switch (this.$variant) {
            case 0:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // This is a hand-written remember. rememberedValue returns
                    // Composer.Companion.getEmpty() until something is stored, so formatTimeSpan
                    // runs once and later recompositions read the stored String back. No key is
                    // compared, so the stored text is kept for as long as this slot lives.
                    Object obj3 = composer.rememberedValue();
                    if (obj3 == Composer.Companion.getEmpty()) {
                        TimeSpan timeSpan = this.$item.tariff.firstPeriod;
                        obj3 = DurationFormatter.formatTimeSpan(this.$formatter, timeSpan);
                        composer.updateRememberedValue(obj3);
                    }
                    ContractDetailsComposablesKt.showLabelValueRow(ChargePointFilterMapper.getStringResource(2131952694, composer), (String) obj3, null, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Object obj4 = composer.rememberedValue();
                    if (obj4 == Composer.Companion.getEmpty()) {
                        // Same caching flow as variant 0, but it reads the tariff's secondPeriod
                        // and shows a different label.
                        TimeSpan timeSpan2 = this.$item.tariff.secondPeriod;
                        obj4 = DurationFormatter.formatTimeSpan(this.$formatter, timeSpan2);
                        composer.updateRememberedValue(obj4);
                    }
                    ContractDetailsComposablesKt.showLabelValueRow(ChargePointFilterMapper.getStringResource(2131952698, composer), (String) obj4, null, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
