package app.ui;

import app.theme.AppColors;
import app.theme.AppTypography;
import app.theme.ThemeUtils;
import app.ui.components.ComposeComponents;

import L1.k_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws primary then secondary, with styling chosen by kind. Kinds 1 and 2 behave identically. The
 * default kind uses headline style and onSurfaceVariant for both texts.
 */
public final class TwoLineTextLambda implements Function2 {
    public final int kind;
    public final String primary;
    public final String secondary;

    public TwoLineTextLambda(String primary, int kind, String secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object inv1, Object inv2) {
        E0.q_2 composer = (E0.q_2)inv1;
        switch (kind) {
            case 0: {
                int intValue = (Integer)inv2;
                // Same flags check as the other lambdas: flags 2 skip drawing and call
                // composer.N(), flags 3 draw.
                if (composer.K(intValue & 1, (intValue & 3) != 2)) {
                    // In kind 0 only primary takes onSurfaceVariant. secondary keeps the default
                    // color but gets its own modifier and an L1.k_2(6) value.
                    long color = ((AppColors) composer.k(ThemeUtils.localColors)).onSurfaceVariant;
                    ComposeComponents.StyledText(primary, null, color, 0, 1, 0, null, null, null, composer, 24576, 490);
                    Q0.r_2 modifier = androidx.compose.foundation.layout.d_2.q(Q0.o_2.b, 100, 0.0f, 2);
                    k_2 align = new k_2(6);
                    ComposeComponents.StyledText(secondary, modifier, 0L, 0, 1, 0, null, null, align, composer, 24624, 236);
                } else {
                    composer.N();
                }
                return Unit.a;
            }
            case 1: {
                int intValue = (Integer)inv2;
                if (composer.K(intValue & 1, (intValue & 3) != 2)) {
                    E0.g1_2 typographyLocal = ThemeUtils.localTypography;
                    // Kind 1 uses display style for both texts and onSurfaceVariant only for
                    // secondary. The style is read from the composition local once per text.
                    A1.Y_2 style = ((AppTypography) composer.k(typographyLocal)).getDisplayStyle();
                    ComposeComponents.StyledText(primary, null, 0L, 0, 0, 0, null, style, null, composer, 0, 382);
                    A1.Y_2 style2 = ((AppTypography) composer.k(typographyLocal)).getDisplayStyle();
                    long color2 = ((AppColors) composer.k(ThemeUtils.localColors)).onSurfaceVariant;
                    ComposeComponents.StyledText(secondary, null, color2, 0, 0, 0, null, style2, null, composer, 0, 378);
                } else {
                    composer.N();
                }
                return Unit.a;
            }
            case 2: {
                int intValue = (Integer)inv2;
                if (composer.K(intValue & 1, (intValue & 3) != 2)) {
                    E0.g1_2 typographyLocal = ThemeUtils.localTypography;
                    A1.Y_2 style3 = ((AppTypography) composer.k(typographyLocal)).getDisplayStyle();
                    ComposeComponents.StyledText(primary, null, 0L, 0, 0, 0, null, style3, null, composer, 0, 382);
                    A1.Y_2 style4 = ((AppTypography) composer.k(typographyLocal)).getDisplayStyle();
                    long color4 = ((AppColors) composer.k(ThemeUtils.localColors)).onSurfaceVariant;
                    ComposeComponents.StyledText(secondary, null, color4, 0, 0, 0, null, style4, null, composer, 0, 378);
                } else {
                    composer.N();
                }
                return Unit.a;
            }
            default: {
                int intValue = (Integer)inv2;
                if (composer.K(intValue & 1, (intValue & 3) != 2)) {
                    E0.g1_2 typographyLocal = ThemeUtils.localTypography;
                    // Both texts use headline style and onSurfaceVariant, each read separately
                    // from its composition local.
                    A1.Y_2 style5 = ((AppTypography) composer.k(typographyLocal)).getHeadlineStyle();
                    E0.g1_2 colorsLocal = ThemeUtils.localColors;
                    long color5 = ((AppColors) composer.k(colorsLocal)).onSurfaceVariant;
                    ComposeComponents.StyledText(primary, null, color5, 0, 0, 0, null, style5, null, composer, 0, 378);
                    A1.Y_2 style6 = ((AppTypography) composer.k(typographyLocal)).getHeadlineStyle();
                    long color6 = ((AppColors) composer.k(colorsLocal)).onSurfaceVariant;
                    ComposeComponents.StyledText(secondary, null, color6, 0, 0, 0, null, style6, null, composer, 0, 378);
                } else {
                    composer.N();
                }
                return Unit.a;
            }
        }
    }
}
