package app.dispatch;

import app.ui.components.ComposeComponents;

import app.format.DistanceFormatter;

import model.DistanceValue;

import app.theme.AppColors;
import app.theme.AppTypography;
import app.theme.LocalizedResources;
import app.theme.ThemeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shows the captured distance as headline text in the onSurfaceVariant color. Both selector
 * branches run the same code, so the selector value does not change the output.
 */
public final class TitledContentLambda implements Function2 {
    public final int selector;
    public final DistanceValue distance;

    public TitledContentLambda(DistanceValue distanceValue, int i) {
        this.selector = i;
        this.distance = distanceValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                E0.q_2 composer = (E0.q_2) obj;
                int flags = ((Number) obj2).intValue();
                // The second argument is false only when the two low bits are exactly binary 10.
                // Flags 2 gives (0, false), and flags 3 gives (1, true).
                if (composer.K(flags & 1, (flags & 3) != 2)) {
                    // A null distance throws NullPointerException here. The value at
                    // contentColorLocal must be a LocalizedResources, or the cast fails.
                    String str = ((DistanceFormatter) ((LocalizedResources) composer.k(ThemeUtils.contentColorLocal)).sizes.getValue()).formatDistance(this.distance.value, composer);
                    A1.Y_2 textStyle2 = ((AppTypography) composer.k(ThemeUtils.typographyLocal)).getHeadlineStyle();
                    ComposeComponents.StyledText(str, null, ((AppColors) composer.k(ThemeUtils.colorLocal)).onSurfaceVariant, 0, 0, 0, null, textStyle2, null, composer, 0, 378);
                } else {
                    composer.N();
                }
                return Unit.INSTANCE;
            default:
                E0.q_2 composer2 = (E0.q_2) obj;
                int flags2 = ((Number) obj2).intValue();
                if (composer2.K(flags2 & 1, (flags2 & 3) != 2)) {
                    String str2 = ((DistanceFormatter) ((LocalizedResources) composer2.k(ThemeUtils.contentColorLocal)).sizes.getValue()).formatDistance(this.distance.value, composer2);
                    A1.Y_2 textStyle3 = ((AppTypography) composer2.k(ThemeUtils.typographyLocal)).getHeadlineStyle();
                    ComposeComponents.StyledText(str2, null, ((AppColors) composer2.k(ThemeUtils.colorLocal)).onSurfaceVariant, 0, 0, 0, null, textStyle3, null, composer2, 0, 378);
                } else {
                    composer2.N();
                }
                return Unit.INSTANCE;
        }
    }
}
