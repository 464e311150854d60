/*
 * Renders a price card for a MonthlyFee in one of two styles chosen by $variant. Variant 0 draws
 * showTextCard from the contract-details composables, and any other variant draws
 * ContractScreens.showContractLink. Both build a title string and a formatted subtitle that embeds
 * the fee's fromMonth, then pass grossPrice as the value, with a null Modifier slot.
 */
package app.contractdetails;

import app.charging4.MonthlyFee;
import app.chargepoint.ChargePointFilterMapper;
import app.contract.ui.ContractScreens;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlertContent implements Function2 {
    public final int $variant;
    public final MonthlyFee $state;

    public AlertContent(MonthlyFee monthlyFee, int i) {
        this.$variant = i;
        this.$state = monthlyFee;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Compose skip check: the body runs unless the low two bits of the change flags
                // equal 2 and the composer chooses to skip, and the lowest bit is passed along as
                // well. When skipped, skipToGroupEnd keeps what was emitted before.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String str = ChargePointFilterMapper.getStringResource(2131952696, composer);
                    // fromMonth is the only format argument filled into the subtitle string.
                    Object[] objArr = {this.$state.fromMonth};
                    ContractDetailsComposablesKt.showTextCard(str, ChargePointFilterMapper.getFormattedString(2131952697, objArr, composer), this.$state.grossPrice, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    ContractScreens.showContractLink(ChargePointFilterMapper.getStringResource(2131952874, composer2), ChargePointFilterMapper.getFormattedString(2131952875, new Object[]{this.$state.fromMonth}, composer2), this.$state.grossPrice, null, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
