package app.ui;

import app.ui2.IconMapper;
import app.theme.AppColorRoles;
import app.theme.AppColors;
import app.theme.AppTypography;
import app.theme.LocalizedResources;
import app.theme.ThemeUtils;
import app.format.CurrencyFormatter;
import app.currency.ComposeRequestState;
import app.charging4.Transaction;
import app.charging4.BillingStatus;
import app.ui.components.ComposeComponents;
import app.ui.components.MaterialComponentsKt;
import app.di.StaticHelpers;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 draws an icon tinted by transaction type; any other value draws the gross price text.
 */
public final class StatusLabelLambda implements Function2 {
    public final int variant;
    public final Transaction transaction;

    public StatusLabelLambda(Transaction transaction, int i) {
        this.variant = i;
        this.transaction = transaction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        AppColorRoles appColorRoles;
        switch (this.variant) {
            case 0: {
                E0.q_2 composer = (E0.q_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // The second argument is false only when the low two bits equal 2, e.g. 2 or 6.
                if (composer.K(intValue & 1, (intValue & 3) != 2)) {
                    Transaction transaction = this.transaction;
                    d1.f_2 iconFor = IconMapper.iconFor(transaction.type);
                    // Ordinals 0 and 1 use accentRole, 2, 4 and 6 systemCyan, and 3, 5 and 7
                    // systemBlue; any other ordinal throws from noMatchingBranch, so a new type
                    // needs a case here.
                    switch (transaction.type.ordinal()) {
                        case 0:
                            composer.U(1456490759);
                            appColorRoles = ((AppColors) composer.k(ThemeUtils.colorLocal)).accentRole;
                            composer.p(false);
                            break;
                        case 1:
                            composer.U(1456492807);
                            appColorRoles = ((AppColors) composer.k(ThemeUtils.colorLocal)).accentRole;
                            composer.p(false);
                            break;
                        case 2:
                            composer.U(1456494600);
                            appColorRoles = ((AppColors) composer.k(ThemeUtils.colorLocal)).systemCyan;
                            composer.p(false);
                            break;
                        case 3:
                            composer.U(1456496424);
                            appColorRoles = ((AppColors) composer.k(ThemeUtils.colorLocal)).systemBlue;
                            composer.p(false);
                            break;
                        case 4:
                            composer.U(1456498600);
                            appColorRoles = ((AppColors) composer.k(ThemeUtils.colorLocal)).systemCyan;
                            composer.p(false);
                            break;
                        case 5:
                            composer.U(1456500936);
                            appColorRoles = ((AppColors) composer.k(ThemeUtils.colorLocal)).systemBlue;
                            composer.p(false);
                            break;
                        case 6:
                            composer.U(1456505896);
                            appColorRoles = ((AppColors) composer.k(ThemeUtils.colorLocal)).systemCyan;
                            composer.p(false);
                            break;
                        case 7:
                            composer.U(1456503336);
                            appColorRoles = ((AppColors) composer.k(ThemeUtils.colorLocal)).systemBlue;
                            composer.p(false);
                            break;
                        default:
                            throw StaticHelpers.noMatchingBranch(1456489437, composer, false);
                    }
                    MaterialComponentsKt.TintedIcon(iconFor, appColorRoles, null, composer, 48);
                } else {
                    composer.N();
                }
                return Unit.INSTANCE;
            }
            default: {
                E0.q_2 composer2 = (E0.q_2) obj;
                int intValue = ((Integer) obj2).intValue();
                int i = intValue & 1;
                if (composer2.K(i, (intValue & 3) != 2)) {
                    CurrencyFormatter formatter = ((LocalizedResources) composer2.k(ThemeUtils.contentColorLocal)).getSpacing();
                    String stringResource = h4.g_2.b(R.string.mdm_na, composer2);
                    Object rememberedValue = composer2.H();
                    E0.g0_2 empty = E0.m_2.a;
                    Transaction transaction = this.transaction;
                    // The price is built only when rememberedValue is the E0.m_2.a marker;
                    // otherwise the held value is cast to String and shown without re-reading
                    // totalGrossPrice.
                    if (rememberedValue == empty) {
                        // A null price keeps the mdm_na text.
                        ComposeRequestState composeRequestState = transaction.totalGrossPrice;
                        if (composeRequestState != null) {
                            stringResource = formatter.formatCurrency(composeRequestState);
                        }
                        composer2.f0(stringResource);
                        rememberedValue = stringResource;
                    }
                    String str = (String) rememberedValue;
                    Pair pair;
                    // Refunded uses a copy of the display style from A1.Y_2.a with the secondary
                    // color; every other status uses the plain display style with
                    // onSurfaceVariant.
                    if (transaction.billingStatus == BillingStatus.REFUNDED) {
                        composer2.U(1779778506);
                        A1.Y_2 style = A1.Y_2.a(((AppTypography) composer2.k(ThemeUtils.typographyLocal)).getDisplayStyle(), 0L, 0L, null, null, 0L, 0L, null, 16773119);
                        long color = ((AppColors) composer2.k(ThemeUtils.colorLocal)).secondary.color;
                        pair = new Pair(style, new X0.q_2(color));
                        composer2.p(false);
                    } else {
                        composer2.U(1779913883);
                        A1.Y_2 style = ((AppTypography) composer2.k(ThemeUtils.typographyLocal)).getDisplayStyle();
                        long color = ((AppColors) composer2.k(ThemeUtils.colorLocal)).onSurfaceVariant;
                        pair = new Pair(style, new X0.q_2(color));
                        composer2.p(false);
                    }
                    // pair holds the style first and the color second, and they are read back in
                    // that order here.
                    ComposeComponents.StyledText(str, null, ((X0.q_2) pair.Y).a, 0, 0, 0, null, (A1.Y_2) pair.X, null, composer2, 6, 378);
                } else {
                    composer2.N();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
