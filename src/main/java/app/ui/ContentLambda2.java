/*
 * Compose content lambda whose invoke takes a Composer and a changed-flags Integer and renders one
 * of three pieces chosen by variant: a tinted icon, a labeled row about connector availability, or
 * a login toggle animation. The single boolean $useSheet switches between two looks inside each of
 * the first two variants and is passed straight through in the third.
 */
package app.ui;

import de.syletec.ladeapp.R;
import app.ui2.FavoriteIcons;
import app.ui2.VectorIcons;
import app.ui.components.ComposeComponents;
import app.ui.components.MaterialComponentsKt;
import app.theme.AppColors;
import app.theme.ThemeUtils;
import app.di.StaticHelpers;
import app.charging.LabeledTextItem;
import app.login.LoginScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ContentLambda2 implements Function2 {
    public final int variant;
    public final boolean $useSheet;

    // The int argument is ignored; this form always builds the third variant.
    public ContentLambda2(int i, boolean z) {
        this.variant = 2;
        this.$useSheet = z;
    }

    /**
     * Keeps the given int as variant. 0 and 1 select the icon and row branches, and any other
     * value falls to the default branch.
     */
    public ContentLambda2(boolean z, int i, byte b) {
        this.variant = i;
        this.$useSheet = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int i2 = intValue & 1;
                // The body runs only when shouldExecute agrees. Flags whose low two bits equal 2
                // pass false, letting the composer skip, and then skipToGroupEnd keeps the
                // previous output in place.
                if (composer.shouldExecute((intValue & 3) != 2, i2)) {
                    // Each branch sits in its own replace group with a distinct key, so flipping
                    // $useSheet swaps the whole group instead of reusing the other branch's slots.
                    // Every start must be matched by an end.
                    if (this.$useSheet) {
                        composer.startReplaceGroup(-329221084);
                        // True shows the filled favorite icon in the theme's favorite color. False
                        // shows the built EV station icon in the primary color.
                        MaterialComponentsKt.TintedIcon(FavoriteIcons.INSTANCE.getFavoriteFilled(), ((AppColors) composer.consume(ThemeUtils.colorLocal)).getFavorite(), null, composer, 48);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-329013725);
                        MaterialComponentsKt.TintedIcon(VectorIcons.buildEvStationIcon(), ((AppColors) composer.consume(ThemeUtils.colorLocal)).getPrimary(), null, composer, 48);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int i3 = intValue2 & 1;
                if (composer2.shouldExecute((intValue2 & 3) != 2, i3)) {
                    boolean z = this.$useSheet;
                    int groupKey;
                    int i;
                    // One test of $useSheet fixes both the group key and the string resource: true
                    // gives connector_available and false gives connector_in_use.
                    if (z) {
                        groupKey = 1592242626;
                        i = R.string.connector_available;
                    } else {
                        groupKey = 1592349886;
                        i = R.string.connector_in_use;
                    }
                    String formatSegment2 = StaticHelpers.formatSegment(composer2, groupKey, i, composer2, false);
                    long color;
                    // The same flag chooses the color, available for true and secondary for false.
                    // That packed color is shared by both slots below, so icon and label always
                    // match.
                    if (z) {
                        composer2.startReplaceGroup(1592492114);
                        color = ((AppColors) composer2.consume(ThemeUtils.colorLocal)).getAvailable().getPackedColor();
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(1592551820);
                        color = ((AppColors) composer2.consume(ThemeUtils.colorLocal)).getSecondary().getPackedColor();
                        composer2.endReplaceGroup();
                    }
                    // The leading slot and the label are remembered composable lambdas. They are
                    // built from ContentSlotLambda with variant 1 and from LabeledTextItem with
                    // the resolved text and color.
                    ComposeComponents.WeightedRowWithSlot(null, ComposableLambdaKt.rememberComposableLambda(1744281086, true, new ContentSlotLambda(1, color), composer2, 54), null, null, true, null, 0.0f, 0.0f, ComposableLambdaKt.rememberComposableLambda(-759412459, true, new LabeledTextItem(formatSegment2, color), composer2, 54), composer2, 100687920, 237);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The default branch does not test the flags; it always renders ToggleAnimation
                // with the fixed flags from updateChangedFlags(7).
                LoginScreenKt.ToggleAnimation(RecomposeScopeImplKt.updateChangedFlags(7), composer3, this.$useSheet);
                return Unit.INSTANCE;
            }
        }
    }
}
