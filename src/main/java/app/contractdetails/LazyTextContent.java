/*
 * Renders one currency row from a ContractDetails tariff. Variant 0 shows lowerFee and any other
 * variant upperFee, each under its own string-resource label. The captured CurrencyFormatter
 * formats the ComposeRequestState amount, and the result is stored in the composer's slot table.
 * Formatting therefore happens once per position, and the cached String is reused on
 * recomposition.
 */
package app.contractdetails;

import app.charging4.ContractDetails;
import app.chargepoint.ChargePointFilterMapper;
import app.currency.ComposeRequestState;
import app.format.CurrencyFormatter;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LazyTextContent implements Function2 {
    public final int $variant;
    public final CurrencyFormatter $formatter;
    public final ContractDetails $item;

    public LazyTextContent(CurrencyFormatter currencyFormatter, ContractDetails contractDetails, int i) {
        this.$variant = i;
        this.$formatter = currencyFormatter;
        this.$item = contractDetails;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        switch (this.$variant) {
            case 0:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // rememberedValue yields the Empty marker on first composition. Only then is
                    // the fee formatted and written back with updateRememberedValue; later runs
                    // cast the stored object back to String.
                    Object obj3 = composer.rememberedValue();
                    if (obj3 == Composer.Companion.getEmpty()) {
                        ComposeRequestState composeRequestState = this.$item.tariff.lowerFee;
                        obj3 = this.$formatter.formatCurrency(composeRequestState);
                        composer.updateRememberedValue(obj3);
                    }
                    ContractDetailsComposablesKt.showLabelValueRow(ChargePointFilterMapper.getStringResource(2131952699, composer), (String) obj3, null, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Object obj4 = composer.rememberedValue();
                    if (obj4 == Composer.Companion.getEmpty()) {
                        // Same caching flow as variant 0, reading upperFee instead of lowerFee.
                        // The label resource used here is also the title used by AlertContent's
                        // variant 0.
                        ComposeRequestState composeRequestState2 = this.$item.tariff.upperFee;
                        obj4 = this.$formatter.formatCurrency(composeRequestState2);
                        composer.updateRememberedValue(obj4);
                    }
                    ContractDetailsComposablesKt.showLabelValueRow(ChargePointFilterMapper.getStringResource(2131952696, composer), (String) obj4, null, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
