/*
 * Composable content lambda that shows a distance as headline-styled text in the
 * on-surface-variant color. Both selector branches run the same steps. Each formats the distance
 * value, reads the headline style from the theme typography local, and draws the text with
 * StyledText, or skips the group when Compose finds nothing to redo.
 */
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
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;

public final class TitledContentLambda implements Function2 {
    public final int selector;
    /**
     * Shared by both branches; only its value field is read.
     */
    public final DistanceValue distance;

    public TitledContentLambda(DistanceValue distanceValue, int i) {
        this.selector = i;
        this.distance = distanceValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = ((Number) obj2).intValue();
                // Low bits of 2 with the force bit clear mean unchanged parameters, so the body
                // may be skipped; flags 0, 1 or 3 always run the body.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    String str = DispatchTexts.distanceText(this.distance.value, composer, 0);
                    TextStyle textStyle2 = ((AppTypography) composer.consume(ThemeUtils.typographyLocal)).getHeadlineStyle();
                    ComposeComponents.StyledText(str, null, DispatchTexts.onSurfaceVariant(composer), 0, 0, 0, null, textStyle2, null, composer, 0, 378);
                } else {
                    // Skipping the group leaves the previously emitted text in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int flags2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    String str2 = DispatchTexts.distanceText(this.distance.value, composer2, 0);
                    TextStyle textStyle3 = ((AppTypography) composer2.consume(ThemeUtils.typographyLocal)).getHeadlineStyle();
                    ComposeComponents.StyledText(str2, null, DispatchTexts.onSurfaceVariant(composer2), 0, 0, 0, null, textStyle3, null, composer2, 0, 378);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
