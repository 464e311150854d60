/*
 * Draws two parts of a transaction's status in Compose. Variant 0 renders an icon chosen and
 * tinted by transaction type, and any other variant renders the total gross price as text styled
 * by billing status. Both check the changed flags first and skip to the group end when the
 * composer allows it. The price text is cached in the composer's remembered slot, keyed on whether
 * the Transaction instance changed, so the currency is formatted again only for a new transaction.
 */
package app.ui;

import de.syletec.ladeapp.R;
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
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;

public final class StatusLabelLambda implements Function2 {
    public final int variant;
    public final Transaction transaction;

    /**
     * The int selects the variant, and the Transaction is shared by both renderings.
     */
    public StatusLabelLambda(Transaction transaction, int i) {
        this.variant = i;
        this.transaction = transaction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        AppColorRoles appColorRoles;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Skipping follows the usual rule: low bits equal to 2 pass false and let the
                // composer reuse the previous icon.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Transaction transaction = this.transaction;
                    // The icon comes from IconMapper for the type, while the tint is chosen below
                    // from the type's ordinal, so adding a type needs a matching case here.
                    ImageVector iconFor = IconMapper.iconFor(transaction.getType());
                    // Ordinals 0 and 1 use primary, ordinals 2, 4 and 6 use systemCyan, and
                    // ordinals 3, 5 and 7 use systemBlue. Each case runs in its own replace group,
                    // so a change of type swaps the group.
                    switch (transaction.getType().ordinal()) {
                        case 0:
                            composer.startReplaceGroup(1456490759);
                            appColorRoles = ((AppColors) composer.consume(ThemeUtils.colorLocal)).getPrimary();
                            composer.endReplaceGroup();
                            break;
                        case 1:
                            composer.startReplaceGroup(1456492807);
                            appColorRoles = ((AppColors) composer.consume(ThemeUtils.colorLocal)).getPrimary();
                            composer.endReplaceGroup();
                            break;
                        case 2:
                            composer.startReplaceGroup(1456494600);
                            appColorRoles = ((AppColors) composer.consume(ThemeUtils.colorLocal)).getSystemCyan();
                            composer.endReplaceGroup();
                            break;
                        case 3:
                            composer.startReplaceGroup(1456496424);
                            appColorRoles = ((AppColors) composer.consume(ThemeUtils.colorLocal)).getSystemBlue();
                            composer.endReplaceGroup();
                            break;
                        case 4:
                            composer.startReplaceGroup(1456498600);
                            appColorRoles = ((AppColors) composer.consume(ThemeUtils.colorLocal)).getSystemCyan();
                            composer.endReplaceGroup();
                            break;
                        case 5:
                            composer.startReplaceGroup(1456500936);
                            appColorRoles = ((AppColors) composer.consume(ThemeUtils.colorLocal)).getSystemBlue();
                            composer.endReplaceGroup();
                            break;
                        case 6:
                            composer.startReplaceGroup(1456505896);
                            appColorRoles = ((AppColors) composer.consume(ThemeUtils.colorLocal)).getSystemCyan();
                            composer.endReplaceGroup();
                            break;
                        case 7:
                            composer.startReplaceGroup(1456503336);
                            appColorRoles = ((AppColors) composer.consume(ThemeUtils.colorLocal)).getSystemBlue();
                            composer.endReplaceGroup();
                            break;
                        // Any ordinal beyond 7 throws the exception built by noMatchingBranch
                        // instead of drawing an icon.
                        default:
                            throw StaticHelpers.noMatchingBranch(1456489437, composer, false);
                    }
                    MaterialComponentsKt.TintedIcon(iconFor, appColorRoles, null, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int i = intValue & 1;
                if (composer2.shouldExecute((intValue & 3) != 2, i)) {
                    // The CurrencyFormatter is obtained from the LocalizedResources composition
                    // local through getSpacing, and it is used only when a price exists.
                    CurrencyFormatter formatter = ((LocalizedResources) composer2.consume(ThemeUtils.contentColorLocal)).getSpacing();
                    // This text is computed on every run but is stored as the remembered value
                    // only when the price is null.
                    String stringResource = h4.g_2.b(R.string.mdm_na, composer2);
                    // changed and rememberedValue each read the composer's slots in turn, so their
                    // order and presence must stay the same on every run.
                    boolean changed = composer2.changed(this.transaction);
                    Object rememberedValue = composer2.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    Transaction transaction = this.transaction;
                    // The price is built when the transaction changed or rememberedValue is the
                    // E0.m_2.a marker; otherwise the held value is cast to String and shown
                    // without re-reading totalGrossPrice.
                    if (changed || rememberedValue == empty) {
                        ComposeRequestState composeRequestState = transaction.getTotalGrossPrice();
                        // A null price keeps the fallback text fetched with R.string.mdm_na, so
                        // the stored value is never null.
                        if (composeRequestState != null) {
                            stringResource = formatter.formatCurrency(composeRequestState);
                        }
                        // Storing the text makes later runs with the same Transaction take the
                        // cached path.
                        composer2.updateRememberedValue(stringResource);
                        rememberedValue = stringResource;
                    }
                    String str = (String) rememberedValue;
                    Pair pair;
                    // Refunded uses the display style struck through, in the secondary color;
                    // every other status uses the plain display style with
                    // onSurfaceVariant.
                    if (transaction.getBillingStatus() == BillingStatus.REFUNDED) {
                        composer2.startReplaceGroup(1779778506);
                        TextStyle style = StatusLabelStyles.refunded(((AppTypography) composer2.consume(ThemeUtils.typographyLocal)).getDisplayStyle());
                        long color = ((AppColors) composer2.consume(ThemeUtils.colorLocal)).getSecondary().getPackedColor();
                        // Style and color travel together in a Pair, so one StyledText call below
                        // serves both branches; the color is boxed as a Long.
                        pair = new Pair(style, color);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(1779913883);
                        TextStyle style = ((AppTypography) composer2.consume(ThemeUtils.typographyLocal)).getDisplayStyle();
                        long color = ((AppColors) composer2.consume(ThemeUtils.colorLocal)).getOnSurfaceVariant();
                        pair = new Pair(style, color);
                        composer2.endReplaceGroup();
                    }
                    // The text, the color from the pair's second value and the style from its
                    // first value are passed, with fixed values for the other parameters.
                    ComposeComponents.StyledText(str, null, (Long) pair.getSecond(), 0, 0, 0, null, (TextStyle) pair.getFirst(), null, composer2, 6, 378);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
