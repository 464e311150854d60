/*
 * Renders one numeric label/value row from a ContractDetails. Variant 0 shows the tariff's
 * threshold and any other variant the contract's own limit. The int is formatted through the
 * captured NumberFormatter on every run of the body, with no remembered cache. The whole row is
 * skipped when the composer's change flags allow it.
 */
package app.contractdetails;

import app.charging4.ContractDetails;
import app.chargepoint.ChargePointFilterMapper;
import app.format.NumberFormatter;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FieldLabelContent implements Function2 {
    public final int $variant;
    public final NumberFormatter $formatter;
    public final ContractDetails $item;

    public FieldLabelContent(NumberFormatter numberFormatter, ContractDetails contractDetails, int i) {
        this.$variant = i;
        this.$formatter = numberFormatter;
        this.$item = contractDetails;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        switch (this.$variant) {
            case 0:
                // The body runs unless the low two flag bits equal 2 and the composer can skip;
                // otherwise skipToGroupEnd keeps the earlier row.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String str = ChargePointFilterMapper.getStringResource(2131952695, composer);
                    // threshold is read from the tariff, while the other variant reads limit
                    // directly from the contract details.
                    int threshold = this.$item.tariff.threshold;
                    ContractDetailsComposablesKt.showLabelValueRow(str, this.$formatter.formatNumber(threshold), null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String str2 = ChargePointFilterMapper.getStringResource(2131952700, composer);
                    int limit = this.$item.limit;
                    ContractDetailsComposablesKt.showLabelValueRow(str2, this.$formatter.formatNumber(limit), null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
