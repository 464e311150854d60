/*
 * Shows two strings, primary then secondary, as a pair of StyledText calls whose styling depends
 * on kind, reading theme colors and typography from composition locals. Kind 0 gives secondary a
 * minimum width and an alignment. Kinds 1 and 2 both use the display style and tint only
 * secondary. Any other kind uses the headline style and tints both strings onSurfaceVariant. Every
 * kind skips its body under the same shouldExecute check.
 */
package app.ui;

import app.theme.AppColors;
import app.theme.AppTypography;
import app.theme.ThemeUtils;
import app.ui.components.ComposeComponents;

import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.ui.JavaCompose;

public final class TwoLineTextLambda implements Function2 {
    public final int kind;
    public final String primary;
    public final String secondary;

    /**
     * Kind is the middle parameter, between the two strings.
     */
    public TwoLineTextLambda(String primary, int kind, String secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object inv1, Object inv2) {
        Composer composer = (Composer)inv1;
        // The composer is cast once for all kinds, but each branch casts the changed mask itself.
        switch (kind) {
            case 0: {
                int intValue = (Integer)inv2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // In kind 0 only primary takes onSurfaceVariant. secondary keeps the default
                    // color but gets its own modifier and a TextAlign.End value.
                    long color = ((AppColors) composer.consume(ThemeUtils.localColors)).getOnSurfaceVariant();
                    ComposeComponents.StyledText(primary, null, color, 0, 1, 0, null, null, null, composer, 24576, 490);
                    // The secondary text gets a minimum width of 100 with Float.NaN as the
                    // maximum. In this kind both strings pass 1 as the fifth StyledText argument,
                    // where the other kinds pass 0.
                    Modifier modifier = JavaCompose.widthIn(Modifier.Companion, 100.0f, Float.NaN);
                    TextAlign align = JavaCompose.textAlign(6);
                    ComposeComponents.StyledText(secondary, modifier, 0L, 0, 1, 0, null, null, align, composer, 24624, 236);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int intValue = (Integer)inv2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ProvidableCompositionLocal typographyLocal = ThemeUtils.localTypography;
                    // The style is read from the typography local separately for each string, and
                    // both reads return the display style.
                    TextStyle style = ((AppTypography) composer.consume(typographyLocal)).getDisplayStyle();
                    ComposeComponents.StyledText(primary, null, 0L, 0, 0, 0, null, style, null, composer, 0, 382);
                    TextStyle style2 = ((AppTypography) composer.consume(typographyLocal)).getDisplayStyle();
                    // Only secondary receives the onSurfaceVariant color, while primary passes 0L
                    // as its color.
                    long color2 = ((AppColors) composer.consume(ThemeUtils.localColors)).getOnSurfaceVariant();
                    ComposeComponents.StyledText(secondary, null, color2, 0, 0, 0, null, style2, null, composer, 0, 378);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                int intValue = (Integer)inv2;
                // Kind 2 repeats the steps of kind 1 exactly, so both kinds render the same output
                // for the same strings.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ProvidableCompositionLocal typographyLocal = ThemeUtils.localTypography;
                    TextStyle style3 = ((AppTypography) composer.consume(typographyLocal)).getDisplayStyle();
                    ComposeComponents.StyledText(primary, null, 0L, 0, 0, 0, null, style3, null, composer, 0, 382);
                    TextStyle style4 = ((AppTypography) composer.consume(typographyLocal)).getDisplayStyle();
                    long color4 = ((AppColors) composer.consume(ThemeUtils.localColors)).getOnSurfaceVariant();
                    ComposeComponents.StyledText(secondary, null, color4, 0, 0, 0, null, style4, null, composer, 0, 378);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                int intValue = (Integer)inv2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ProvidableCompositionLocal typographyLocal = ThemeUtils.localTypography;
                    // The default branch uses the headline style and tints both strings. It reads
                    // colorsLocal into a local variable once, before the two consume calls.
                    TextStyle style5 = ((AppTypography) composer.consume(typographyLocal)).getHeadlineStyle();
                    ProvidableCompositionLocal colorsLocal = ThemeUtils.localColors;
                    long color5 = ((AppColors) composer.consume(colorsLocal)).getOnSurfaceVariant();
                    ComposeComponents.StyledText(primary, null, color5, 0, 0, 0, null, style5, null, composer, 0, 378);
                    TextStyle style6 = ((AppTypography) composer.consume(typographyLocal)).getHeadlineStyle();
                    long color6 = ((AppColors) composer.consume(colorsLocal)).getOnSurfaceVariant();
                    ComposeComponents.StyledText(secondary, null, color6, 0, 0, 0, null, style6, null, composer, 0, 378);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
