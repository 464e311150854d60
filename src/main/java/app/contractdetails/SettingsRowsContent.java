/*
 * Holds eight composable bodies for rows of the contract details, chosen by $variant from 0 to 6,
 * with any other value falling to the last one. Four of them render a label/value row from
 * ContractDetails fields: name, minimumTerm, pricing description and payment plan. The others draw
 * the coloured status text, an icon for the payment method, or a fee text card. Variant 4 composes
 * a two-slot card whose second slot is another SettingsRowsContent. Every body sits behind the
 * same skip check.
 */
package app.contractdetails;

import app.charging4.ContractDetails;
import app.chargepoint.ChargePointFilterMapper;
import app.format.NumberFormatter;
import app.theme.LocalizedResources;
import app.theme.ThemeUtils;
import app.ui.components.MaterialComponentsKt;
import app.ui2.DescriptorKind;
import app.ui2.PaymentHelpers;
import app.ui2.ResourceMapper;


import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SettingsRowsContent implements Function2 {
    public final int $variant;
    public final ContractDetails $state;

    public SettingsRowsContent(ContractDetails contractDetails, int i) {
        this.$variant = i;
        this.$state = contractDetails;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Skip check shared by every variant: the body runs unless the low two bits of the
                // change flags equal 2 and the composer can skip. Otherwise skipToGroupEnd keeps
                // the earlier output.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ContractDetailsComposablesKt.showLabelValueRow(ChargePointFilterMapper.getStringResource(2131952678, composer), this.$state.name, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // consume reads the current localizedResources composition local, so the
                    // formatter follows whatever LocalizedResources the surrounding tree provides.
                    // minimumTerm is formatted on every run.
                    NumberFormatter numberFormatter = ((LocalizedResources) composer2.consume(ThemeUtils.localizedResources)).getNumberFormatter();
                    ContractDetailsComposablesKt.showLabelValueRow(ChargePointFilterMapper.getStringResource(2131952672, composer2), numberFormatter.formatNumber(this.$state.minimumTerm), null, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int changed3 = (Integer) obj2;
                if (composer3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    ContractDetails contractDetails = this.$state;
                    // Both the label resource id and the text style are picked from the contract
                    // status, so one status value yields a matching label and style.
                    MaterialComponentsKt.ColoredText(ChargePointFilterMapper.getStringResource(DescriptorKind.getLabelResId(contractDetails.status), composer3), DescriptorKind.selectTextStyle(contractDetails.status, composer3), null, null, composer3, 0, 12);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int changed4 = (Integer) obj2;
                if (composer4.shouldExecute((changed4 & 3) != 2, changed4 & 1)) {
                    ContractDetailsComposablesKt.showLabelValueRow(ChargePointFilterMapper.getStringResource(2131952679, composer4), this.$state.pricing.description, null, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int changed5 = (Integer) obj2;
                // The nested SettingsRowsContent is wrapped by rememberComposableLambda under a
                // fixed key. That keeps one lambda object in the composition and refreshes its
                // body, so the card's second slot stays the same instance across recompositions.
                if (composer5.shouldExecute((changed5 & 3) != 2, changed5 & 1)) {
                    // Variant 2 of this class renders the status text inside the card.
                    ContractDetailsComposablesKt.showTwoSlotCard(ContractDetailsComposablesKt.deliveryAddressContent, ComposableLambdaKt.rememberComposableLambda(-850436032, true, new SettingsRowsContent(this.$state, 2), composer5, 54), null, composer5, 54, 4);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int changed6 = (Integer) obj2;
                if (composer6.shouldExecute((changed6 & 3) != 2, changed6 & 1)) {
                    // The value text is itself a string resource: ResourceMapper maps the tariff's
                    // paymentPlan to a resource id, which is then resolved the same way as the
                    // label.
                    ContractDetailsComposablesKt.showLabelValueRow(ChargePointFilterMapper.getStringResource(2131952712, composer6), ChargePointFilterMapper.getStringResource(ResourceMapper.getResourceId(this.$state.tariff.paymentPlan), composer6), null, composer6, 0);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                int changed7 = (Integer) obj2;
                if (composer7.shouldExecute((changed7 & 3) != 2, changed7 & 1)) {
                    // PaymentHelpers picks the icon from the contract's paymentMethod; no label
                    // text is drawn in this body.
                    MaterialComponentsKt.ImageIcon(PaymentHelpers.getPaymentIcon(this.$state.paymentMethod), null, null, 0L, composer7, 48, 12);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer8 = (Composer) obj;
                int changed8 = (Integer) obj2;
                if (composer8.shouldExecute((changed8 & 3) != 2, changed8 & 1)) {
                    // Any variant above 6 lands here: a text card with two fixed string resources
                    // and the tariff fee as its value.
                    ContractDetailsComposablesKt.showTextCard(ChargePointFilterMapper.getStringResource(2131952707, composer8), ChargePointFilterMapper.getStringResource(2131952708, composer8), this.$state.tariff.fee, null, composer8, 0);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
